package com.belvarel.hadithcompanion;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints what the first screen shows. Run by
 * the README's start command; -Durl=... starts it with a VIEW intent for that URL.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        String url = System.getProperty("url");
        Intent intent = url == null || url.isEmpty()
                ? new Intent(Intent.ACTION_MAIN)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        MainActivity activity = AppRunner.start(intent).get();

        System.out.println("Title: " + activity.getTitle());
        for (String text : AppRunner.screenTexts(activity)) {
            System.out.println("  " + text);
        }
    }
}
