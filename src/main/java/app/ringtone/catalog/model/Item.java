/*
 * Serializable catalog entry; ArrayLists of it go into Intents under IntentKeys.EXTRA_LIST for
 * VideoRingDetailAct. Several getters read fields with other names, so check the mapping before
 * renaming either side.
 */
package app.ringtone.catalog.model;

import java.io.Serializable;

/**
 * A video ringtone / live wallpaper entry: url is the video, cover its image, link its audio.
 * recent marks an item updated since the list was last shown; available marks an item that needs
 * the reward ad before use.
 */
public class Item implements Serializable {
    public long id;
    public String name = "";
    public String cover = "";
    public String url = "";
    public String link = "";
    public String artist = "";
    public int rank = 0;
    /**
     * updatedAt stays 0 until setUpdatedAt runs, and the three flags below start false.
     */
    public long updatedAt;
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
     * getImageUrl reads cover, getVideoUrl reads url and getAudioUrl reads link, while each setter
     * writes the field of its own name.
     */
    public String getImageUrl() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideoUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAudioUrl() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    /**
     * getDelay returns rank, the same value setRank writes; no separate delay field exists.
     */
    public int getDelay() {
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
