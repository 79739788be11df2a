/*
 * Static helpers over DBFlow for CollectUser rows: save and delete forward to the model, the list
 * method reads the whole table, and the find method filters on dataId through CollectUserAdapter's
 * column property.
 */
package app.data.query;

import app.data.entity.CollectUser;
import app.data.entity.CollectUserAdapter;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class CollectUserQuery {
    public static void deleteCollectUser(CollectUser collectUser) {
        collectUser.delete();
    }

    public static void saveCollectUser(CollectUser collectUser) {
        collectUser.save();
    }

    public static List<CollectUser> listCollectUsers() {
        return SQLite.select().from(CollectUser.class).queryList();
    }

    public static List<CollectUser> findCollectUsersByDataId(long id) {
        return SQLite.select().from(CollectUser.class).where(CollectUserAdapter.dataIdColumn.is(id)).queryList();
    }

}
