/*
 * Serializable track record of a CatalogGroup; ArrayLists of it are handed to RingDetailAct.open
 * with a start index. Strings start empty, numbers start at 0 and every flag starts false, so a
 * new Ring can be read before its setters run.
 */
package app.ringtone.catalog.model;

import java.io.Serializable;

/**
 * An audio ringtone of a catalog group. recent marks a track updated since the list was last
 * shown; available marks a track that needs the reward ad before use.
 */
public class Ring implements Serializable {
    public long id;
    public String name = "";
    public String url = "";
    public String description = "";
    public int rank = 0;
    public long updatedAt;
    /**
     * featured is the one flag here that Item does not have, while Item keeps its audio in a link
     * field of its own.
     */
    public boolean featured = false;
    public boolean enabled = false;
    public boolean available = false;
    public boolean recent = false;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * getUrl and getAudioUrl both return url, so setUrl changes what both report.
     */
    public String getUrl() {
        return url;
    }

    public String getAudioUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * rank is read here under its own name, whereas Item reads its rank through getDelay.
     */
    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isRecent() {
        return recent;
    }

    public void setRecent(boolean recent) {
        this.recent = recent;
    }
}
