/*
 * Tags which kind of source a hadith list shows, passed as the "listType" argument.
 */
package com.belvarel.hadithcompanion.enums;

public enum ListType {
    SEARCH,
    LISTING,
    BOOKMARKS,
    HISTORY,
    EXTERNAL
}
