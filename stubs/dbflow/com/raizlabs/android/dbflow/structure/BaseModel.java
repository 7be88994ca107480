// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Base of table models: each method goes through the {@link ModelAdapter} registered for the
 * model's class, on that adapter's database.
 */
public class BaseModel {

    /**
     * Updates the row when it exists, and inserts it otherwise.
     *
     * @return true when a row was written.
     */
    public boolean save() {
        return getModelAdapter().save(this);
    }

    /**
     * @return true when a row was deleted.
     */
    public boolean delete() {
        return getModelAdapter().delete(this);
    }

    /**
     * Reloads this model's fields from its row, found by its primary key.
     */
    public void load() {
        getModelAdapter().load(this);
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> getModelAdapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }
}
