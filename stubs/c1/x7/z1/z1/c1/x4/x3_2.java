// Stand-in for DBFlow's FlowCursor (not served, obfuscated name): getters by column name; a missing or NULL column gives 0 / null.
package c1.x7.z1.z1.c1.x4;

import android.database.Cursor;
import android.database.CursorWrapper;

public class x3_2 extends CursorWrapper {
    public x3_2(Cursor cursor) {
        super(cursor);
    }

    private int present(String column) {
        int index = getColumnIndex(column);
        return index != -1 && !isNull(index) ? index : -1;
    }

    public long z6(String column) {
        int index = present(column);
        return index == -1 ? 0L : getLong(index);
    }

    public String x2(String column) {
        int index = present(column);
        return index == -1 ? null : getString(index);
    }

    public int z4(String column) {
        int index = present(column);
        return index == -1 ? 0 : getInt(index);
    }

    public boolean z2(int index) {
        return getInt(index) == 1;
    }
}
