// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads every row of a cursor into a new model.
 *
 * @param <T> the model class
 */
public class ListModelLoader<T> {
    private final Class<T> modelClass;

    public ListModelLoader(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    public Class<T> getModelClass() {
        return modelClass;
    }

    /**
     * @return a model per row, in cursor order. Closes the cursor.
     */
    public List<T> load(FlowCursor cursor) {
        try {
            List<T> models = new ArrayList<>();
            while (cursor.moveToNext()) {
                models.add(loadRow(cursor));
            }
            return models;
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
