// Stand-in for DBFlow's SQLite entry point (not served): select() and selectCountOf().
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {
    public static Select select() {
        return new Select();
    }

    public static Select selectCountOf() {
        return new Select(Select.COUNT);
    }
}
