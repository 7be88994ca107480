// Stand-in for Bridge, written for this project: hands each save and restore to the
// SavedStateHandler given at initialize. (The library also keeps large state out of the Bundle;
// this stand-in writes it into the Bundle the framework gives.)
package com.livefront.bridge;

import android.content.Context;
import android.os.Bundle;

public class Bridge {
    private static SavedStateHandler handler;

    public static void initialize(Context context, SavedStateHandler savedStateHandler) {
        handler = savedStateHandler;
    }

    public static void saveInstanceState(Object target, Bundle state) {
        handler.saveInstanceState(target, state);
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        handler.restoreInstanceState(target, state);
    }
}
