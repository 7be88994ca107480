// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.saveable;

/**
 * Saver for lists of models, built on a single-model saver. Nothing in the app saves lists, so
 * it only holds that saver.
 *
 * @param <T> the model class
 */
public class ListModelSaver<T> {
    private final ModelSaver<T> modelSaver;

    public ListModelSaver(ModelSaver<T> modelSaver) {
        this.modelSaver = modelSaver;
    }
}
