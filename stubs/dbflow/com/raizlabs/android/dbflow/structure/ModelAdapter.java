// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Describes a table (its SQL, binds and keys) and reads and writes its models. Each table class
 * (the *_Table classes) extends it. The operations without a DatabaseWrapper run on the database
 * this adapter is registered with.
 *
 * @param <T> the model class
 */
public abstract class ModelAdapter<T> extends InstanceAdapter<T> {
    private final ModelCache<T> modelCache = new ModelCache<>();
    private ModelSaver<T> modelSaver;
    private SingleModelLoader<T> singleModelLoader;
    private ListModelLoader<T> listModelLoader;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /* Table description */

    /**
     * @return the quoted table name, such as "`Bookmark`".
     */
    public abstract String getTableName();

    public abstract String getCreationQuery();

    /**
     * @return the INSERT without the auto-increment column, bound by bindToInsertStatement.
     */
    public abstract String getInsertStatementQuery();

    /**
     * @return the INSERT of every column, bound by bindToStatement.
     */
    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    @SuppressWarnings("rawtypes")
    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    /**
     * @return the condition matching the model's row by its primary key.
     */
    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract String getAutoIncrementingColumnName();

    public abstract Number getAutoIncrementingId(T model);

    /**
     * Stores the row id that an insert produced in the model.
     */
    public abstract void updateAutoIncrement(T model, Number id);

    /* Binds */

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    /**
     * Binds the columns of getInsertStatementQuery at 1 + start and on.
     */
    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    /* Savers and loaders */

    public ModelSaver<T> createSingleModelSaver() {
        return new ModelSaver<>();
    }

    /**
     * @return the saver from createSingleModelSaver, made once and tied to this adapter.
     */
    public synchronized ModelSaver<T> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    protected ListModelSaver<T> createListModelSaver() {
        return new ListModelSaver<>(getModelSaver());
    }

    public SingleModelLoader<T> createSingleModelLoader() {
        return new SingleModelLoader<>(getModelClass());
    }

    public ListModelLoader<T> createListModelLoader() {
        return new ListModelLoader<>(getModelClass());
    }

    /**
     * @return the loader from createSingleModelLoader, made once.
     */
    public synchronized SingleModelLoader<T> getSingleModelLoader() {
        if (singleModelLoader == null) {
            singleModelLoader = createSingleModelLoader();
        }
        return singleModelLoader;
    }

    /**
     * @return the loader from createListModelLoader, made once.
     */
    public synchronized ListModelLoader<T> getListModelLoader() {
        if (listModelLoader == null) {
            listModelLoader = createListModelLoader();
        }
        return listModelLoader;
    }

    /* Caching: used by the cacheable loaders that a table's create*ModelLoader chooses */

    public ModelCache<T> getModelCache() {
        return modelCache;
    }

    public boolean cachingEnabled() {
        return false;
    }

    public String[] createCachingColumns() {
        return new String[0];
    }

    public Object getCachingColumnValueFromModel(T model) {
        return null;
    }

    /**
     * @return the cache key of the cursor's current row.
     */
    public Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        return null;
    }

    public Object getCachingId(T model) {
        return getCachingColumnValueFromModel(model);
    }

    /**
     * Called for a cached model met again in a cursor. Does nothing here.
     */
    public void reloadRelationships(T model, FlowCursor cursor) {
    }

    /* Operations */

    public boolean save(T model) {
        return getModelSaver().save(model, getWritableDatabase());
    }

    public boolean save(T model, DatabaseWrapper wrapper) {
        return getModelSaver().save(model, wrapper);
    }

    public long insert(T model) {
        return getModelSaver().insert(model, getWritableDatabase());
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        return getModelSaver().insert(model, wrapper);
    }

    public boolean update(T model) {
        return getModelSaver().update(model, getWritableDatabase());
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        return getModelSaver().update(model, wrapper);
    }

    public boolean delete(T model) {
        return getModelSaver().delete(model, getWritableDatabase());
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        return getModelSaver().delete(model, wrapper);
    }

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    /**
     * Goes through load(model, wrapper), so a table's override of that applies.
     */
    public void load(T model) {
        load(model, getWritableDatabase());
    }

    /**
     * Reloads the model's fields from the row matching getPrimaryConditionClause. Leaves the
     * model as it is when there is no such row.
     */
    public void load(T model, DatabaseWrapper wrapper) {
        FlowCursor cursor = SQLite.select().from(getModelClass())
                .where(getPrimaryConditionClause(model)).query(wrapper);
        try {
            if (cursor.moveToFirst()) {
                loadFromCursor(cursor, model);
            }
        } finally {
            cursor.close();
        }
    }

    private DatabaseWrapper getWritableDatabase() {
        return getDatabaseDefinition().getWritableDatabase();
    }
}
