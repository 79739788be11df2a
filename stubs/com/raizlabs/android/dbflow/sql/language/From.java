// Stand-in for DBFlow's From (not served): a SELECT on one model's table.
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

    public Where<T> where(SQLOperator condition) {
        return new Where<>(this, condition);
    }

    public List<T> queryList() {
        return new Where<>(this, null).queryList();
    }
}
