// Stand-in for DBFlow's Where (not served): runs the SELECT.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final From<T> from;
    private final SQLOperator condition;

    public Where(From<T> from, SQLOperator condition) {
        this.from = from;
        this.condition = condition;
    }

    private FlowCursor query(ModelAdapter<T> adapter, DatabaseWrapper database) {
        List<String> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT ").append(from.getSelect().getColumns())
                .append(" FROM ").append(adapter.getTableName());
        if (condition != null) {
            sql.append(" WHERE ");
            condition.appendConditionToQuery(sql, args);
        }
        // Condition values go to SQLite as bound '?' arguments here, whereas DBFlow writes escaped
        // values into the SQL text and passes no arguments.
        return database.rawQuery(sql.toString(), args.toArray(new String[0]));
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.getTable());
        List<T> list = new ArrayList<>();
        FlowCursor cursor = query(adapter, adapter.getDatabase().getWritableDatabase());
        try {
            while (cursor.moveToNext()) {
                list.add(adapter.loadFromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public boolean hasData(DatabaseWrapper database) {
        FlowCursor cursor = query(FlowManager.getModelAdapter(from.getTable()), database);
        try {
            return cursor.moveToFirst() && (!from.getSelect().isCount() || cursor.getLong(0) > 0);
        } finally {
            cursor.close();
        }
    }
}
