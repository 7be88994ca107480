/*
 * Launches the main activity with a plain MAIN intent and checks the collection list it opens on:
 * the title, three rows, and each row's English and then Arabic name.
 */
package com.belvarel.hadithcompanion;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * App has copied the bundled database and started DBFlow; the main activity opens on the
 * collection list.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void opensOnTheBundledCollections() {
        MainActivity activity = AppRunner.start(new Intent(Intent.ACTION_MAIN)).get();

        assertEquals("Hadith Collections", activity.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.rvCollections);
        // visibleTexts flattens the rows, so each pair in the expected list is one row's English
        // and Arabic name, in row order.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList(
                "Sahih al-Bukhari", "صحيح البخاري",
                "An-Nawawi's Forty Hadith", "الأربعون النووية",
                "Forty Hadith Qudsi", "الأربعون القدسية"),
                AppRunner.visibleTexts(list));
    }
}
