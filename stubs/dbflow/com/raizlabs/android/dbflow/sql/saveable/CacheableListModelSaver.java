// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.saveable;

/**
 * List saver of tables with a model cache.
 *
 * @param <T> the model class
 */
public class CacheableListModelSaver<T> extends ListModelSaver<T> {

    public CacheableListModelSaver(ModelSaver<T> modelSaver) {
        super(modelSaver);
    }
}
