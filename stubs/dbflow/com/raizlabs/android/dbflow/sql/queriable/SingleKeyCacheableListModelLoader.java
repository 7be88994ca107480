// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Like {@link ListModelLoader}, but goes through the adapter's model cache, keyed by one column
 * (see {@link SingleKeyCacheableModelLoader}).
 *
 * @param <T> the model class
 */
public class SingleKeyCacheableListModelLoader<T> extends ListModelLoader<T> {

    public SingleKeyCacheableListModelLoader(Class<T> modelClass) {
        super(modelClass);
    }

    @Override
    protected T loadRow(FlowCursor cursor) {
        return SingleKeyCacheableModelLoader.loadCached(
                FlowManager.getModelAdapter(getModelClass()), cursor);
    }
}
