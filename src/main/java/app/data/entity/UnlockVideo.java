package app.data.entity;

/**
 * 解锁视频
 */
public class UnlockVideo extends c1.x7.z1.z1.c1.z1 {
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
