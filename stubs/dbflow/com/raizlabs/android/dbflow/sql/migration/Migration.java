// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * A change applied when a database reaches the version it was registered for. The three methods
 * are called in order, inside the open helper's transaction.
 */
public interface Migration {

    void onPreMigrate();

    void migrate(DatabaseWrapper database);

    void onPostMigrate();
}
