// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow;

/**
 * String checks used by the app.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * @return true when the string is neither null nor empty.
     */
    public static boolean isNotNullOrEmpty(String string) {
        return string != null && !string.isEmpty();
    }
}
