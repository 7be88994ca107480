// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Loads the first row of a cursor into a new model.
 *
 * @param <T> the model class
 */
public class SingleModelLoader<T> {
    private final Class<T> modelClass;

    public SingleModelLoader(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    public Class<T> getModelClass() {
        return modelClass;
    }

    /**
     * @return the model of the first row, or null when there is none. Closes the cursor.
     */
    public T load(FlowCursor cursor) {
        try {
            return cursor.moveToFirst() ? loadRow(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * @return the model of the cursor's current row.
     */
    protected T loadRow(FlowCursor cursor) {
        return FlowManager.getInstanceAdapter(modelClass).loadNewFromCursor(cursor);
    }
}
