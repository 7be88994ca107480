/*
 * Loads font files from the app's assets and applies them to text views declared in XML. applyFont
 * reads the family attribute, selectTypeface turns the family and style into a file name, and
 * getTypeface loads that file once. Loaded fonts stay in a static map shared by all callers for
 * the life of the process.
 */
package tv.fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belvarel.hadithcompanion.R;

import java.util.HashMap;

public class FontCache {
    private static HashMap<String, Typeface> fontCache = new HashMap<>();

    public static Typeface getTypeface(String fontName, Context context) {
        Typeface tf = fontCache.get(fontName);
        // A failed load returns null and is not cached, so the next request for that name tries
        // the asset again.
        if(tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            }
            catch (Exception e) {
                return null;
            }
            fontCache.put(fontName, tf);
        }
        return tf;
    }

    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public static void applyFont(Context context, TextView textView, AttributeSet attrs) {
        // Index 0 is the first attribute of the FontTextView styleable; without a family, the view
        // keeps its current typeface.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);

        String fontFamily = a.getString(0);
        if (fontFamily != null) {
            // textStyle is read straight from the android namespace as raw flags, and is NORMAL
            // when absent.
            int style = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
            Typeface customFont = selectTypeface(context, fontFamily, style);
            textView.setTypeface(customFont);
        }
        a.recycle();
    }

    private static Typeface selectTypeface(Context context, String fontFamily, int style) {
        Typeface typeface = null;

        if (fontFamily.contentEquals("fontawesome")) {
            typeface = getTypeface("fontawesome.ttf", context);
        }
        else {
            // style holds the TextView textStyle flags
            switch (style) {
                case Typeface.BOLD:
                    typeface = getTypeface(fontFamily + "-Bold.ttf", context);
                    break;

                case Typeface.ITALIC:
                    typeface = getTypeface(fontFamily + "-Italic.ttf", context);
                    break;

                case Typeface.BOLD_ITALIC:
                    typeface = getTypeface(fontFamily + "-BoldItalic.ttf", context);
                    break;

                case Typeface.NORMAL:
                default:
                    typeface = getTypeface(fontFamily + "-Regular.ttf", context);
                    break;
            }
            // Example: family Sans with BOLD tries fonts/Sans-Bold.ttf first, then falls back to
            // fonts/Sans if that file cannot be loaded.
            if (typeface == null) {
                typeface = getTypeface(fontFamily, context);
            }
        }
        return typeface;
    }
}
