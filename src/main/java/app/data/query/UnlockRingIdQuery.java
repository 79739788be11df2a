/*
 * Saves UnlockRing rows and collects the ring id of each stored row into a list, in query order.
 */
package app.data.query;

import app.data.entity.UnlockRing;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class UnlockRingIdQuery {
    public static void saveUnlockRing(UnlockRing unlockRing) {
        unlockRing.save();
    }

    public static List<Long> listUnlockRingIds() {
        List<Long> ret = new ArrayList<>();
        // Any exception during the query or the loop is swallowed, so the caller gets an empty or
        // partly filled list instead of an error.
        try {
            List<UnlockRing> unlockRings = SQLite.select().from(UnlockRing.class).queryList();
            for (int i = 0; i < unlockRings.size(); i++) {
                ret.add(unlockRings.get(i).getRingId());
            }
        } catch (Exception e) {}
        return ret;
    }
}
