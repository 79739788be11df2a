// Stand-in for DBFlow's Property (not served, obfuscated name): a table column; z3 = eq, c1 = is (both '=').
package c1.x7.z1.z1.z6.z4.c2;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class z2<T> implements z1 {
    private final Class<?> table;
    private final String name;

    public z2(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }

    @Override
    public String getQuery() {
        return "`" + name + "`";
    }

    public Operator<T> z3(T value) {
        return new Operator<>(getQuery(), "=", value);
    }

    public Operator<T> c1(T value) {
        return z3(value);
    }
}
