// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

/**
 * Runs SQL as given, on the database of the given table.
 *
 * @param <T> the table's model class
 */
public class StringQuery<T> {
    private final Class<T> table;
    private final String query;

    public StringQuery(Class<T> table, String query) {
        this.table = table;
        this.query = query;
    }

    /**
     * Loads each row into a new instance of a query model class, through its registered
     * QueryModelAdapter.
     */
    public <Q> List<Q> queryCustomList(Class<Q> queryModelClass) {
        DatabaseWrapper database = FlowManager.getDatabaseForTable(table).getWritableDatabase();
        return new ListModelLoader<>(queryModelClass).load(database.rawQuery(query, null));
    }
}
