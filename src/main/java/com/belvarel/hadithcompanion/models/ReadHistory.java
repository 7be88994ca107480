package com.belvarel.hadithcompanion.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * DBFlow model for one read hadith. Fields are package-private so ReadHistory_Table can read and
 * write them directly.
 */
public class ReadHistory extends BaseModel implements Serializable {

    int ID;

    int hadithID;

    String hadithReference;

    Date createdOn;

    Date modifiedOn;

    public void setHadithID(int hadithID) {
        this.hadithID = hadithID;
    }

    public void setHadithReference(String hadithReference) {
        this.hadithReference = hadithReference;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }
}
