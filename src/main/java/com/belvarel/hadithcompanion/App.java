/*
 * Application subclass that prepares the local database before DBFlow starts, then registers
 * Bridge with a handler that hands all saved-state work to Icepick. The running instance is
 * reachable through a static getter, which also exposes the public bookmarksModifiedOn field.
 */
package com.belvarel.hadithcompanion;

import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.livefront.bridge.Bridge;
import com.livefront.bridge.SavedStateHandler;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.belvarel.hadithcompanion.db.HadithSQLiteHelper;

import icepick.Icepick;

public class App extends MultiDexApplication {
    /**
     * Returns null until onCreate has assigned the instance.
     */
    public static App getInstance() {
        return instance;
    }

    private static App instance;
    public long bookmarksModifiedOn;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup, so code run later can reach the application through
        // getInstance.
        instance = this;
        // Open and close once so the database is created or upgraded before DBFlow starts
        HadithSQLiteHelper helper = new HadithSQLiteHelper(getApplicationContext());
        helper.getWritableDatabase().close();
        FlowManager.init(this);
        Bridge.initialize(getApplicationContext(), new SavedStateHandler() { // Initialize the state save
            @Override
            public void saveInstanceState(Object target, Bundle state) {
                // Bridge supplies each target and its bundle, and Icepick writes the target's
                // saved fields into that bundle.
                Icepick.saveInstanceState(target, state);
            }

            @Override
            public void restoreInstanceState(Object target, Bundle state) {
                Icepick.restoreInstanceState(target, state);
            }
        });
    }
}
