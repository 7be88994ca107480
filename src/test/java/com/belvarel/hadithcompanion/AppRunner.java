package com.belvarel.hadithcompanion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvarel.hadithcompanion.models.Bookmark;
import com.belvarel.hadithcompanion.models.Hadith;
import com.belvarel.hadithcompanion.models.Hadith_Table;
import com.belvarel.hadithcompanion.models.ReadHistory;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Starts the main activity as Android would (App has already started) and runs the app's
 * background tasks and main-thread messages until both are done.
 */
public final class AppRunner {
    private static PausedExecutorService background;

    private AppRunner() {
    }

    public static ActivityController<MainActivity> start(Intent intent) {
        background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return controller;
    }

    /**
     * Runs queued AsyncTasks on their background thread and the main looper's due messages until
     * neither has work left. Delayed messages wait for the clock (ShadowLooper.idleFor).
     */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        do {
            main.idle();
        } while (background.runAll() > 0 || !main.isIdle());
    }

    /**
     * Scrolls the list to the row, then taps (or long-presses) it and settles.
     */
    public static void clickRow(RecyclerView list, int position) {
        rowView(list, position).performClick();
        settle();
    }

    public static void longClickRow(RecyclerView list, int position) {
        rowView(list, position).performLongClick();
        settle();
    }

    public static View rowView(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Chooses an item of the activity's options menu, as a tap on it does, and settles.
     */
    public static void clickMenuItem(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        settle();
    }

    /**
     * Taps the positive button of the dialog shown last, and settles.
     */
    public static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Presses back and lets a list that comes back scroll to the row it opened (its delayed
     * scroll would otherwise undo a following rowView).
     */
    public static void pressBack(Activity activity) {
        activity.onBackPressed();
        settle();
        wait(Duration.ofMillis(500));
    }

    /**
     * Lets the clock run, as when a screen stays shown, and settles.
     */
    public static void wait(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        settle();
    }

    public static Fragment shownFragment(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Types into the main activity's search field, as a user does, and settles.
     */
    public static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.searchField)).setText(text);
        settle();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The hadith IDs of a hadith list's rows.
     */
    public static long[] ids(RecyclerView list) {
        long[] ids = new long[list.getAdapter().getItemCount()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = list.getAdapter().getItemId(i);
        }
        return ids;
    }

    /**
     * The hadith with its bookmark and read history loaded.
     */
    public static Hadith hadith(int id) {
        Hadith hadith = SQLite.select().from(Hadith.class).where(Hadith_Table.ID.eq(id)).querySingle();
        hadith.loadDetails();
        return hadith;
    }

    public static void bookmark(int hadithID, long createdOn) {
        Bookmark bookmark = new Bookmark();
        bookmark.setHadithID(hadithID);
        bookmark.setCreatedOn(new Date(createdOn));
        bookmark.save();
    }

    public static void read(int hadithID, long modifiedOn) {
        ReadHistory read = new ReadHistory();
        read.setHadithID(hadithID);
        read.setCreatedOn(new Date(modifiedOn));
        read.setModifiedOn(new Date(modifiedOn));
        read.save();
    }

    /**
     * The texts that the screen below the toolbar shows.
     */
    public static List<String> screenTexts(Activity activity) {
        return visibleTexts(activity.findViewById(R.id.fragmentContainer));
    }

    /**
     * The texts that are shown below a view, in layout order.
     */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Pages of a pager beside the shown one are laid out off the screen.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
