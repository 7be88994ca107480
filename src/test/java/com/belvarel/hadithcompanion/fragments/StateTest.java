/*
 * Recreates the main activity through its Robolectric controller and checks that the details pager
 * and a searching bookmarks list come back as they were. Each test drives the screen, calls
 * recreate, which swaps in the new activity and settles pending work, and then asserts on the
 * rebuilt views. The second test deletes a bookmark row before recreating, so a count that still
 * includes it shows the list came back from saved state and not from a new query.
 */
package com.belvarel.hadithcompanion.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.belvarel.hadithcompanion.AppRunner;
import com.belvarel.hadithcompanion.MainActivity;
import com.belvarel.hadithcompanion.R;
import com.belvarel.hadithcompanion.models.Bookmark;
import com.belvarel.hadithcompanion.models.Bookmark_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The lists' and details' @State fields survive the activity being recreated.
 */
@RunWith(RobolectricTestRunner.class)
public class StateTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = AppRunner.start(new Intent(Intent.ACTION_MAIN));
        activity = controller.get();
    }

    @Test
    public void detailsComeBackAtTheSamePage() {
        // This opens Sahih al-Bukhari, then its first book, then that book's first hadith, whose
        // details page through the book's 4 hadiths.
        AppRunner.clickRow(activity.findViewById(R.id.rvCollections), 0);
        AppRunner.clickRow(activity.findViewById(R.id.rvBooks), 0);
        AppRunner.clickRow(activity.findViewById(R.id.rvHadiths), 0);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        AppRunner.settle();

        recreate();

        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("3/4", text(R.id.tvPageResultsCount));
        // Back from the details lands on the book's list, Revelation with its 4 hadiths, so that
        // list's state also survived.
        AppRunner.pressBack(activity);
        assertEquals("Revelation", text(R.id.tvPageSubTitle));
        assertEquals("4", text(R.id.tvPageResultsCount));
    }

    @Test
    public void aSearchingListKeepsItsRowsAndSearchWithoutQueryingAgain() {
        // Both 5 and 12 contain "prayer", so the search shows 2 before the delete.
        AppRunner.hadith(5).createBookmark();
        AppRunner.hadith(12).createBookmark();
        activity.findViewById(R.id.navBookmarks).performClick();
        AppRunner.settle();
        activity.findViewById(R.id.searchButton).performClick();
        AppRunner.type(activity, "prayer");
        assertEquals("2", text(R.id.tvPageResultsCount));
        // Gone from the table, but a list that does not query again still holds it.
        SQLite.delete(Bookmark.class).where(Bookmark_Table.hadithID.eq(12)).execute();

        recreate();

        assertEquals("Bookmarks Results", text(R.id.tvPageSubTitle));
        assertEquals("2", text(R.id.tvPageResultsCount));
        assertEquals("prayer", text(R.id.searchField));
        // The restored list still answers the field: typing searches, leaving reloads.
        AppRunner.type(activity, "prayer islam");
        // Typing runs a real query, which now sees only bookmark 5. Leaving the search reloads the
        // plain bookmarks list, which also has 1 row.
        assertEquals("1", text(R.id.tvPageResultsCount));
        AppRunner.pressBack(activity);
        assertEquals("Bookmarks", text(R.id.tvPageSubTitle));
        assertEquals("1", text(R.id.tvPageResultsCount));
    }

    /**
     * recreate replaces the activity, so the field must be read again or later lookups would reach
     * the destroyed one.
     */
    private void recreate() {
        controller.recreate();
        activity = controller.get();
        AppRunner.settle();
    }

    private String text(int id) {
        return AppRunner.text(activity.getWindow().getDecorView(), id);
    }
}
