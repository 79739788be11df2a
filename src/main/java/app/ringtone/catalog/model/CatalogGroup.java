/*
 * Serializable group record whose rings list starts empty, so a group and its Ring entries can be
 * serialized together.
 */
package app.ringtone.catalog.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group (category) of ringtones; cover is its icon.
 */
public class CatalogGroup implements Serializable {
    public long id;
    public String name = "";
    public String cover = "";
    public ArrayList<Ring> rings = new ArrayList<>();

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
     * Returns the cover field; setCover is its setter.
     */
    public String getIconUrl() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public ArrayList<Ring> getRings() {
        return rings;
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to it show here.
     */
    public void setRings(ArrayList<Ring> rings) {
        this.rings = rings;
    }
}
