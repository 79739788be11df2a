package app.data.query;

import app.data.entity.CollectItem;
import app.data.entity.DownloadUserDao;

import c1.x7.z1.z1.z6.z4.x6;

import java.util.List;

public class CollectItemQuery {
    public static void flushCollectItem(CollectItem collectItem) {
        collectItem.z1();
    }
    public static void discardCollectItem(CollectItem collectItem) {
        collectItem.z3();
    }
    public static List<CollectItem> listCollectItems() {
        return x6.z1().z3(CollectItem.class).x3();
    }
    public static List<CollectItem> findCollectItemsById(long id) {
        // Returns every CollectItem row matching the given id filter; the list may be empty or
        // hold several.
        return x6.z1().z3(CollectItem.class).x5(DownloadUserDao.dataIdColumn.c1(id)).x3();
    }
}
