package com.raizlabs.android.dbflow.config;

import com.belvarel.hadithcompanion.db.AppDatabase;
import com.belvarel.hadithcompanion.models.AppDBHadithIDModel_QueryTable;
import com.belvarel.hadithcompanion.models.Bookmark;
import com.belvarel.hadithcompanion.models.Bookmark_Table;
import com.belvarel.hadithcompanion.models.ReadHistory;
import com.belvarel.hadithcompanion.models.ReadHistory_Table;
import com.belvarel.hadithcompanion.models.SearchHistory_Table;

/**
 * Registers each table, the query model and the migrations with the holder, so DBFlow can map
 * those models to the "application" database.
 */
public final class AppDatabaseAppDatabase_Database extends DatabaseDefinition {
    public AppDatabaseAppDatabase_Database(DatabaseHolder holder) {
        // Version 5 migrations run in this order, on upgrades from below 5 and on new installs.
        addMigration(5, new AppDatabase.BookmarkColorMigration(Bookmark.class));
        addMigration(5, new AppDatabase.BookmarkCreatedOnIndexMigration(Bookmark.class));
        addMigration(5, new AppDatabase.ReadHistoryCreatedOnIndexMigration(ReadHistory.class));
        addMigration(5, new AppDatabase.ReadHistoryModifiedOnIndexMigration(ReadHistory.class));
        addModelAdapter(new Bookmark_Table(holder, this), holder);
        addModelAdapter(new ReadHistory_Table(holder, this), holder);
        addModelAdapter(new SearchHistory_Table(holder, this), holder);
        addQueryModelAdapter(new AppDBHadithIDModel_QueryTable(this), holder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return AppDatabase.class;
    }

    @Override
    public final String getDatabaseName() {
        return AppDatabase.NAME;
    }

    @Override
    public final int getDatabaseVersion() {
        // Raise AppDatabase.VERSION whenever a table changes, and register that version's
        // migrations above.
        return AppDatabase.VERSION;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        return false;
    }

    @Override
    public final boolean backupEnabled() {
        return false;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        return false;
    }
}
