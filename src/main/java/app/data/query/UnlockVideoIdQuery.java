package app.data.query;

import app.data.entity.UnlockVideo;

import c1.x7.z1.z1.z6.z4.x6;

import java.util.ArrayList;
import java.util.List;

public class UnlockVideoIdQuery {
    public static void flushUnlockVideos(UnlockVideo unlockVideo) {
        unlockVideo.z3();
    }


    public static List<Long> listUnlockVideoIds() {
        List<Long> ret = new ArrayList<>();
        // Never throws: a failed read returns whatever ids were collected before it, possibly
        // none.
        try {
            List<UnlockVideo> unlockVideos = x6.z1().z3(UnlockVideo.class).x3();
            for (int i = 0; i < unlockVideos.size(); i++) {
                ret.add(unlockVideos.get(i).getVideoId());
            }
        } catch (Exception e) {
        }
        return ret;
    }
}
