/*
 * Plain DBFlow model for a collected entry: a row id, the id of the data it points to, a name, and
 * audio, video and cover URLs, held in public fields with matching getters and setters.
 */
package app.data.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class CollectItem extends BaseModel {
    public long id;
    /**
     * The defaults of 0 and empty strings mean a newly built item has no null text field until a
     * setter stores one.
     */
    public long dataId = 0;
    public String name = "";
    public String audioUrl = "";
    public String videoUrl = "";
    public String coverUrl = "";

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getAudioUrl() {
        return this.audioUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public long getDataId() {
        return this.dataId;
    }
}
