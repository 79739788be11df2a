package app.data.query;

import app.data.entity.CollectUser;
import app.data.entity.CollectUserAdapter;

import c1.x7.z1.z1.z6.z4.x6;

import java.util.List;

public class CollectUserQuery {
    public static void flushCollectUser(CollectUser collectUser) {
        collectUser.z1();
    }

    public static void discardCollectUser(CollectUser collectUser) {
        collectUser.z3();
    }

    public static List<CollectUser> listCollectUsers() {
        return x6.z1().z3(CollectUser.class).x3();
    }

    public static List<CollectUser> findCollectUsersById(long id) {
        // Filters on the dataId column, not the primary key id, so the list may hold several rows
        // or none.
        return x6.z1().z3(CollectUser.class).x5(CollectUserAdapter.dataIdColumn.c1(id)).x3();
    }

}
