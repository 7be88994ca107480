/*
 * Robolectric tests that drive MainActivity by tapping a collection row, then a book row, then a
 * hadith row, and check the fragment shown, the title and the row texts at each step. Every test
 * reaches the activity through start(), which the open helpers call in a chain: openBook calls
 * openCollection, which calls start. The activity field is the state the helpers share. The pager,
 * list and text helpers look inside the fragment shown at the moment of the call, so they must run
 * after the step that shows it. Read history is checked straight in the database with a DBFlow
 * query.
 */
package com.belvarel.hadithcompanion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvarel.hadithcompanion.enums.ListType;
import com.belvarel.hadithcompanion.fragments.BooksFragment;
import com.belvarel.hadithcompanion.fragments.CollectionFragment;
import com.belvarel.hadithcompanion.fragments.HadithDetailsFragment;
import com.belvarel.hadithcompanion.fragments.HadithListFragment;
import com.belvarel.hadithcompanion.fragments.adapter.MyHadithRecyclerViewAdapter;
import com.belvarel.hadithcompanion.fragments.adapter.MyHadithSummaryRecyclerViewAdapter;
import com.belvarel.hadithcompanion.models.Hadith;
import com.belvarel.hadithcompanion.models.ReadHistory;
import com.belvarel.hadithcompanion.models.ReadHistory_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Browsing from the collection list down to the details pager, and the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {
    /**
     * Three seconds is the shortest display the read-history tests expect to be recorded, so
     * waiting this long after a swipe should leave a history row for the page.
     */
    private static final Duration SHOWN_LONG_ENOUGH = Duration.ofSeconds(3);

    /**
     * Null until start() first runs; every helper then works on this one activity.
     */
    private MainActivity activity;

    @Test
    public void collectionWithSeveralBooksOpensItsBookList() {
        // Row 0 is Sahih al-Bukhari, whose three books are listed below as number, English title
        // and Arabic title each, nine texts in all.
        openCollection(0);

        assertTrue(AppRunner.shownFragment(activity) instanceof BooksFragment);
        assertEquals("Sahih al-Bukhari", activity.getTitle().toString());
        assertEquals(Arrays.asList("1", "Revelation", "كتاب بدء الوحى", "2", "Belief", "كتاب الإيمان",
                "3", "Knowledge", "كتاب العلم"), AppRunner.visibleTexts(list(R.id.rvBooks)));
    }

    // The one-book shortcut
    @Test
    public void collectionWithOneBookOpensItsHadithListDirectly() {
        // Row 1 has a single book, so no book list appears; pressing back returns straight to the
        // collections, showing the skipped step left nothing to go back to.
        openCollection(1);

        assertTrue(AppRunner.shownFragment(activity) instanceof HadithListFragment);
        assertEquals("An-Nawawi's Forty Hadith", activity.getTitle().toString());
        assertEquals(6, list(R.id.rvHadiths).getAdapter().getItemCount());
        AppRunner.pressBack(activity);
        assertTrue(AppRunner.shownFragment(activity) instanceof CollectionFragment);
    }

    @Test
    public void bookOpensItsHadithListWithItsTitleAndCount() {
        // openBook always goes through collection 0, so book 1 is Bukhari's second book, Belief.
        openBook(1);

        assertEquals("Sahih al-Bukhari", activity.getTitle().toString());
        // The subtitle holds the book's title and its hadith count, and the count matches the
        // three rows of the list.
        assertEquals(Arrays.asList("Belief", "3"), AppRunner.visibleTexts(
                AppRunner.shownFragment(activity).getView().findViewById(R.id.layoutPageSubtitle)));
        assertEquals(3, list(R.id.rvHadiths).getAdapter().getItemCount());
    }

    @Test
    public void rowsFillFromTheirHadith() {
        // Hadith 12 is the second row of the one-book collection, after hadith 11, so bookmarking
        // it and marking it read before the list opens lets row 1 show both statuses.
        Hadith read = AppRunner.hadith(12);
        read.createBookmark();
        read.markRead();
        openCollection(1);

        // Row 0, hadith 11, is neither read nor bookmarked, so it shows only its five texts.
        View first = AppRunner.rowView(list(R.id.rvHadiths), 0);
        Hadith h = AppRunner.hadith(11);
        assertEquals(Arrays.asList(h.getArabicText(), h.getNarratedBy(), h.getEnglishTranslation(),
                "Sahih - al-Bukhari and Muslim", "صَحِيحٌ - رَوَاهُ الْبُخَارِيُّ وَمُسْلِمٌ"),
                AppRunner.visibleTexts(first));
        // Arabic, narrator, English, the two grades, then the read status and the bookmark icon.
        List<String> second = AppRunner.visibleTexts(AppRunner.rowView(list(R.id.rvHadiths), 1));
        // Index 5 and 6 follow the five texts; only the prefix of the read status is checked, the
        // rest is not pinned down.
        assertTrue(second.toString(), second.get(5).startsWith("Last read "));
        assertEquals("Bookmarked", second.get(6));
    }

    @Test
    public void aRowReboundWhileItsHadithLoadsShowsTheHadithOfItsLatestBind() {
        // The activity only supplies a context for the row view; the adapter is built by hand over
        // ids 1 and 2.
        start();
        // AsyncTask work is routed to this paused executor, so each queued task runs only when the
        // test calls runNext or runAll, which fixes the order the loads finish in.
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        RecyclerView.Adapter rows = new MyHadithSummaryRecyclerViewAdapter(new int[]{1, 2}, null, false, ListType.LISTING);
        RecyclerView.ViewHolder holder = rows.onCreateViewHolder(new FrameLayout(activity), 0);

        // Binding row 0 and then row 1 on the same holder mimics a recycled view rebound while its
        // first load is still pending.
        rows.onBindViewHolder(holder, 0);
        rows.onBindViewHolder(holder, 1);
        // Hadith 1's load ends first, then the holder goes back to row 0 before hadith 2's ends.
        loads.runNext();
        // Idling the main looper lets the finished task's result reach the main thread before the
        // holder is rebound.
        shadowOf(Looper.getMainLooper()).idle();
        rows.onBindViewHolder(holder, 0);
        loads.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // The holder's last bind was row 0, so it must show hadith 1 even though hadith 2's load
        // finished later.
        assertEquals(AppRunner.hadith(1).getEnglishTranslation(), AppRunner.text(holder.itemView, R.id.tvEnglishText));
    }

    @Test
    public void aFullRowShowsTheHadithOfItsID() {
        start();
        // One id, 2, so row 0 of this adapter is hadith 2 and its reference must read "Sahih
        // al-Bukhari 2".
        RecyclerView.Adapter rows = new MyHadithRecyclerViewAdapter(new int[]{2}, null, false, ListType.LISTING);
        RecyclerView.ViewHolder holder = rows.onCreateViewHolder(new FrameLayout(activity), 0);

        rows.onBindViewHolder(holder, 0);
        assertEquals("Sahih al-Bukhari 2", AppRunner.text(holder.itemView, R.id.tvReference));
    }

    @Test
    public void emptyOrMissingGradesAreHidden() {
        // Book 0 of Bukhari holds four hadiths in order, so rows 0 and 3 are hadiths 1 and 4.
        openBook(0);

        // Hadith 1 has no grades, hadith 4 has empty ones.
        for (int row : new int[]{0, 3}) {
            View view = AppRunner.rowView(list(R.id.rvHadiths), row);
            // GONE rather than INVISIBLE, so a missing grade takes no room in the row.
            assertEquals(View.GONE, view.findViewById(R.id.tvEnglishGrade).getVisibility());
            assertEquals(View.GONE, view.findViewById(R.id.tvArabicGrade).getVisibility());
        }
    }

    @Test
    public void rowOpensTheDetailsPagerAtThatRow() {
        openBook(0);
        // Row 1 is hadith 2, the second of the book's four, hence the counter 2/4.
        AppRunner.clickRow(list(R.id.rvHadiths), 1);

        assertTrue(AppRunner.shownFragment(activity) instanceof HadithDetailsFragment);
        assertEquals("2/4", text(R.id.tvPageResultsCount));
        Hadith h = AppRunner.hadith(2);
        // The page joins chain and Arabic text, and Urdu sanad and translation, each pair by a
        // newline, and ends with the reference.
        assertEquals(Arrays.asList(h.getChain() + "\n" + h.getArabicText(), h.getNarratedBy(),
                h.getEnglishTranslation(), h.getUrduSanad() + "\n" + h.getUrduTranslation(),
                "Sahih al-Bukhari 2"), AppRunner.visibleTexts(pager()));

        // Page index 2 is the third page, so the counter reads 3/4 and the reference is hadith
        // 3's.
        swipeTo(2);
        assertEquals("3/4", text(R.id.tvPageResultsCount));
        assertTrue(AppRunner.visibleTexts(pager()).contains("Sahih al-Bukhari 3"));

        AppRunner.pressBack(activity);
        assertTrue(AppRunner.shownFragment(activity) instanceof HadithListFragment);
        // After back, the row that was opened, position 1, must be laid out and fully inside the
        // list, since the first true asks for complete visibility.
        LinearLayoutManager layout = (LinearLayoutManager) list(R.id.rvHadiths).getLayoutManager();
        View row = layout.findViewByPosition(1);
        assertTrue(row != null && layout.isViewPartiallyVisible(row, true, true));
    }

    @Test
    public void pageShowsGradesAndNoUrduWhenTheHadithHasNone() {
        openCollection(1);
        // Row 2 of the one-book collection is hadith 13, the third of six.
        AppRunner.clickRow(list(R.id.rvHadiths), 2);

        Hadith h = AppRunner.hadith(13);
        assertEquals("3/6", text(R.id.tvPageResultsCount));
        // With no Urdu text there is no Urdu line; the Arabic grade follows the Arabic text and
        // the English grade follows the English translation.
        assertEquals(Arrays.asList(h.getChain() + "\n" + h.getArabicText(),
                "صَحِيحٌ - رَوَاهُ الْبُخَارِيُّ وَمُسْلِمٌ", h.getNarratedBy(), h.getEnglishTranslation(),
                "Sahih - al-Bukhari and Muslim", "An-Nawawi's Forty Hadith 5"),
                AppRunner.visibleTexts(pager()));
    }

    @Test
    public void aPageShownThreeSecondsIsRecordedAsRead() {
        openBook(0);
        AppRunner.clickRow(list(R.id.rvHadiths), 0);

        // The first row, which the pager opens on without reporting a change.
        AppRunner.wait(Duration.ofSeconds(2));
        // Two seconds is under the three-second threshold, so hadith 1 has no history yet; one
        // more second reaches it.
        assertNull(history(1));
        AppRunner.wait(Duration.ofSeconds(1));
        assertTrue(history(1) != null);

        // A page left before 3 s is not recorded.
        swipeTo(1);
        // Page 1, hadith 2, is left after one second, while page 2, hadith 3, stays the full three
        // seconds.
        AppRunner.wait(Duration.ofSeconds(1));
        swipeTo(2);
        AppRunner.wait(SHOWN_LONG_ENOUGH);
        assertNull(history(2));
        assertTrue(history(3) != null);
    }

    @Test
    public void readingAgainMovesTheExistingHistoryRowButNotFromTheHistoryList() {
        // A history row for hadith 1 dated at the epoch, saved before the activity starts, so the
        // test can tell whether later reads change its modifiedOn.
        ReadHistory old = new ReadHistory();
        old.setHadithID(1);
        old.setCreatedOn(new Date(0));
        old.setModifiedOn(new Date(0));
        old.save();
        start();

        openFromDrawer(R.id.navHistory);
        AppRunner.clickRow(list(R.id.rvHadiths), 0);
        AppRunner.wait(SHOWN_LONG_ENOUGH);
        // Read from the history list, the row's modifiedOn stays at 0.
        assertEquals(0, history(1).getModifiedOn().getTime());

        openFromDrawer(R.id.navCollections);
        // The same hadith, first row of the first book, is now read from the book list.
        openBook(0);
        AppRunner.clickRow(list(R.id.rvHadiths), 0);
        AppRunner.wait(SHOWN_LONG_ENOUGH);
        // This time modifiedOn moves past 0, and the count of 1 shows the row was updated rather
        // than a second one added.
        assertTrue(history(1).getModifiedOn().getTime() > 0);
        assertEquals(1, SQLite.selectCountOf().from(ReadHistory.class).count());
    }

    @Test
    public void drawerToggleOpensTheDrawerWhoseEntriesOpenTheTopLists() {
        // Each drawer entry should leave its list shown and the drawer closed; the helper lets the
        // drawer slide shut before these checks.
        start();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);

        openFromDrawer(R.id.navBookmarks);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(AppRunner.shownFragment(activity) instanceof HadithListFragment);
        assertEquals("Bookmarks", activity.getTitle().toString());

        openFromDrawer(R.id.navHistory);
        assertEquals("Read History", activity.getTitle().toString());

        openFromDrawer(R.id.navCollections);
        assertTrue(AppRunner.shownFragment(activity) instanceof CollectionFragment);
        assertEquals("Hadith Collections", activity.getTitle().toString());
    }

    /**
     * Starts MainActivity with a MAIN intent the first time only, which lets a test save data
     * before the first call and keep one activity after it.
     */
    private void start() {
        if (activity == null) {
            activity = AppRunner.start(new Intent(Intent.ACTION_MAIN)).get();
        }
    }

    private void openCollection(int position) {
        start();
        // The position counts rows of the collections list, as shown before any tap.
        AppRunner.clickRow(list(R.id.rvCollections), position);
    }

    private void openBook(int position) {
        openCollection(0);
        AppRunner.clickRow(list(R.id.rvBooks), position);
    }

    /**
     * Taps the toolbar's drawer button, lets the drawer slide open, then taps the entry.
     */
    private void openFromDrawer(int entryId) {
        // Every ImageButton child of the toolbar is clicked, which reaches the navigation button
        // that toggles the drawer.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        slide(drawer);
        // Confirms the slide opened the drawer before the entry is tapped.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.findViewById(entryId).performClick();
        // A second slide lets the drawer close after the entry's tap.
        slide(drawer);
    }

    /**
     * Lets the drawer finish sliding: the slide moves on drawing, which the host does not do.
     */
    private static void slide(DrawerLayout drawer) {
        // The wait lets the slide's time pass, computeScroll then moves the drawer as far as its
        // scroller has got, in place of a draw pass, and settle runs what follows.
        AppRunner.wait(Duration.ofSeconds(1));
        drawer.computeScroll();
        AppRunner.settle();
    }

    /**
     * A swipe, without the slide animation that the host does not draw.
     */
    private void swipeTo(int page) {
        // False skips the smooth scroll, so the page changes at once.
        pager().setCurrentItem(page, false);
        AppRunner.settle();
    }

    private ViewPager pager() {
        // Looked up afresh on each call, since a step may replace the shown fragment.
        return AppRunner.shownFragment(activity).getView().findViewById(R.id.viewPager);
    }

    private RecyclerView list(int id) {
        return AppRunner.shownFragment(activity).getView().findViewById(id);
    }

    private String text(int id) {
        return AppRunner.text(AppRunner.shownFragment(activity).getView(), id);
    }

    private static ReadHistory history(int hadithId) {
        // querySingle returns the first row for the hadith, or null when it has never been
        // recorded.
        return SQLite.select().from(ReadHistory.class).where(ReadHistory_Table.hadithID.eq(hadithId)).querySingle();
    }
}
