/*
 * Holds the parameters for one hadith list: search text, collection and book IDs, a search-mode
 * flag and a ListType, each with a getter and setter, plus an array of IDs set separately.
 */
package com.belvarel.hadithcompanion.models;

import com.belvarel.hadithcompanion.enums.ListType;

import java.io.Serializable;

public class ListData implements Serializable {

    private String searchText;
    private int collectionID;
    private int collectionBookID;
    private boolean searchMode;
    private ListType listType;
    /**
     * Marked transient, so the array is dropped on serialization and is null after deserialization
     * until setList is called again.
     */
    private transient int[] list;

    /**
     * The constructor leaves list null; callers fill it later through setList.
     */
    public ListData(String searchText, int collectionID, int collectionBookID, boolean searchMode, ListType listType) {
        this.searchText = searchText;
        this.collectionID = collectionID;
        this.collectionBookID = collectionBookID;
        this.searchMode = searchMode;
        this.listType = listType;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public int getCollectionID() {
        return collectionID;
    }

    public void setCollectionID(int collectionID) {
        this.collectionID = collectionID;
    }

    public int getCollectionBookID() {
        return collectionBookID;
    }

    public void setCollectionBookID(int collectionBookID) {
        this.collectionBookID = collectionBookID;
    }

    public boolean isSearchMode() {
        return searchMode;
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    public ListType getListType() {
        return listType;
    }

    public void setListType(ListType listType) {
        this.listType = listType;
    }

    public int[] getList() {
        return list;
    }

    public void setList(int[] list) {
        this.list = list;
    }
}
