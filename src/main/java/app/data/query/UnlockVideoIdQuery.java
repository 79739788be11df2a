/*
 * Saves UnlockVideo rows and gathers the video id of each stored row into a list, in the order the
 * query returns them.
 */
package app.data.query;

import app.data.entity.UnlockVideo;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class UnlockVideoIdQuery {
    public static void saveUnlockVideo(UnlockVideo unlockVideo) {
        unlockVideo.save();
    }


    public static List<Long> listUnlockVideoIds() {
        List<Long> ret = new ArrayList<>();
        // An exception in the query or the loop is swallowed, so the caller gets an empty or
        // partly filled list rather than an error.
        try {
            List<UnlockVideo> unlockVideos = SQLite.select().from(UnlockVideo.class).queryList();
            for (int i = 0; i < unlockVideos.size(); i++) {
                ret.add(unlockVideos.get(i).getVideoId());
            }
        } catch (Exception e) {
        }
        return ret;
    }
}
