/*
 * Drives the app end to end with Robolectric on its bundled data. Each test starts MainActivity
 * through AppRunner, taps rows, drawer entries and menu items, and confirms dialogs. It then
 * checks toasts, the title, the texts on screen and the hadith IDs of the list. The expected IDs
 * and counts hold only for the bundled data and the rows chosen here.
 */
package com.belvarel.hadithcompanion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belvarel.hadithcompanion.fragments.HadithListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * Bookmarks and read history, from the main activity on the bundled data.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarksHistoryTest {

    @Test
    public void bookmarksAreAddedListedRemovedAndCleared() {
        MainActivity activity = AppRunner.start(new Intent(Intent.ACTION_MAIN)).get();
        // Opens the collection in row 2, then the details of its first hadith.
        AppRunner.clickRow(activity.findViewById(R.id.rvCollections), 2);
        AppRunner.clickRow(list(activity), 0);
        AppRunner.clickMenuItem(activity, R.id.menu_add_bookmark);
        assertEquals("Bookmark saved", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRunner.screenTexts(activity).contains("Bookmarked"));
        AppRunner.wait(Duration.ofSeconds(3));
        AppRunner.pressBack(activity);

        // Rows 1 and 2 are bookmarked from the list itself: a long press, then the bookmark menu
        // item, and each row then shows the label.
        for (int row : new int[]{1, 2}) {
            AppRunner.longClickRow(list(activity), row);
            AppRunner.clickMenuItem(activity, R.id.menu_add_bookmark);
            assertEquals("Bookmark saved", ShadowToast.getTextOfLatestToast());
            assertTrue(AppRunner.visibleTexts(AppRunner.rowView(list(activity), row)).contains("Bookmarked"));
        }
        // Removing from the list needs a confirmation, and the row then loses its label.
        AppRunner.longClickRow(list(activity), 1);
        AppRunner.clickMenuItem(activity, R.id.menu_remove_bookmark);
        AppRunner.confirmDialog();
        assertEquals("Bookmark removed", ShadowToast.getTextOfLatestToast());
        assertFalse(AppRunner.visibleTexts(AppRunner.rowView(list(activity), 1)).contains("Bookmarked"));

        open(activity, R.id.navBookmarks);
        assertEquals("Bookmarks", activity.getTitle().toString());
        // Rows 0 and 2 are still bookmarked, so the count is 2, and the first row's collection
        // label follows it.
        assertEquals(Arrays.asList("Bookmarks", "2", "Forty Hadith Qudsi"), AppRunner.screenTexts(activity).subList(0, 3));
        assertArrayEquals(new long[]{19, 17}, AppRunner.ids(list(activity)));
        assertEquals("Forty Hadith Qudsi", AppRunner.text(AppRunner.rowView(list(activity), 1), R.id.tvCollectionLabel));

        // Clearing asks twice: the second dialog is a new one, and the toast comes only after both
        // are confirmed.
        AppRunner.clickMenuItem(activity, R.id.menu_clear_bookmarks);
        Dialog first = ShadowDialog.getLatestDialog();
        AppRunner.confirmDialog();
        assertNotSame(first, ShadowDialog.getLatestDialog());
        AppRunner.confirmDialog();
        assertEquals("Bookmarks cleared", ShadowToast.getTextOfLatestToast());
        assertEquals("0", AppRunner.text(activity.findViewById(R.id.fragmentContainer), R.id.tvPageResultsCount));
        // The read-history list is checked as well and shows the count 0.
        open(activity, R.id.navHistory);
        assertEquals(Arrays.asList("Read History", "0"), AppRunner.screenTexts(activity));
    }

    @Test
    public void readHadithsAreListedMostRecentFirstUntilCleared() {
        MainActivity activity = AppRunner.start(new Intent(Intent.ACTION_MAIN)).get();
        AppRunner.clickRow(activity.findViewById(R.id.rvCollections), 1);
        // Row 0 is read twice. History still lists it only once, and first, since it was read
        // last; this gives IDs 11 then 12.
        for (int row : new int[]{0, 1, 0}) {
            AppRunner.clickRow(list(activity), row);
            // Each details screen stays shown for three seconds before back is pressed.
            AppRunner.wait(Duration.ofSeconds(3));
            AppRunner.pressBack(activity);
        }

        open(activity, R.id.navHistory);
        assertEquals("Read History", activity.getTitle().toString());
        assertEquals(Arrays.asList("Read History", "2"), AppRunner.screenTexts(activity).subList(0, 2));
        assertArrayEquals(new long[]{11, 12}, AppRunner.ids(list(activity)));
        assertTrue(AppRunner.text(AppRunner.rowView(list(activity), 0), R.id.tvRead).startsWith("Last read "));

        // As with bookmarks, clearing the history needs two confirmations.
        AppRunner.clickMenuItem(activity, R.id.menu_clear_history);
        AppRunner.confirmDialog();
        AppRunner.confirmDialog();
        assertEquals("Read history cleared", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Read History", "0"), AppRunner.screenTexts(activity));
    }

    @Test
    public void removingInDetailsRefreshesThePageOrLeavesTheBookmarksPager() {
        // The bookmarks are saved to the database before the activity starts, so the lists load
        // them from the start.
        AppRunner.hadith(5).createBookmark();
        AppRunner.hadith(12).createBookmark();
        AppRunner.hadith(17).createBookmark();
        MainActivity activity = AppRunner.start(new Intent(Intent.ACTION_MAIN)).get();
        AppRunner.clickRow(activity.findViewById(R.id.rvCollections), 2);
        AppRunner.clickRow(list(activity), 0);
        removeBookmark(activity);
        assertEquals("Bookmark removed", ShadowToast.getTextOfLatestToast());
        // In the collection's pager the page stays shown after removal: the counter reads 1/4 and
        // the label is gone.
        assertEquals("1/4", AppRunner.text(activity.findViewById(R.id.fragmentContainer), R.id.tvPageResultsCount));
        assertFalse(AppRunner.screenTexts(activity).contains("Bookmarked"));

        open(activity, R.id.navBookmarks);
        // The IDs are kept from before the removals so the test knows which bookmark should
        // remain.
        long[] ids = AppRunner.ids(list(activity));

        // In the bookmarks pager a removal reloads it: the counter drops to 1/1 and the other
        // bookmark is shown.
        AppRunner.clickRow(list(activity), 0);
        removeBookmark(activity);
        assertEquals("Bookmark removed", ShadowToast.getTextOfLatestToast());
        assertEquals("1/1", AppRunner.text(activity.findViewById(R.id.fragmentContainer), R.id.tvPageResultsCount));
        assertTrue(AppRunner.screenTexts(activity).contains(AppRunner.hadith((int) ids[1]).getReference()));
        AppRunner.pressBack(activity);
        assertArrayEquals(new long[]{ids[1]}, AppRunner.ids(list(activity)));

        AppRunner.clickRow(list(activity), 0);
        // Removing the last bookmark leaves the pager for the empty bookmarks list and shows a
        // toast.
        removeBookmark(activity);
        assertTrue(AppRunner.shownFragment(activity) instanceof HadithListFragment);
        assertTrue(ShadowToast.showedToast("No more bookmarks"));
        assertEquals(Arrays.asList("Bookmarks", "0"), AppRunner.screenTexts(activity));
    }

    private static void open(MainActivity activity, int drawerEntry) {
        activity.findViewById(drawerEntry).performClick();
        AppRunner.settle();
    }

    /**
     * The menu item, the confirmation, and then half a second of clock time before the caller
     * checks the screen.
     */
    private static void removeBookmark(MainActivity activity) {
        AppRunner.clickMenuItem(activity, R.id.menu_remove_bookmark);
        AppRunner.confirmDialog();
        AppRunner.wait(Duration.ofMillis(500));
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.rvHadiths);
    }
}
