package com.belvarel.hadithcompanion.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvarel.hadithcompanion.App;
import com.belvarel.hadithcompanion.enums.ListType;
import com.belvarel.hadithcompanion.models.Bookmark;
import com.belvarel.hadithcompanion.models.Bookmark_Table;
import com.belvarel.hadithcompanion.models.Hadith;
import com.belvarel.hadithcompanion.models.Hadith_Table;
import com.belvarel.hadithcompanion.models.ListData;
import com.belvarel.hadithcompanion.models.ReadHistory;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * The rules under J6 and J7: performSearch's BOOKMARKS and HISTORY lists, and the bookmark records
 * a hadith writes.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarksHistoryListsTest {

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
        bookmark(5, 1000);
        bookmark(18, 3000);
        bookmark(1, 4000);
        bookmark(12, 2000);
        read(12, 1000);
        read(5, 3000);
        read(7, 2000);

        // The collection in the list data does not limit bookmarks or history.
        assertArrayEquals(new int[]{1, 18, 12, 5}, list(ListType.BOOKMARKS, null));
        assertArrayEquals(new int[]{5, 7, 12}, list(ListType.HISTORY, null));
        assertArrayEquals(new int[]{18, 12, 5}, list(ListType.BOOKMARKS, "prayer"));
        assertArrayEquals(new int[]{5, 12}, list(ListType.HISTORY, "prayer"));
        assertArrayEquals(new int[0], list(ListType.BOOKMARKS, "camel"));
    }

    @Test
    public void createAndRemoveBookmarkWriteTheRowAndStampTheChange() {
        Hadith hadith = hadith(17);
        assertTrue(hadith.createBookmark());
        Bookmark saved = SQLite.select().from(Bookmark.class)
                .where(Bookmark_Table.hadithID.eq(17)).querySingle();
        assertEquals("Forty Hadith Qudsi 1", saved.getHadithReference());
        assertNotNull(saved.getCreatedOn());
        assertNotNull(hadith(17).getBookmark());

        App.getInstance().bookmarksModifiedOn = 0;
        assertTrue(hadith.removeBookmark());
        assertNull(hadith.getBookmark());
        assertNull(hadith(17).getBookmark());
        assertNotEquals(0, App.getInstance().bookmarksModifiedOn);
    }

    /**
     * A search (when searchText is given) or listing from collection 1's list data.
     */
    private static int[] list(ListType type, String searchText) {
        ListData data = new ListData(searchText, 1, 0, searchText != null, type);
        int[] items = HadithListFragment.performSearch(data);
        assertSame(items, data.getList());
        return items;
    }

    private static Hadith hadith(int id) {
        Hadith hadith = SQLite.select().from(Hadith.class).where(Hadith_Table.ID.eq(id)).querySingle();
        hadith.loadDetails();
        return hadith;
    }

    private static void bookmark(int hadithID, long createdOn) {
        Bookmark bookmark = new Bookmark();
        bookmark.setHadithID(hadithID);
        bookmark.setCreatedOn(new Date(createdOn));
        bookmark.save();
    }

    private static void read(int hadithID, long modifiedOn) {
        ReadHistory readHistory = new ReadHistory();
        readHistory.setHadithID(hadithID);
        readHistory.setCreatedOn(new Date(modifiedOn));
        readHistory.setModifiedOn(new Date(modifiedOn));
        readHistory.save();
    }
}
