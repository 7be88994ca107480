package com.belvarel.hadithcompanion;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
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
