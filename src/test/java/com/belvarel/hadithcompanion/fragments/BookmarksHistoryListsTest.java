/*
 * Calls HadithListFragment.performSearch directly with list data built for collection 1, after
 * AppRunner seeds bookmark and read-history rows. It also checks the bookmark row that
 * Hadith.createBookmark stores. The list helper checks that performSearch stores the same array it
 * returns in the list data, so a caller can read the result from either place.
 */
package com.belvarel.hadithcompanion.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvarel.hadithcompanion.App;
import com.belvarel.hadithcompanion.AppRunner;
import com.belvarel.hadithcompanion.enums.ListType;
import com.belvarel.hadithcompanion.models.Bookmark;
import com.belvarel.hadithcompanion.models.Bookmark_Table;
import com.belvarel.hadithcompanion.models.Hadith;
import com.belvarel.hadithcompanion.models.ListData;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules that bookmarks and read history rest on: performSearch's BOOKMARKS and HISTORY
 * lists, and the bookmark records a hadith writes.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarksHistoryListsTest {

    /**
     * With no rows seeded, both list types return null rather than an empty array, with or without
     * search text. A search that matches none of the existing bookmarks gives an empty array
     * instead, as the next test's last assertion shows.
     */
    @Test
    public void emptyBookmarksOrHistoryGiveNoList() {
        assertNull(list(ListType.BOOKMARKS, null));
        assertNull(list(ListType.HISTORY, null));
        assertNull(list(ListType.BOOKMARKS, "prayer"));
        assertNull(list(ListType.HISTORY, "prayer"));
    }

    @Test
    public void bookmarksAndHistoryComeNewestFirstAndSearchKeepsThatOrder() {
        // "prayer" is in hadiths 5, 12 and 18 (three collections), not in 1 or 7.
        AppRunner.bookmark(5, 1000);
        // The expected order follows the second argument, largest first: hadith 1 at 4000, 18 at
        // 3000, 12 at 2000 and 5 at 1000, which gives 1, 18, 12, 5.
        AppRunner.bookmark(18, 3000);
        AppRunner.bookmark(1, 4000);
        AppRunner.bookmark(12, 2000);
        AppRunner.read(12, 1000);
        AppRunner.read(5, 3000);
        AppRunner.read(7, 2000);

        // The collection in the list data does not limit bookmarks or history.
        assertArrayEquals(new int[]{1, 18, 12, 5}, list(ListType.BOOKMARKS, null));
        // History gives 5 at 3000, 7 at 2000 and 12 at 1000.
        assertArrayEquals(new int[]{5, 7, 12}, list(ListType.HISTORY, null));
        // Searching drops hadith 1, which has no "prayer", and keeps 18, 12, 5 in the same
        // newest-first order.
        assertArrayEquals(new int[]{18, 12, 5}, list(ListType.BOOKMARKS, "prayer"));
        // Hadith 7 has no match, so 5 and 12 remain, still in history order.
        assertArrayEquals(new int[]{5, 12}, list(ListType.HISTORY, "prayer"));
        assertArrayEquals(new int[0], list(ListType.BOOKMARKS, "camel"));
    }

    @Test
    public void createAndRemoveBookmarkWriteTheRowAndStampTheChange() {
        Hadith hadith = AppRunner.hadith(17);
        assertTrue(hadith.createBookmark());
        Bookmark saved = SQLite.select().from(Bookmark.class)
                .where(Bookmark_Table.hadithID.eq(17)).querySingle();
        // The stored reference is expected to be the collection name followed by 1 for hadith 17.
        assertEquals("Forty Hadith Qudsi 1", saved.getHadithReference());
        assertNotNull(saved.getCreatedOn());
        // A second lookup of hadith 17 must also see the bookmark, not only the object that
        // created it.
        assertNotNull(AppRunner.hadith(17).getBookmark());

        // Zeroed first, so a nonzero value after removal shows that removeBookmark stamped the
        // change.
        App.getInstance().bookmarksModifiedOn = 0;
        assertTrue(hadith.removeBookmark());
        assertNull(hadith.getBookmark());
        assertNull(AppRunner.hadith(17).getBookmark());
        assertNotEquals(0, App.getInstance().bookmarksModifiedOn);
    }

    /**
     * A search (when searchText is given) or listing from collection 1's list data.
     */
    private static int[] list(ListType type, String searchText) {
        // The fourth argument is set only when search text is given, so null text gives a plain
        // listing of the type.
        ListData data = new ListData(searchText, 1, 0, searchText != null, type);
        int[] items = HadithListFragment.performSearch(data);
        // The list data must hold the very array that was returned, not a copy.
        assertSame(items, data.getList());
        return items;
    }
}
