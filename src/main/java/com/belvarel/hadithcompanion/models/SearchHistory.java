/*
 * Plain record of one search, holding the text searched, when the search was made, how many
 * results it gave, and an integer ID. SearchHistory_Table stores it in SQLite, and it can be
 * serialized.
 */
package com.belvarel.hadithcompanion.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

public class SearchHistory extends BaseModel implements Serializable {

    /**
     * These fields are package-private so SearchHistory_Table, in the same package, reads and
     * writes them directly instead of through the accessors.
     */
    int ID;
    String text;
    Date createdOn;
    int resultCount;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }
}
