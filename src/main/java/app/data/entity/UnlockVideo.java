package app.data.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 解锁视频
 */
public class UnlockVideo extends BaseModel {
    /**
     * Stays 0 until set; the adapter treats only positive ids as stored rows.
     */
    public int id;
    public long videoId;

    public UnlockVideo setVideoId(long videoId) {
        this.videoId = videoId;
        return this;
    }

    public int getId() {
        return this.id;
    }

    public long getVideoId() {
        return this.videoId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
