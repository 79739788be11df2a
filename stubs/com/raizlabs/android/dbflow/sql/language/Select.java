// Stand-in for DBFlow's Select (not served): the column part of a SELECT.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {
    public static final String COUNT = "COUNT(*)";

    private final String columns;

    public Select(IProperty... properties) {
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            columns.append(columns.length() == 0 ? "" : ",").append(property.getQuery());
        }
        this.columns = columns.length() == 0 ? "*" : columns.toString();
    }

    public Select(String columns) {
        this.columns = columns;
    }

    public String getColumns() {
        return columns;
    }

    public boolean isCount() {
        return COUNT.equals(columns);
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }
}
