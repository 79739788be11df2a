// Stand-in for DBFlow's SQLite entry point (not served, obfuscated name): z1 = select(), z2 = selectCountOf().
package c1.x7.z1.z1.z6.z4;

import com.raizlabs.android.dbflow.sql.language.Select;

public class x6 {
    public static Select z1() {
        return new Select();
    }

    public static Select z2() {
        return new Select(Select.COUNT);
    }
}
