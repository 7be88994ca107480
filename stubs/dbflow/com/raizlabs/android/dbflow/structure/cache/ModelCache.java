// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.structure.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Models kept in memory by key. Safe to use from several threads.
 *
 * @param <T> the model class
 */
public class ModelCache<T> {
    private final Map<Object, T> models = new HashMap<>();

    public synchronized void addModel(Object id, T model) {
        models.put(id, model);
    }

    /**
     * @return the removed model, or null.
     */
    public synchronized T removeModel(Object id) {
        return models.remove(id);
    }

    /**
     * @return the model cached under id, or null.
     */
    public synchronized T get(Object id) {
        return models.get(id);
    }
}
