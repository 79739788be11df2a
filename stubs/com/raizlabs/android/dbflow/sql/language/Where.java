// Stand-in for DBFlow's Where (not served): runs the SELECT; x3 = queryList, z5 = hasData.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import c1.x7.z1.z1.c1.x4.x2_2;
import c1.x7.z1.z1.c1.x4.x3_2;
import c1.x7.z1.z1.c1.z6_2;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final From<T> from;
    private final SQLOperator condition;

    public Where(From<T> from, SQLOperator condition) {
        this.from = from;
        this.condition = condition;
    }

    private x3_2 query(z6_2<T> adapter, x2_2 database) {
        List<String> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT ").append(from.getSelect().getColumns())
                .append(" FROM ").append(adapter.z3());
        if (condition != null) {
            sql.append(" WHERE ");
            condition.appendConditionToQuery(sql, args);
        }
        return database.rawQuery(sql.toString(), args.toArray(new String[0]));
    }

    public List<T> x3() {
        z6_2<T> adapter = FlowManager.getModelAdapter(from.getTable());
        List<T> list = new ArrayList<>();
        x3_2 cursor = query(adapter, adapter.getDatabase().getWritableDatabase());
        try {
            while (cursor.moveToNext()) {
                list.add(adapter.loadFromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public boolean z5(x2_2 database) {
        x3_2 cursor = query(FlowManager.getModelAdapter(from.getTable()), database);
        try {
            return cursor.moveToFirst() && (!from.getSelect().isCount() || cursor.getLong(0) > 0);
        } finally {
            cursor.close();
        }
    }
}
