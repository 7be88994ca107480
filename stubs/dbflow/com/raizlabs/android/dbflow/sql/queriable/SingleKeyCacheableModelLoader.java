// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Like {@link SingleModelLoader}, but goes through the adapter's model cache, keyed by one
 * column.
 *
 * @param <T> the model class
 */
public class SingleKeyCacheableModelLoader<T> extends SingleModelLoader<T> {

    public SingleKeyCacheableModelLoader(Class<T> modelClass) {
        super(modelClass);
    }

    @Override
    protected T loadRow(FlowCursor cursor) {
        return loadCached(FlowManager.getModelAdapter(getModelClass()), cursor);
    }

    /**
     * The key is getCachingColumnValueFromCursor. A cached model only has its relationships
     * reloaded; otherwise a new model is loaded from the row and cached under the key.
     */
    static <T> T loadCached(ModelAdapter<T> adapter, FlowCursor cursor) {
        Object key = adapter.getCachingColumnValueFromCursor(cursor);
        T model = adapter.getModelCache().get(key);
        if (model != null) {
            adapter.reloadRelationships(model, cursor);
            return model;
        }
        model = adapter.loadNewFromCursor(cursor);
        adapter.getModelCache().addModel(key, model);
        return model;
    }
}
