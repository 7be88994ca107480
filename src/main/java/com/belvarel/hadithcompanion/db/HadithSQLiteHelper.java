package com.belvarel.hadithcompanion.db;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class HadithSQLiteHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "hadith.db";
    private static final int DATABASE_VERSION = HadithDatabase.VERSION;


    public HadithSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Forced upgrade replaces the device copy with the bundled asset whenever its stored
        // version is below DATABASE_VERSION.
        setForcedUpgrade();
    }
}
