/*
 * Holds one book of a hadith collection as a DBFlow BaseModel with package-private fields and
 * plain getters and setters, so code in the same package can read and write the fields directly.
 * Implementing Serializable lets instances be written with Java serialization.
 */
package com.belvarel.hadithcompanion.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * CollectionBook class
 * DBFlow model for a book of a hadith collection
 *
 *
 */

public class CollectionBook extends BaseModel implements Serializable {

    int ID;

    String bookNumber;

    String englishTitle;

    String arabicTitle;

    /**
     * hadithFrom and hadithTo are Strings, not ints, so they keep the text as given; comparing
     * them as numbers needs parsing first.
     */
    String hadithFrom;

    String hadithTo;

    int collectionID;

    String url;

    public int getID() {
        return ID;
    }

    /**
     * Setters store values as given without checks, so null or empty strings pass through.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public int getCollectionID() {
        return collectionID;
    }

    public void setCollectionID(int collectionID) {
        this.collectionID = collectionID;
    }

    public String getBookNumber() {
        return bookNumber;
    }

    public void setBookNumber(String bookNumber) {
        this.bookNumber = bookNumber;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public void setEnglishTitle(String englishTitle) {
        this.englishTitle = englishTitle;
    }

    public String getArabicTitle() {
        return arabicTitle;
    }

    public void setArabicTitle(String arabicTitle) {
        this.arabicTitle = arabicTitle;
    }

    public String getHadithFrom() {
        return hadithFrom;
    }

    public void setHadithFrom(String hadithFrom) {
        this.hadithFrom = hadithFrom;
    }

    public String getHadithTo() {
        return hadithTo;
    }

    public void setHadithTo(String hadithTo) {
        this.hadithTo = hadithTo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
