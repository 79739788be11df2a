/*
 * Plain serializable record for one catalog entry: its name, media url and cover, three ordering
 * integers, an update timestamp, and enabled and featured flags. The fields are public and are
 * also reached through getters and setters. Each setter that stores a value keeps it exactly as
 * passed, with no checks.
 */
package app.ringtone.catalog;

import java.io.Serializable;

public class CatalogItem implements Serializable {
    public String name = "";
    public String url = "";
    public String cover = "";
    public int rank = 0;
    public int position = 0;
    public int priority = 0;
    /**
     * Has no initializer, so it reads 0 until setUpdatedAt is called.
     */
    public long updatedAt;
    /**
     * Starts true, so a freshly built entry counts as enabled until it is told otherwise.
     */
    public boolean enabled = true;
    public boolean featured = false;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setCreatedAt(long createdAt) {
    }

    public void setComment(String comment) {
    }

    /**
     * Returns this, unlike the other setters, so it can be chained onto construction or other
     * calls.
     */
    public CatalogItem setFeatured(boolean featured) {
        this.featured = featured;
        return this;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public int getRank() {
        return rank;
    }

    public int getPosition() {
        return position;
    }

    public int getPriority() {
        return priority;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
