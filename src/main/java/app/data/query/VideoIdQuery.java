package app.data.query;

import app.data.entity.UnlockRing;

import c1.x7.z1.z1.z6.z4.x6;

import java.util.ArrayList;
import java.util.List;

public class VideoIdQuery {
    public static void flushVideoIds(UnlockRing unlockRing) {
        unlockRing.z3();
    }

    public static List<Long> listVideoIds() {
        List<Long> ret = new ArrayList<>();
        try {
            // Any failure while reading returns the ids gathered so far, possibly an empty list,
            // rather than throwing.
            List<UnlockRing> unlockRings = x6.z1().z3(UnlockRing.class).x3();
            for (int i = 0; i < unlockRings.size(); i++) {
                ret.add(unlockRings.get(i).getRingId());
            }
        } catch (Exception e) {}
        return ret;
    }
}
