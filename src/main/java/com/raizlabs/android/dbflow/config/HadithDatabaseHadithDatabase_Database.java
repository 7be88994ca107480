/*
 * Describes HadithDatabase to DBFlow. The constructor builds an adapter for each model table and
 * one for a query model, and registers them in the given holder. Name and version come from
 * HadithDatabase constants, while foreign keys, backup and consistency checks are switched off.
 */
package com.raizlabs.android.dbflow.config;

import com.belvarel.hadithcompanion.db.HadithDatabase;
import com.belvarel.hadithcompanion.models.CollectionBook_Table;
import com.belvarel.hadithcompanion.models.Collection_Table;
import com.belvarel.hadithcompanion.models.HadithDBHadithIDModel_QueryTable;
import com.belvarel.hadithcompanion.models.Hadith_Table;

public final class HadithDatabaseHadithDatabase_Database extends DatabaseDefinition {
    public HadithDatabaseHadithDatabase_Database(DatabaseHolder holder) {
        // Each adapter is built with this definition and added to the holder, so DBFlow can find
        // the adapter for each model class.
        addModelAdapter(new CollectionBook_Table(this), holder);
        addModelAdapter(new Collection_Table(this), holder);
        addModelAdapter(new Hadith_Table(this), holder);
        addQueryModelAdapter(new HadithDBHadithIDModel_QueryTable(this), holder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return HadithDatabase.class;
    }

    @Override
    public final String getDatabaseName() {
        return HadithDatabase.NAME;
    }

    @Override
    public final int getDatabaseVersion() {
        // Raise HadithDatabase.VERSION whenever a table changes; an installed database with a lower
        // version is then upgraded on its next open.
        return HadithDatabase.VERSION;
    }

    /**
     * Returning false means DBFlow does not turn on foreign key enforcement when it opens this
     * database.
     */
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
