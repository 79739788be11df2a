/*
 * Static helpers that save and delete CollectItem rows through the model, read the whole table,
 * and fetch rows whose dataId matches the given id.
 */
package app.data.query;

import app.data.entity.CollectItem;
import app.data.entity.DownloadUserDao;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class CollectItemQuery {
    public static void deleteCollectItem(CollectItem collectItem) {
        collectItem.delete();
    }
    public static void saveCollectItem(CollectItem collectItem) {
        collectItem.save();
    }
    public static List<CollectItem> listCollectItems() {
        return SQLite.select().from(CollectItem.class).queryList();
    }
    public static List<CollectItem> findCollectItemsByDataId(long id) {
        return SQLite.select().from(CollectItem.class).where(DownloadUserDao.dataIdColumn.is(id)).queryList();
    }
}
