// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Saver for tables with an auto-increment key: a model whose key is 0 or null is inserted
 * without it, so SQLite assigns one; any other key is inserted as given.
 *
 * @param <T> the model class
 */
public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    public long insert(T model, DatabaseWrapper database) {
        ModelAdapter<T> adapter = getModelAdapter();
        Number id = adapter.getAutoIncrementingId(model);
        if (id == null || id.longValue() == 0) {
            return insert(model, database, adapter.getInsertStatementQuery(), false);
        }
        return insert(model, database, adapter.getCompiledStatementQuery(), true);
    }
}
