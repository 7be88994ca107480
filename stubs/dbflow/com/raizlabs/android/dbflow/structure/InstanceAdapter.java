// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Makes models of one class and fills them from cursor rows. Base of {@link ModelAdapter} (tables)
 * and {@link QueryModelAdapter} (query results).
 *
 * @param <T> the model class
 */
public abstract class InstanceAdapter<T> {
    private final DatabaseDefinition databaseDefinition;

    public InstanceAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    /**
     * @return the database this adapter is registered with.
     */
    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    /**
     * Fills the model from the cursor's current row.
     */
    public abstract void loadFromCursor(FlowCursor cursor, T model);

    /**
     * @return a new model filled from the cursor's current row.
     */
    public T loadNewFromCursor(FlowCursor cursor) {
        T model = newInstance();
        loadFromCursor(cursor, model);
        return model;
    }
}
