/*
 * Represents one hadith row as a DBFlow model, holding its texts, numbering and grades, plus the
 * user's bookmark and read-history records for it. loadDetails reloads the row and looks up the
 * Bookmark and ReadHistory tables by hadith ID. It caches the results in fields that
 * createBookmark, removeBookmark and markRead replace only after a successful save or delete.
 * Those four methods are synchronized on the instance, so the cached records change under one
 * lock. toString joins the non-null parts into plain shareable text.
 */
package com.belvarel.hadithcompanion.models;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.belvarel.hadithcompanion.App;

import java.io.Serializable;
import java.util.Date;

public class Hadith extends BaseModel implements Serializable {

    int ID;
    Collection collection;
    CollectionBook collectionBook;
    String arabicText;
    String englishTranslation;
    String urduTranslation;
    String chain;
    String narratedBy;
    String urduSanad;
    String chapterEnglish;
    String chapterArabic;
    String arabicChapterIntro;
    String reference;
    String url;
    String collectionHadithNo;
    String bookHadithNo;
    String arabicUrn;
    String englishGrade;
    String arabicGrade;

    /**
     * Null until loadDetails finds a Bookmark row with this hadith's ID or createBookmark saves
     * one; set back to null after a successful removeBookmark.
     */
    private Bookmark bookmark;

    /**
     * Null until loadDetails finds a matching ReadHistory row or markRead saves one.
     */
    private ReadHistory readHistory;

    /**
     * Set true only at the end of loadDetails; nothing in this class resets it.
     */
    private boolean detailsLoaded;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public Bookmark getBookmark() {
        return bookmark;
    }

    public ReadHistory getReadHistory() {
        return readHistory;
    }

    public Collection getCollection() {
        return collection;
    }

    public CollectionBook getCollectionBook() {
        return collectionBook;
    }

    public String getArabicText() {
        return arabicText;
    }

    public void setArabicText(String arabicText) {
        this.arabicText = arabicText;
    }

    public String getUrduTranslation() {
        return urduTranslation;
    }

    public void setUrduTranslation(String urduTranslation) {
        this.urduTranslation = urduTranslation;
    }

    public String getEnglishTranslation() {
        return englishTranslation;
    }

    public void setEnglishTranslation(String englishTranslation) {
        this.englishTranslation = englishTranslation;
    }

    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public String getNarratedBy() {
        return narratedBy;
    }

    public void setNarratedBy(String narratedBy) {
        this.narratedBy = narratedBy;
    }

    public String getUrduSanad() {
        return urduSanad;
    }

    public void setUrduSanad(String urduSanad) {
        this.urduSanad = urduSanad;
    }

    public String getChapterEnglish() {
        return chapterEnglish;
    }

    public void setChapterEnglish(String chapterEnglish) {
        this.chapterEnglish = chapterEnglish;
    }

    public String getChapterArabic() {
        return chapterArabic;
    }

    public void setChapterArabic(String chapterArabic) {
        this.chapterArabic = chapterArabic;
    }

    public String getArabicChapterIntro() {
        return arabicChapterIntro;
    }

    public void setArabicChapterIntro(String arabicChapterIntro) {
        this.arabicChapterIntro = arabicChapterIntro;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCollectionHadithNo() {
        return collectionHadithNo;
    }

    public void setCollectionHadithNo(String collectionHadithNo) {
        this.collectionHadithNo = collectionHadithNo;
    }

    public String getBookHadithNo() {
        return bookHadithNo;
    }

    public void setBookHadithNo(String bookHadithNo) {
        this.bookHadithNo = bookHadithNo;
    }

    public String getArabicUrn() {
        return arabicUrn;
    }

    public void setArabicUrn(String arabicUrn) {
        this.arabicUrn = arabicUrn;
    }

    public String getEnglishGrade() {
        return englishGrade;
    }

    public void setEnglishGrade(String englishGrade) {
        this.englishGrade = englishGrade;
    }

    public String getArabicGrade() {
        return arabicGrade;
    }

    public void setArabicGrade(String arabicGrade) {
        this.arabicGrade = arabicGrade;
    }

    /**
     * Loads this hadith from the DB together with its bookmark and read history.
     */
    public synchronized void loadDetails() {
        // BaseModel.load() refreshes this object's columns from the database by its primary key
        // before the ID is used in the two lookups below.
        load();
        // querySingle returns null when no Bookmark row matches, which leaves the hadith without a
        // cached bookmark.
        bookmark = SQLite.select().from(Bookmark.class)
                .where(Bookmark_Table.hadithID.eq(getID())).querySingle();
        readHistory = SQLite.select().from(ReadHistory.class)
                .where(ReadHistory_Table.hadithID.eq(getID())).querySingle();
        detailsLoaded = true;
    }

    /**
     * Creates and saves a bookmark for this hadith.
     *
     * @return true if the hadith has a bookmark afterwards. False if not.
     */
    public synchronized boolean createBookmark() {
        // A fresh record is built on each call, stamped with the current time and with this
        // hadith's ID and reference.
        Bookmark bookmark = new Bookmark();
        bookmark.setHadithID(getID());
        bookmark.setHadithReference(getReference());
        bookmark.setCreatedOn(new Date());
        // The cached bookmark and the app-wide bookmark timestamp change only when the save
        // succeeds.
        if(bookmark.save()) {
            this.bookmark = bookmark;
            App.getInstance().bookmarksModifiedOn = System.currentTimeMillis();
        }
        // The result reflects the cached field, so if the save fails while an earlier bookmark is
        // already cached, the method still returns true.
        return this.bookmark != null;
    }

    /**
     * This removes the bookmark for the hadith.
     *
     * @return true if the bookmark was removed. False if not.
     */
    public synchronized boolean removeBookmark() {
        // The cached field is cleared only when the delete succeeds, so a failed delete returns
        // false and keeps the bookmark.
        if(bookmark.delete()) {
            bookmark = null;
        }
        // The app-wide bookmark timestamp is refreshed on every call, whether or not the delete
        // succeeded.
        App.getInstance().bookmarksModifiedOn = System.currentTimeMillis();
        return bookmark == null;
    }

    /**
     * This marks the hadith as read in the ReadHistory DB table.
     */
    public synchronized void markRead() {
        // Reuses the cached record when there is one, so createdOn keeps its first value and only
        // modifiedOn moves forward on later reads.
        ReadHistory readHistory = this.readHistory;
        if(readHistory == null) {
            readHistory = new ReadHistory();
            readHistory.setCreatedOn(new Date());
            readHistory.setHadithID(getID());
            readHistory.setHadithReference(getReference());
        }
        readHistory.setModifiedOn(new Date());
        // A new record is cached only after a successful save; an already cached record has its
        // modifiedOn changed even if the save fails.
        if(readHistory.save()) {
            this.readHistory = readHistory;
        }
    }

    public boolean isDetailsLoaded() {
        return detailsLoaded;
    }

    @Override
    public String toString() {
        // Sections are appended in a fixed order: chain, Arabic text, Arabic grade, narrator,
        // English translation, English grade, Urdu chain, Urdu translation, collection title,
        // reference, URL. Each null field is skipped. Chain, narrator, Urdu chain, title and URL
        // end with one newline, and the rest end with a blank line.
        StringBuilder result = new StringBuilder();
        if(getChain() != null) {
            result.append(getChain());
            result.append("\n");
        }
        if(getArabicText() != null) {
            result.append(getArabicText());
            result.append("\n");
            result.append("\n");
        }
        if(getArabicGrade() != null) {
            // Grades are trimmed so whitespace around them does not add to the spacing between
            // sections.
            result.append(getArabicGrade().trim());
            result.append("\n");
            result.append("\n");
        }
        if(getNarratedBy() != null) {
            result.append(getNarratedBy());
            result.append("\n");
        }
        if(getEnglishTranslation() != null) {
            result.append(getEnglishTranslation());
            result.append("\n");
            result.append("\n");
        }
        if(getEnglishGrade() != null) {
            result.append(getEnglishGrade().trim());
            result.append("\n");
            result.append("\n");
        }
        if(getUrduSanad() != null) {
            result.append(getUrduSanad());
            result.append("\n");
        }
        if(getUrduTranslation() != null) {
            // Only the closing bold tag is stripped; any other markup stays in the Urdu text.
            result.append(getUrduTranslation().replace("</b>", ""));
            result.append("\n");
            result.append("\n");
        }
        // The collection title is added only when the reference does not already contain it. For
        // example, reference "Title 12" with title "Title" skips the title, while a null reference
        // always adds it.
        if(getCollection().getEnglishTitle() != null &&
                (getReference() == null || !getReference().contains(getCollection().getEnglishTitle()))) {
            result.append(getCollection().getEnglishTitle());
            result.append("\n");
        }
        if(getReference() != null) {
            result.append(getReference());
            result.append("\n");
            result.append("\n");
        }
        if(getUrl() != null) {
            result.append(getUrl());
            result.append("\n");
        }
        return result.toString();
    }
}
