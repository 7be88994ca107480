/*
 * Declares the DBFlow database "application" at schema version 5, together with the migrations
 * that bring older installs up to that version. Each of the four migration classes is registered
 * for version 5, so DBFlow applies them only when it opens an existing database stored at a lower
 * version. One migration adds a text "color" column to the Bookmark table. The other three create
 * named indexes on the createdOn columns of Bookmark and ReadHistory and on the modifiedOn column
 * of ReadHistory.
 */
package com.belvarel.hadithcompanion.db;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Migration;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.IndexMigration;
import com.belvarel.hadithcompanion.models.Bookmark;
import com.belvarel.hadithcompanion.models.Bookmark_Table;
import com.belvarel.hadithcompanion.models.ReadHistory;
import com.belvarel.hadithcompanion.models.ReadHistory_Table;

@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {
    public static final String NAME = "application";

    public static final int VERSION = 5;

    @Migration(version = 5, database = AppDatabase.class)
    public static class BookmarkColorMigration extends AlterTableMigration<Bookmark> {
        public BookmarkColorMigration(Class<Bookmark> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // addColumn only queues the column, and the ALTER TABLE runs when the migration is
            // applied. Rows that already exist get NULL in the new column because no default is
            // given.
            addColumn(SQLiteType.TEXT, "color");
        }
    }

    @Migration(version = 5, database = AppDatabase.class)
    public static class BookmarkCreatedOnIndexMigration extends IndexMigration<Bookmark> {

        public BookmarkCreatedOnIndexMigration(Class<Bookmark> table) {
            super(table);

            // The indexed column must be set here, before DBFlow builds the CREATE INDEX statement
            // for this migration.
            addColumn(Bookmark_Table.createdOn);
        }

        @Override
        public String getName() {
            // Each index needs a name that is unique in the database, so every migration returns
            // its own.
            return "Bookmark_CreatedOn_Index";
        }
    }

    @Migration(version = 5, database = AppDatabase.class)
    public static class ReadHistoryCreatedOnIndexMigration extends IndexMigration<ReadHistory> {

        public ReadHistoryCreatedOnIndexMigration(Class<ReadHistory> table) {
            super(table);

            addColumn(ReadHistory_Table.createdOn);
        }

        @Override
        public String getName() {
            return "ReadHistory_CreatedOn_Index";
        }
    }

    @Migration(version = 5, database = AppDatabase.class)
    public static class ReadHistoryModifiedOnIndexMigration extends IndexMigration<ReadHistory> {

        public ReadHistoryModifiedOnIndexMigration(Class<ReadHistory> table) {
            super(table);

            addColumn(ReadHistory_Table.modifiedOn);
        }

        @Override
        public String getName() {
            return "ReadHistory_ModifiedOn_Index";
        }
    }
}
