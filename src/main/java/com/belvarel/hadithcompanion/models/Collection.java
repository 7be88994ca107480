package com.belvarel.hadithcompanion.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * Collection class
 * DBFlow model for a hadith collection
 */
public class Collection extends BaseModel implements Serializable {

    /**
     * Fields are package-private so Collection_Table can read and write them directly.
     */
    int ID;

    String englishTitle;

    String arabicTitle;

    String url;

    int bookCount;

    int hadithCount;

    int completed;

    public int getID() {
        return ID;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public String getArabicTitle() {
        return arabicTitle;
    }

    public int getBookCount() {
        return bookCount;
    }
}
