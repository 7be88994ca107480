// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Writes one model with the statements and binds of its {@link ModelAdapter}.
 *
 * @param <T> the model class
 */
public class ModelSaver<T> {
    private ModelAdapter<T> modelAdapter;

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<T> getModelAdapter() {
        return modelAdapter;
    }

    /**
     * Updates the model's row when it exists, and inserts it otherwise.
     *
     * @return true when a row was written.
     */
    public boolean save(T model, DatabaseWrapper database) {
        if (modelAdapter.exists(model, database)) {
            return update(model, database);
        }
        return insert(model, database) > -1;
    }

    /**
     * Inserts through getInsertStatementQuery and bindToInsertStatement, then passes the new row
     * id to updateAutoIncrement.
     *
     * @return the new row id, or -1.
     */
    public long insert(T model, DatabaseWrapper database) {
        return insert(model, database, modelAdapter.getInsertStatementQuery(), false);
    }

    /**
     * @return true when a row was changed.
     */
    public boolean update(T model, DatabaseWrapper database) {
        DatabaseStatement statement = database.compileStatement(
                modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    /**
     * @return true when a row was deleted.
     */
    public boolean delete(T model, DatabaseWrapper database) {
        DatabaseStatement statement = database.compileStatement(
                modelAdapter.getDeleteStatementQuery());
        try {
            modelAdapter.bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    /**
     * Runs an insert statement, bound with bindToStatement (all columns) when withAllColumns and
     * with bindToInsertStatement otherwise, and passes the new row id to updateAutoIncrement.
     */
    protected long insert(T model, DatabaseWrapper database, String sql, boolean withAllColumns) {
        DatabaseStatement statement = database.compileStatement(sql);
        try {
            if (withAllColumns) {
                modelAdapter.bindToStatement(statement, model);
            } else {
                modelAdapter.bindToInsertStatement(statement, model, 0);
            }
            long id = statement.executeInsert();
            if (id > -1) {
                modelAdapter.updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }
}
