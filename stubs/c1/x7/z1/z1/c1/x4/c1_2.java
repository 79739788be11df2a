// Stand-in for DBFlow's DatabaseStatement (not served, obfuscated name): a compiled SQLite statement; z1 = bindStringOrNull.
package c1.x7.z1.z1.c1.x4;

import android.database.sqlite.SQLiteStatement;

public class c1_2 {
    private final SQLiteStatement statement;

    public c1_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void z1(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}
