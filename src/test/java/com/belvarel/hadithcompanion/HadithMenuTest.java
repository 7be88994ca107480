/*
 * Robolectric tests for the options menu items that act on one hadith: share, add or remove
 * bookmark, copy, and open in another app. Each test opens the one-book collection through
 * openNawawi, which starts a fresh activity and stores it in the field the other helpers read,
 * then selects a row by long press or opens the details pager. Menu state is read from
 * Robolectric's shadow options menu as a list of visibility flags. The share intent is read back
 * out of the ShareActionProvider's chooser model by reflection, and other apps are made to open a
 * URL through the shadow package manager.
 */
package com.belvarel.hadithcompanion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvarel.hadithcompanion.fragments.CollectionFragment;
import com.belvarel.hadithcompanion.fragments.HadithListFragment;
import com.belvarel.hadithcompanion.models.Hadith;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * The hadith menu of a selected row and of the details pager.
 */
@RunWith(RobolectricTestRunner.class)
public class HadithMenuTest {
    /**
     * The order of the flags in shownItems: share, add bookmark, remove bookmark, copy, open.
     */
    private static final int[] HADITH_ITEMS = {R.id.menu_share, R.id.menu_add_bookmark, R.id.menu_remove_bookmark,
            R.id.menu_copy, R.id.menu_openexternal};

    private MainActivity activity;

    @Test
    public void longPressSelectsARowUntilATapOrBack() {
        RecyclerView list = openNawawi();

        AppRunner.longClickRow(list, 1);
        assertTrue(AppRunner.rowView(list, 1).isSelected());
        // Row 1 is not bookmarked, so add shows and remove does not.
        assertEquals("[true, true, false, true, true]", shownItems());

        AppRunner.clickRow(list, 0);
        assertFalse(AppRunner.rowView(list, 1).isSelected());
        // A tap on another row clears the selection and hides every item, and does not open the
        // details.
        assertEquals("[false, false, false, false, false]", shownItems());
        assertTrue(AppRunner.shownFragment(activity) instanceof HadithListFragment);

        AppRunner.longClickRow(list, 0);
        // Back first drops the selection; only a second back leaves the list.
        AppRunner.pressBack(activity);
        assertFalse(AppRunner.rowView(list, 0).isSelected());
        assertEquals("[false, false, false, false, false]", shownItems());
        assertTrue(AppRunner.shownFragment(activity) instanceof HadithListFragment);

        AppRunner.pressBack(activity);
        assertTrue(AppRunner.shownFragment(activity) instanceof CollectionFragment);
    }

    @Test
    public void bookmarkItemFitsTheSelectedRow() {
        // Hadith 12, row 1 of the Nawawi list, is bookmarked first, so remove shows instead of
        // add.
        AppRunner.hadith(12).createBookmark();
        RecyclerView list = openNawawi();

        AppRunner.longClickRow(list, 1);
        assertEquals("[true, false, true, true, true]", shownItems());

        activity.findViewById(R.id.navBookmarks).performClick();
        AppRunner.settle();
        // In the bookmarks list the bookmark made above is row 0, and the menu again offers
        // remove.
        AppRunner.longClickRow(list(), 0);
        assertEquals("[true, false, true, true, true]", shownItems());
    }

    @Test
    public void selectedRowIsSharedCopiedAndOpened() {
        RecyclerView list = openNawawi();
        // Lets a browser open the URL the open item is expected to use.
        resolveElsewhere("https://hadith.example.org/nawawi40:3", "org.example.browser");

        AppRunner.longClickRow(list, 1);
        // Share and copy both carry the hadith's toString text.
        String text = AppRunner.hadith(12).toString();
        Intent share = shareIntent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));

        AppRunner.clickMenuItem(activity, R.id.menu_copy);
        assertEquals(text, clipboardText());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        AppRunner.clickMenuItem(activity, R.id.menu_openexternal);
        // Open goes through a chooser whose inner intent names the registered browser's package.
        Intent view = chosen();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://hadith.example.org/nawawi40:3", view.getDataString());
        assertEquals("org.example.browser", view.getPackage());
    }

    @Test
    public void detailsMenuSharesCopiesAndOpensTheShownHadith() {
        AppRunner.clickRow(openNawawi(), 0);
        ViewPager pager = AppRunner.shownFragment(activity).getView().findViewById(R.id.viewPager);
        // Index 2 shows hadith 13, which the menu should now act on.
        pager.setCurrentItem(2, false);
        AppRunner.settle();

        String text = AppRunner.hadith(13).toString();
        assertEquals("[true, true, false, true, true]", shownItems());
        assertEquals(text, shareIntent().getStringExtra(Intent.EXTRA_TEXT));
        AppRunner.clickMenuItem(activity, R.id.menu_copy);
        assertEquals(text, clipboardText());

        // Only this app opens the hadith's URL.
        List<ResolveInfo> viewers = activity.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_VIEW, Uri.parse(AppRunner.hadith(13).getUrl())), 0);
        assertEquals(activity.getPackageName(), viewers.get(0).activityInfo.packageName);
        assertEquals(1, viewers.size());
        // With no other app able to open it, open starts nothing and shows a toast instead.
        AppRunner.clickMenuItem(activity, R.id.menu_openexternal);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No app found to open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openOffersEveryOtherAppButThisOne() {
        RecyclerView list = openNawawi();
        // The app's own deep-link filter matches the URL too.
        resolveElsewhere("https://hadith.example.org/nawawi40:1", "org.example.browser", "org.example.reader");

        AppRunner.longClickRow(list, 0);
        AppRunner.clickMenuItem(activity, R.id.menu_openexternal);

        // The chooser's main intent holds the first other package and its initial intents the
        // rest; this app's own package is in neither.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        List<String> offered = new ArrayList<>();
        offered.add(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
        for (Parcelable initial : chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
            offered.add(((Intent) initial).getPackage());
        }
        assertEquals(List.of("org.example.browser", "org.example.reader"), offered);
    }

    @Test
    public void hadithTextPutsEachPartAboveItsTextAndSkipsWhatIsMissing() {
        Hadith h = AppRunner.hadith(11);
        h.setChain("chain");
        h.setArabicText("arabic");
        h.setArabicGrade(" arabic grade ");
        h.setNarratedBy("narrator");
        h.setEnglishTranslation("english");
        h.setEnglishGrade(null);
        h.setUrduSanad(null);
        h.setUrduTranslation("<b>urdu</b>");
        // Chain and Arabic text share one block, as do narrator and English; each block ends in a
        // blank line, the grade is trimmed, and the null English grade and Urdu sanad add nothing.
        assertEquals("chain\narabic\n\narabic grade\n\nnarrator\nenglish\n\n<b>urdu\n\n"
                + "An-Nawawi's Forty Hadith 1\n\nhttps://hadith.example.org/nawawi40:1\n", h.toString());

        // A reference without the collection's title gets the title above it.
        h.setChain(null);
        h.setArabicText(null);
        h.setArabicGrade(null);
        h.setNarratedBy(null);
        h.setUrduTranslation(null);
        h.setReference("No. 1");
        h.setUrl(null);
        // With only English and a bare reference left, the collection title goes on its own line
        // above "No. 1", and the null URL adds no line.
        assertEquals("english\n\nAn-Nawawi's Forty Hadith\nNo. 1\n\n", h.toString());
    }

    private RecyclerView openNawawi() {
        // A fresh activity on each call; row 1 of the collections is the one-book collection,
        // whose hadith list opens at once.
        activity = AppRunner.start(new Intent(Intent.ACTION_MAIN)).get();
        AppRunner.clickRow(list(), 1);
        return list();
    }

    private RecyclerView list() {
        View view = AppRunner.shownFragment(activity).getView();
        // Returns the hadith list when the shown fragment has one, else the collections list, so
        // openNawawi can use it before and after the tap.
        return view.findViewById(view.findViewById(R.id.rvHadiths) != null ? R.id.rvHadiths : R.id.rvCollections);
    }

    /**
     * Which of share, add bookmark, remove bookmark, copy and open the options menu shows.
     */
    private String shownItems() {
        Menu menu = shadowOf(activity).getOptionsMenu();
        List<Boolean> shown = new ArrayList<>();
        for (int id : HADITH_ITEMS) {
            MenuItem item = menu.findItem(id);
            // An item missing from the menu counts as hidden, so a flag is true only for an item
            // present and visible.
            shown.add(item != null && item.isVisible());
        }
        return shown.toString();
    }

    /**
     * The intent that the share item's provider was given.
     */
    private Intent shareIntent() {
        MenuItem share = shadowOf(activity).getOptionsMenu().findItem(R.id.menu_share);
        ShareActionProvider provider = (ShareActionProvider) MenuItemCompat.getActionProvider(share);
        // The provider's intent lives in an ActivityChooserModel fetched by its context and
        // history file name; getting that model through the same private fields and calling
        // getIntent reads back what the app set.
        Object model = ReflectionHelpers.callStaticMethod(
                ShareActionProvider.class.getClassLoader(), "androidx.appcompat.widget.ActivityChooserModel", "get",
                ClassParameter.from(Context.class, ReflectionHelpers.getField(provider, "mContext")),
                ClassParameter.from(String.class, ReflectionHelpers.getField(provider, "mShareHistoryFileName")));
        return ReflectionHelpers.callInstanceMethod(model, "getIntent");
    }

    private String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Takes the first item of the primary clip; this throws if nothing was copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * The intent inside the chooser that "open" started.
     */
    private Intent chosen() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Fails unless open started a chooser; the hadith's intent is the chooser's EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Lets an activity of each package open the URL.
     */
    private void resolveElsewhere(String url, String... packageNames) {
        for (String packageName : packageNames) {
            // One ResolveInfo per package, each with an activity named after it, all answering a
            // VIEW intent for this URL.
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = packageName;
            info.activityInfo.name = packageName + ".Viewer";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
        }
    }
}
