package com.belvarel.hadithcompanion.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages shrink and fade as they move off the centre, and grow back as they come in.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            // This page is off-screen on either side.
            view.setAlpha(0);
        } else { // [-1,1]
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Keep the shrunk page next to its neighbour instead of leaving a gap.
            float horizontalMargin = view.getWidth() * (1 - scaleFactor) / 2;
            view.setTranslationX(position < 0 ? horizontalMargin : -horizontalMargin);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // Fade in step with the size, from MIN_ALPHA at MIN_SCALE to 1 at full size.
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
