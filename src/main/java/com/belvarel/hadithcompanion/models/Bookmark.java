/*
 * Holds one saved bookmark of a hadith as a DBFlow BaseModel, with getters and setters over
 * package-private fields that Bookmark_Table reads and writes directly when binding statements and
 * loading cursors.
 */
package com.belvarel.hadithcompanion.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * Bookmark class
 * DBFlow model that stores a bookmark of a hadith
 *
 *
 */

public class Bookmark extends BaseModel implements Serializable {

    /**
     * Auto-increment primary key; it is 0 on a new instance unless set, and
     * Bookmark_Table.updateAutoIncrement stores the row id here after an insert.
     */
    int ID;

    String category;

    int hadithID;

    String hadithReference;

    /**
     * Stored as a long column through the Date converter; a null date stays null.
     */
    Date createdOn;

    String color;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getHadithID() {
        return hadithID;
    }

    public void setHadithID(int hadithID) {
        this.hadithID = hadithID;
    }

    public String getHadithReference() {
        return hadithReference;
    }

    public void setHadithReference(String hadithReference) {
        this.hadithReference = hadithReference;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

}
