/*
 * A button that applies a custom font named in its XML attributes. The two constructors that
 * receive an AttributeSet call FontCache, while the code-only constructor keeps the theme's font.
 */
package tv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import tv.fonts.FontCache;

public class Button extends AppCompatButton {

    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontCache.applyFont(context, this, attrs);
    }

    public Button(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontCache.applyFont(context, this, attrs);
    }
}
