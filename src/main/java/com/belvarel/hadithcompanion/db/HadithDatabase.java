package com.belvarel.hadithcompanion.db;

/**
 * HadithSQLiteHelper opens the same database with VERSION as its DATABASE_VERSION.
 */
public class HadithDatabase {
    public static final String NAME = "hadith";

    public static final int VERSION = 14;
}
