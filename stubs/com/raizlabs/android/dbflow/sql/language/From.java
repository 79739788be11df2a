// Stand-in for DBFlow's From (not served): a SELECT on one model's table; x5 = where, x3 = queryList.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class From<T> {
    private final Select select;
    private final Class<T> table;

    public From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Select getSelect() {
        return select;
    }

    public Class<T> getTable() {
        return table;
    }

    public Where<T> x5(SQLOperator condition) {
        return new Where<>(this, condition);
    }

    public List<T> x3() {
        return new Where<>(this, null).x3();
    }

    public List<T> queryList() {
        return x3();
    }
}
