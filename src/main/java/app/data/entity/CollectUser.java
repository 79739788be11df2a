/*
 * DBFlow model for a collected user, stored in the CollectUser table by CollectUserAdapter, which
 * reads and writes each field here; id is the auto-incremented row key that the adapter fills in
 * after an insert.
 */
package app.data.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 收藏用户
 */
public class CollectUser extends BaseModel {
    /**
     * Row key; it stays 0 until a save inserts the row, and then the adapter copies the new row id
     * into it.
     */
    public long id;
    public long dataId = 0;
    public String name = "";
    public String audioUrl = "";
    public String videoUrl = "";
    public String coverUrl = "";
    /**
     * The adapter stores this as 1 or 0, and reads it back as false when the column is missing or
     * null.
     */
    public boolean recommend = false;
    public int delay = 0;

    public int getDelay() {
        return delay;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        // Labels the cover field CoverUrl, which is its column name in the table, not the Java
        // field name.
        return "CollectUser{" +
                "id=" + id +
                ", dataId=" + dataId +
                ", name='" + name + '\'' +
                ", audioUrl='" + audioUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", CoverUrl='" + coverUrl + '\'' +
                ", recommend=" + recommend +
                ", delay=" + delay +
                '}';
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public boolean isRecommend() {
        return this.recommend;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getAudioUrl() {
        return this.audioUrl;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public long getDataId() {
        return this.dataId;
    }
}
