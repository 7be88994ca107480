/*
 * Robolectric tests for the app's two database files: application.db, with bookmarks, read history
 * and search history, and hadith.db, with the hadith content. Each application subclass writes an
 * old file with raw SQLite before calling App.onCreate, so the app's own start-up meets what it
 * finds; Config picks the subclass a test runs under, and the default starts from nothing. The
 * checks read the files back read-only, by user_version, columns and index names, and also through
 * the DBFlow models and the lists on screen.
 */
package com.belvarel.hadithcompanion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvarel.hadithcompanion.models.Bookmark;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The application database upgrades from version 4 to 5 at the app's start, a new install
 * starts at 5, and an older bundled hadith database is replaced.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

    /**
     * An install that left an application database at version 4: Bookmark without color, two
     * bookmarks and a read hadith.
     */
    public static class InstallAtVersion4 extends App {
        /**
         * Builds the version-4 tables and rows before super.onCreate, so the app's start-up finds
         * an existing database at that version.
         */
        @Override
        public void onCreate() {
            // The same file the checks later open by name; try-with-resources closes it before the
            // app opens it.
            try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(getDatabasePath("application.db"), null)) {
                // Bookmark here lacks the color column that version 5 adds.
                db.execSQL("CREATE TABLE `Bookmark`(`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `category` TEXT, `hadithID` INTEGER, `hadithReference` TEXT, `createdOn` INTEGER)");
                db.execSQL("CREATE TABLE `ReadHistory`(`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `hadithID` INTEGER UNIQUE ON CONFLICT FAIL, `hadithReference` TEXT, `createdOn` INTEGER, `modifiedOn` INTEGER)");
                db.execSQL("CREATE TABLE `SearchHistory`(`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT, `createdOn` INTEGER, `resultCount` INTEGER)");
                // Bookmark 5 is created at 1000 and 12 at 2000, so a newest-first list shows 12
                // then 5.
                db.execSQL("INSERT INTO `Bookmark`(`hadithID`, `createdOn`) VALUES (?, ?)", new Object[]{5, 1000L});
                db.execSQL("INSERT INTO `Bookmark`(`hadithID`, `createdOn`) VALUES (?, ?)", new Object[]{12, 2000L});
                db.execSQL("INSERT INTO `ReadHistory`(`hadithID`, `createdOn`, `modifiedOn`) VALUES (?, ?, ?)", new Object[]{18, 1000L, 1000L});
                // setVersion writes SQLite's user_version, the number the schema checks later read
                // back.
                db.setVersion(4);
            }
            super.onCreate();
        }
    }

    /**
     * An install that left a hadith database of version 13, with other data than the bundled one.
     */
    public static class InstallWithOldHadithDatabase extends App {
        @Override
        public void onCreate() {
            // One collection titled "Old", so a kept file would be told apart from the bundled
            // one.
            try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(getDatabasePath("hadith.db"), null)) {
                db.execSQL("CREATE TABLE `Collection`(`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `englishTitle` TEXT)");
                db.execSQL("INSERT INTO `Collection`(`englishTitle`) VALUES (?)", new Object[]{"Old"});
                // Version 13, below the 14 that the bundled file is expected to carry.
                db.setVersion(13);
            }
            super.onCreate();
        }
    }

    @Test
    @Config(application = InstallAtVersion4.class)
    public void version4UpgradesKeepingBookmarksAndHistory() {
        // By now Robolectric has run the configured application's onCreate, so the upgrade has
        // already happened.
        Context context = App.getInstance();
        assertSchemaIsVersion5(context);
        List<Bookmark> bookmarks = SQLite.select().from(Bookmark.class).where().queryList();
        assertEquals(2, bookmarks.size());
        // Rows written at version 4 had no color, and the added column leaves them null.
        assertNull(bookmarks.get(0).getColor());

        MainActivity activity = AppRunner.start(new Intent(Intent.ACTION_MAIN)).get();
        activity.findViewById(R.id.navBookmarks).performClick();
        AppRunner.settle();
        // Bookmarks are listed newest first: 12, created at 2000, before 5, created at 1000.
        assertArrayEquals(new long[]{12, 5}, AppRunner.ids(activity.findViewById(R.id.rvHadiths)));
        activity.findViewById(R.id.navHistory).performClick();
        AppRunner.settle();
        assertArrayEquals(new long[]{18}, AppRunner.ids(activity.findViewById(R.id.rvHadiths)));
    }

    @Test
    public void aNewInstallStartsAtVersion5() {
        assertSchemaIsVersion5(App.getInstance());
        // createBookmark returning true and one row found show a write to Bookmark works on a
        // fresh schema.
        assertTrue(AppRunner.hadith(1).createBookmark());
        assertEquals(1, SQLite.select().from(Bookmark.class).where().queryList().size());
    }

    @Test
    @Config(application = InstallWithOldHadithDatabase.class)
    public void anOlderHadithDatabaseIsReplacedByTheBundledOne() {
        try (SQLiteDatabase db = open(App.getInstance(), "hadith.db")) {
            // The single "Old" row is gone and the three bundled collections are there, in ID
            // order.
            assertEquals(14, db.getVersion());
            assertEquals(List.of("Sahih al-Bukhari", "An-Nawawi's Forty Hadith", "Forty Hadith Qudsi"),
                    strings(db, "SELECT englishTitle FROM Collection ORDER BY ID"));
        }
    }

    private static void assertSchemaIsVersion5(Context context) {
        try (SQLiteDatabase db = open(context, "application.db")) {
            assertEquals(5, db.getVersion());
            assertTrue(strings(db, "SELECT name FROM pragma_table_info('Bookmark')").contains("color"));
            // containsAll, so other indexes, such as SQLite's automatic ones, do not fail the
            // check.
            assertTrue(strings(db, "SELECT name FROM sqlite_master WHERE type = 'index'").containsAll(List.of(
                    "Bookmark_CreatedOn_Index", "ReadHistory_CreatedOn_Index", "ReadHistory_ModifiedOn_Index")));
        }
    }

    private static SQLiteDatabase open(Context context, String name) {
        // Read-only, so the checks cannot alter the file they inspect.
        return SQLiteDatabase.openDatabase(context.getDatabasePath(name).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    private static List<String> strings(SQLiteDatabase db, String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                // Only column 0 is kept; each query here selects one column.
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
