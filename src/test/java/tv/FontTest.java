/*
 * Checks that the project's Button takes its typeface from FontCache, comparing by identity, so
 * the button must hold the cached object itself. Before the tests run, a family "Sample" is made
 * by copying fontawesome.ttf twice into the merged assets folder named by the Android test config:
 * once as Sample-Bold.ttf and once as a file named only Sample. The style test then shows the
 * lookup order: a file for the family and style first, else the family's own file.
 */
package tv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import com.belvarel.hadithcompanion.AppRunner;
import com.belvarel.hadithcompanion.MainActivity;
import com.belvarel.hadithcompanion.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import tv.fonts.FontCache;

/**
 * The project's font button takes its typeface from FontCache.
 */
@RunWith(RobolectricTestRunner.class)
public class FontTest {

    /**
     * A family "Sample" with only its Bold file and its own file, copied from the bundled font
     * into the assets that Robolectric reads.
     */
    @BeforeClass
    public static void addSampleFamily() throws Exception {
        // The Android Gradle plugin's test config names the merged assets folder that Robolectric
        // reads.
        Properties config = new Properties();
        try (InputStream in = FontTest.class.getClassLoader()
                .getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        Path fonts = Paths.get(config.getProperty("android_merged_assets"), "fonts");
        // REPLACE_EXISTING lets later runs make the copies again without failing on files that
        // already exist.
        Files.copy(fonts.resolve("fontawesome.ttf"), fonts.resolve("Sample-Bold.ttf"), StandardCopyOption.REPLACE_EXISTING);
        Files.copy(fonts.resolve("fontawesome.ttf"), fonts.resolve("Sample"), StandardCopyOption.REPLACE_EXISTING);
    }

    @Test
    public void searchButtonUsesTheFontAwesomeFile() {
        MainActivity activity = AppRunner.start(new Intent(Intent.ACTION_MAIN)).get();

        Button button = activity.findViewById(R.id.searchButton);
        // This is the same cache call the button is expected to make, so assertSame holds only if
        // both got the one cached object.
        Typeface fontAwesome = FontCache.getTypeface("fontawesome.ttf", activity);
        assertNotNull(fontAwesome);
        assertSame(fontAwesome, button.getTypeface());
    }

    @Test
    public void styleFilesComeFirstThenTheFamilyFile() {
        // An activity that is built but not started serves as the context for creating the
        // buttons.
        Context context = Robolectric.buildActivity(MainActivity.class).get();

        assertSame(FontCache.getTypeface("Sample-Bold.ttf", context), button(context, "Sample", "bold").getTypeface());
        // No Sample-Italic.ttf: the family's own file
        assertSame(FontCache.getTypeface("Sample", context), button(context, "Sample", "italic").getTypeface());
        // fontawesome has one file whatever the style.
        assertSame(FontCache.getTypeface("fontawesome.ttf", context), button(context, "fontawesome", "bold").getTypeface());
    }

    /**
     * Builds a Button from an attribute set holding the project's fontFamilyName and the standard
     * textStyle, as a layout would.
     */
    private static Button button(Context context, String family, String textStyle) {
        return new Button(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontFamilyName, family)
                .addAttribute(android.R.attr.textStyle, textStyle)
                .build());
    }
}
