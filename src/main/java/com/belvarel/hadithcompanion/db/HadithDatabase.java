package com.belvarel.hadithcompanion.db;

/**
 * VERSION must stay equal to HadithSQLiteHelper.DATABASE_VERSION (both 14).
 */
public class HadithDatabase {
    public static final String NAME = "hadith";

    public static final int VERSION = 14;
}
