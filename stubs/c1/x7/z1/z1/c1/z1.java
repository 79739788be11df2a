// Stand-in for DBFlow's BaseModel (not served, obfuscated name): z3 = save, z1 = delete, through the model's adapter.
package c1.x7.z1.z1.c1;

import com.raizlabs.android.dbflow.config.FlowManager;

public class z1 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private z6_2<z1> adapter() {
        return (z6_2) FlowManager.getModelAdapter(getClass());
    }

    public boolean z3() {
        return adapter().save(this);
    }

    public boolean z1() {
        return adapter().delete(this);
    }
}
