// Stand-in for DBFlow's DatabaseWrapper (not served, obfuscated name): an open SQLite database.
package c1.x7.z1.z1.c1.x4;

import android.database.sqlite.SQLiteDatabase;

public class x2_2 {
    private final SQLiteDatabase database;

    public x2_2(SQLiteDatabase database) {
        this.database = database;
    }

    public c1_2 compileStatement(String sql) {
        return new c1_2(database.compileStatement(sql));
    }

    public x3_2 rawQuery(String sql, String[] args) {
        return new x3_2(database.rawQuery(sql, args));
    }
}
