/*
 * Static UI helpers that open a link in another app through a chooser, copy a hadith as plain
 * text, wipe the bookmark and read-history tables through DBFlow, and show short toasts reporting
 * bookmark and history results.
 */
package com.belvarel.hadithcompanion.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.belvarel.hadithcompanion.R;
import com.belvarel.hadithcompanion.models.Bookmark;
import com.belvarel.hadithcompanion.models.Hadith;
import com.belvarel.hadithcompanion.models.ReadHistory;

import java.util.ArrayList;
import java.util.List;

public class Utils {
    /**
     * Lists every activity that can view the URI and drops those in this app's own package, so the
     * link cannot loop back here. It then builds one package-targeted intent for each remaining
     * app.
     */
    public static void openUrlInAppExceptCurrentApp(Uri uri, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        List<ResolveInfo> resInfos = activity.getPackageManager().queryIntentActivities(intent, 0);

        String currentPackageName = activity.getPackageName();
        List<Intent> intents = new ArrayList<>();

        for (ResolveInfo resInfo: resInfos) {
            String otherPackageName = resInfo.activityInfo.packageName;
            if (!currentPackageName.equals(otherPackageName)) {
                Intent newIntent = new Intent(Intent.ACTION_VIEW, uri);
                newIntent.setPackage(otherPackageName);
                intents.add(newIntent);
            }
        }

        // Example: if three activities resolve and one belongs to this app, two intents remain;
        // the first becomes the chooser's target and the second is added through
        // EXTRA_INITIAL_INTENTS. With none left, only the error toast is shown.
        if (intents.size() > 0) {
            // First app opens the chooser, the rest are offered as initial intents
            Intent chooserIntent = Intent.createChooser(intents.remove(0), "Open with");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[0]));
            activity.startActivity(chooserIntent);
        }
        else {
            Toast.makeText(activity, R.string.error_no_app_for_url, Toast.LENGTH_LONG).show();
        }
    }

    public static void copyHadithToClipboard(Activity activity, Hadith model) {
        ClipboardManager clipboard = (ClipboardManager)
                activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // The clip text is whatever Hadith.toString returns; the label only describes the clip.
        ClipData clip = ClipData.newPlainText("Hadith", model.toString());

        clipboard.setPrimaryClip(clip);

        Toast.makeText(activity, R.string.caption_copied_to_clipboard, Toast.LENGTH_SHORT).show();
    }

    public static void clearBookmarks(Activity activity) {
        // Deletes every Bookmark row with no WHERE clause, synchronously on the calling thread.
        SQLite.delete(Bookmark.class).execute();
    }

    /**
     * Same as clearBookmarks, but for every ReadHistory row.
     */
    public static void clearHistory(Activity activity) {
        SQLite.delete(ReadHistory.class).execute();
    }

    /**
     * True selects the saved caption and false selects the already-exists caption.
     */
    public static void showAddBookmarkToast(FragmentActivity activity, Boolean result) {
        int message = result ? R.string.caption_saved_bookmark : R.string.caption_bookmark_exists;
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showRemoveBookmarkToast(FragmentActivity activity, Boolean result) {
        int message = result ? R.string.caption_bookmark_removed : R.string.caption_bookmark_doesnt_exist;
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showClearBookmarksToast(FragmentActivity activity, Boolean result) {
        int message =  R.string.caption_bookmarks_cleared;
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showClearHistoryToast(FragmentActivity activity, Boolean result) {
        int message =  R.string.caption_history_cleared;
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
