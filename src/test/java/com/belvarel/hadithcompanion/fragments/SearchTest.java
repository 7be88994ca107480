/*
 * Drives search end to end: each test starts the main activity, taps the search button, types
 * through AppRunner, then reads the subtitle, the result count and the row ids. The last test
 * calls performSearch directly with SEARCH list data. Expected results rest on the bundled
 * database, where "prayer" matches hadiths 5, 12 and 18, one in each collection. AppRunner.settle
 * runs pending work after clicks, so the screen shows the outcome before the asserts read it.
 */
package com.belvarel.hadithcompanion.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvarel.hadithcompanion.AppRunner;
import com.belvarel.hadithcompanion.MainActivity;
import com.belvarel.hadithcompanion.R;
import com.belvarel.hadithcompanion.enums.ListType;
import com.belvarel.hadithcompanion.models.ListData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search from each screen, through the main activity's search button and field, and the
 * rules of performSearch it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Set anew by start() before each test, so no search state carries from one test to the next.
     */
    private MainActivity activity;

    @Before
    public void start() {
        activity = AppRunner.start(new Intent(Intent.ACTION_MAIN)).get();
    }

    @Test
    public void searchFromTheCollectionsListsAllMatchesUntilTheFieldCloses() {
        // From the collections screen the search covers every collection, so all three "prayer"
        // hadiths count.
        openSearch();
        AppRunner.type(activity, "prayer");

        assertEquals("Search Results", text(R.id.tvPageSubTitle));
        assertEquals("3", text(R.id.tvPageResultsCount));
        // The rows are checked by collection label, one per collection, in the order of hadiths 5,
        // 12 and 18.
        assertEquals(Arrays.asList("Sahih al-Bukhari", "An-Nawawi's Forty Hadith", "Forty Hadith Qudsi"),
                collectionLabels(activity.findViewById(R.id.rvHadiths)));

        // Back closes the search field and stays on the collection screen instead of leaving it.
        AppRunner.pressBack(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.searchField).getVisibility());
        assertTrue(AppRunner.shownFragment(activity) instanceof CollectionFragment);
    }

    @Test
    public void searchKeepsToTheCollectionOrBookItStartsIn() {
        // Row 0 is Sahih al-Bukhari, so the search that follows keeps to that collection and only
        // hadith 5 matches.
        AppRunner.clickRow(activity.findViewById(R.id.rvCollections), 0);
        openSearch();
        AppRunner.type(activity, "prayer");
        assertEquals("Sahih al-Bukhari Results", text(R.id.tvPageSubTitle));
        assertArrayEquals(new long[]{5}, ids());

        // A result opens in the details under the result subtitle.
        AppRunner.clickRow(activity.findViewById(R.id.rvHadiths), 0);
        // The details show the singular subtitle and the position among the results, 1 of 1.
        assertEquals("Search Result", text(R.id.tvPageSubTitle));
        assertEquals("1/1", text(R.id.tvPageResultsCount));
        // The first back returns to the results; the second closes the search and shows the books
        // list again.
        AppRunner.pressBack(activity);
        AppRunner.pressBack(activity);
        assertTrue(AppRunner.shownFragment(activity) instanceof BooksFragment);

        // Inside a book's list only that book counts: Revelation has no prayer.
        AppRunner.clickRow(activity.findViewById(R.id.rvBooks), 0);
        openSearch();
        AppRunner.type(activity, "prayer");
        // The count reads 0 while the field is still open.
        assertEquals("0", text(R.id.tvPageResultsCount));
    }

    @Test
    public void typingNarrowsAndLeavingReloadsTheListItStartedIn() {
        // Row 1 is An-Nawawi's Forty Hadith, whose list shows 6 hadiths.
        AppRunner.clickRow(activity.findViewById(R.id.rvCollections), 1);
        assertEquals("6", text(R.id.tvPageResultsCount));
        HadithListFragment list = (HadithListFragment) AppRunner.shownFragment(activity);

        openSearch();
        AppRunner.type(activity, "prayer");
        assertEquals("An-Nawawi's Forty Hadith Results", text(R.id.tvPageSubTitle));
        assertArrayEquals(new long[]{12}, ids());
        // Adding a word narrows the results: no hadith in this collection matches "prayer
        // between".
        AppRunner.type(activity, "prayer between");
        assertEquals("0", text(R.id.tvPageResultsCount));

        // A change of case alone starts no new load, so the count stays shown.
        ((EditText) activity.findViewById(R.id.searchField)).setText("PRAYER BETWEEN");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvPageResultsCount).getVisibility());
        AppRunner.settle();

        // Clearing the text does not restore the full list; the count stays at 0 until the field
        // is closed.
        AppRunner.type(activity, "");
        assertEquals("0", text(R.id.tvPageResultsCount));

        AppRunner.pressBack(activity);
        // This is the same fragment instance as before the search; it reloads its 6 rows and hides
        // the subtitle bar.
        assertEquals(list, AppRunner.shownFragment(activity));
        assertEquals("6", text(R.id.tvPageResultsCount));
        assertEquals(View.GONE, activity.findViewById(R.id.layoutPageSubtitle).getVisibility());
    }

    @Test
    public void bookmarksAndHistorySearchOnlyTheirHadiths() {
        // Bookmarks hold 5 and 1 and history holds 18. Of these, only 5 and 18 contain "prayer",
        // so each screen's search returns its own match and not all three.
        AppRunner.bookmark(5, 1000);
        AppRunner.bookmark(1, 2000);
        AppRunner.read(18, 1000);

        // After the bottom navigation switches lists, the search subtitle takes that list's name.
        activity.findViewById(R.id.navBookmarks).performClick();
        AppRunner.settle();
        openSearch();
        AppRunner.type(activity, "prayer");
        assertEquals("Bookmarks Results", text(R.id.tvPageSubTitle));
        assertArrayEquals(new long[]{5}, ids());

        activity.findViewById(R.id.navHistory).performClick();
        AppRunner.settle();
        openSearch();
        AppRunner.type(activity, "prayer");
        assertEquals("Read History Results", text(R.id.tvPageSubTitle));
        assertArrayEquals(new long[]{18}, ids());
    }

    @Test
    public void performSearchMatchesTheTextAndItsNormalizedArabic() {
        // English, Urdu, and Arabic with or without its diacritics and hamza or ya forms
        assertArrayEquals(new int[]{5, 12, 18}, search("prayer"));
        assertArrayEquals(new int[]{5, 12, 18}, search("نماز"));
        assertArrayEquals(new int[]{1, 11}, search("بِالنِّيَّاتِ"));
        assertArrayEquals(new int[]{1, 11}, search("بالنيات"));
        assertArrayEquals(new int[]{1, 9, 11}, search("إنما"));
        assertArrayEquals(new int[]{7, 15, 16}, search("يؤمن"));
        // Quotes stay inside the MATCH text: double ones are dropped, single ones are kept.
        assertArrayEquals(new int[]{5, 12, 18}, search("\"prayer\""));
        assertEquals(11, search("Allah's Messenger").length);
        // No text, no search
        assertNull(search(""));
    }

    /**
     * Passes 0 as the collection with the SEARCH type; the expected hits above span all three
     * collections.
     */
    private static int[] search(String text) {
        return HadithListFragment.performSearch(new ListData(text, 0, 0, true, ListType.SEARCH));
    }

    /**
     * Taps the search button and lets the field appear before anything is typed.
     */
    private void openSearch() {
        activity.findViewById(R.id.searchButton).performClick();
        AppRunner.settle();
    }

    private String text(int id) {
        // Looks the id up from the window's decor view, so any view on screen can be read, not
        // only the current fragment's.
        return AppRunner.text(activity.getWindow().getDecorView(), id);
    }

    private long[] ids() {
        return AppRunner.ids(activity.findViewById(R.id.rvHadiths));
    }

    /**
     * One label per adapter item, in adapter order.
     */
    private static List<String> collectionLabels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            labels.add(AppRunner.text(AppRunner.rowView(list, i), R.id.tvCollectionLabel));
        }
        return labels;
    }
}
