/*
 * Robolectric tests that give MainActivity VIEW intents for URLs under one site and check the
 * screen each link leads to and the back stack left behind. A path names a collection, a
 * collection and book number after a slash, or a collection and hadith number after a colon. The
 * back steps expected show the details, hadith list, book list and collections stacked in that
 * order. Links delivered through newIntent are covered, and so is a recreation, which must not
 * open the linked hadith twice.
 */
package com.belvarel.hadithcompanion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.belvarel.hadithcompanion.fragments.BooksFragment;
import com.belvarel.hadithcompanion.fragments.CollectionFragment;
import com.belvarel.hadithcompanion.fragments.HadithListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * A VIEW intent names a hadith, book or collection, and CollectionFragment opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private static final String SITE = "https://hadith.example.org/";

    @Test
    public void aHadithLinkOpensItsDetailsAboveItsBookAndCollection() {
        // Hadith 8 is the first of Belief's three hadiths, hence the counter 1/3.
        MainActivity activity = AppRunner.start(link("bukhari:8")).get();

        assertEquals(Arrays.asList("Belief", "1/3"), AppRunner.screenTexts(activity).subList(0, 2));
        assertTrue(AppRunner.screenTexts(activity).contains("Sahih al-Bukhari 8"));
        // Each back removes one level: details, then Belief's hadith list, then Bukhari's books,
        // then the collections.
        AppRunner.pressBack(activity);
        assertEquals(Arrays.asList("Belief", "3"), AppRunner.screenTexts(activity).subList(0, 2));
        AppRunner.pressBack(activity);
        assertEquals("Sahih al-Bukhari", activity.getTitle().toString());
        assertTrue(AppRunner.shownFragment(activity) instanceof BooksFragment);
        AppRunner.pressBack(activity);
        assertTrue(AppRunner.shownFragment(activity) instanceof CollectionFragment);
    }

    @Test
    public void aLinkedHadithOpensOnceAcrossARecreation() {
        ActivityController<MainActivity> app = AppRunner.start(link("nawawi40:5"));
        // recreate rebuilds the activity with the same intent, yet two backs reach the book list,
        // so only one details page was stacked.
        app.recreate();
        MainActivity activity = app.get();
        AppRunner.settle();
        assertEquals(Arrays.asList("The Forty Hadith", "3/6"), AppRunner.screenTexts(activity).subList(0, 2));

        AppRunner.pressBack(activity);
        assertTrue(AppRunner.shownFragment(activity) instanceof HadithListFragment);
        AppRunner.pressBack(activity);
        assertTrue(AppRunner.shownFragment(activity) instanceof BooksFragment);
    }

    @Test
    public void bookAndCollectionLinksOpenTheirListsWhateverTrailingSlashes() {
        // Extra trailing slashes are ignored: qudsi40/1// opens book 1 of that collection with its
        // 4 hadiths.
        ActivityController<MainActivity> app = AppRunner.start(link("qudsi40/1//"));
        MainActivity activity = app.get();
        assertEquals("Forty Hadith Qudsi", activity.getTitle().toString());
        assertEquals(Arrays.asList("The Forty Hadith Qudsi", "4"), AppRunner.screenTexts(activity).subList(0, 2));
        AppRunner.pressBack(activity);
        assertTrue(AppRunner.shownFragment(activity) instanceof BooksFragment);

        app.newIntent(link("bukhari/"));
        AppRunner.settle();
        assertEquals("Sahih al-Bukhari", activity.getTitle().toString());
        assertEquals(Arrays.asList("1", "Revelation", "كتاب بدء الوحى"), AppRunner.screenTexts(activity).subList(0, 3));
        // One entry only, so the new collection's list does not pile on the previous link's
        // screens.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void anUnknownLinkLeavesTheCollectionsAndALinkIsHandledOnce() {
        // bukhari:4 opens nothing here, so the collections stay shown with their usual title.
        ActivityController<MainActivity> app = AppRunner.start(link("bukhari:4"));
        MainActivity activity = app.get();
        assertTrue(AppRunner.shownFragment(activity) instanceof CollectionFragment);
        assertEquals("Hadith Collections", activity.getTitle().toString());

        // A later link is still handled, and two backs empty the back stack, showing the first
        // link added no entry.
        app.newIntent(link("nawawi40/1"));
        AppRunner.settle();
        assertTrue(AppRunner.shownFragment(activity) instanceof HadithListFragment);
        AppRunner.pressBack(activity);
        AppRunner.pressBack(activity);
        assertTrue(AppRunner.shownFragment(activity) instanceof CollectionFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    private static Intent link(String path) {
        // SITE ends in a slash, so the path is appended as is.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(SITE + path));
    }
}
