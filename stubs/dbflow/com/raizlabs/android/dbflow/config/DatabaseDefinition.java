// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One database: its tables, query models and migrations, and the file it is opened from
 * (getDatabaseName() + ".db", at getDatabaseVersion()). Subclasses register their adapters and
 * migrations in their constructors.
 *
 * <p>A new database gets every table from its creation query, then the migrations of every
 * version up to the current one. An upgrade runs the migrations of each version above the old
 * one, up to the current one. Migrations run in version
 * order, and in the order they were added within a version. A database already at the current
 * version is opened as it is.
 */
public abstract class DatabaseDefinition {
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final Map<Class<?>, QueryModelAdapter<?>> queryModelAdapters = new HashMap<>();
    private final TreeMap<Integer, List<Migration>> migrations = new TreeMap<>();
    private SQLiteOpenHelper helper;
    private DatabaseWrapper database;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    /**
     * When true, foreign key constraints are enforced on this database.
     */
    public abstract boolean isForeignKeysSupported();

    /**
     * Not used by this stand-in.
     */
    public abstract boolean backupEnabled();

    /**
     * Not used by this stand-in.
     */
    public abstract boolean areConsistencyChecksEnabled();

    public String getDatabaseFileName() {
        return getDatabaseName() + ".db";
    }

    public <T> void addModelAdapter(ModelAdapter<T> adapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(adapter.getModelClass(), this);
        modelAdapters.put(adapter.getModelClass(), adapter);
    }

    public <T> void addQueryModelAdapter(QueryModelAdapter<T> adapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(adapter.getModelClass(), this);
        queryModelAdapters.put(adapter.getModelClass(), adapter);
    }

    public void addMigration(int version, Migration migration) {
        migrations.computeIfAbsent(version, v -> new ArrayList<>()).add(migration);
    }

    /**
     * @return the adapter of the table class, or null.
     */
    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    /**
     * @return the adapter of the query model class, or null.
     */
    @SuppressWarnings("unchecked")
    public <T> QueryModelAdapter<T> getQueryModelAdapterForQueryClass(Class<T> queryModel) {
        return (QueryModelAdapter<T>) queryModelAdapters.get(queryModel);
    }

    /**
     * @return the open database.
     * @throws IllegalStateException before FlowManager.init or after FlowManager.destroy
     */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            throw new IllegalStateException("Database " + getDatabaseName()
                    + " is not open: call FlowManager.init first");
        }
        return database;
    }

    /**
     * Opens (creating or upgrading as needed) the database file.
     */
    synchronized void open(Context context) {
        helper = new SQLiteOpenHelper(context, getDatabaseFileName(), null, getDatabaseVersion()) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                if (isForeignKeysSupported()) {
                    db.setForeignKeyConstraintsEnabled(true);
                }
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                DatabaseWrapper wrapper = new DatabaseWrapper(db);
                createTables(wrapper);
                migrate(wrapper, 0, getDatabaseVersion());
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                migrate(new DatabaseWrapper(db), oldVersion, newVersion);
            }
        };
        database = new DatabaseWrapper(helper.getWritableDatabase());
    }

    synchronized void close() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        database = null;
    }

    /**
     * Runs each table's creation query (all are CREATE TABLE IF NOT EXISTS).
     */
    private void createTables(DatabaseWrapper wrapper) {
        for (ModelAdapter<?> adapter : modelAdapters.values()) {
            wrapper.execSQL(adapter.getCreationQuery());
        }
    }

    /**
     * Runs the migrations of each version above oldVersion and up to newVersion.
     */
    private void migrate(DatabaseWrapper wrapper, int oldVersion, int newVersion) {
        for (List<Migration> versionMigrations
                : migrations.subMap(oldVersion, false, newVersion, true).values()) {
            for (Migration migration : versionMigrations) {
                migration.onPreMigrate();
                migration.migrate(wrapper);
                migration.onPostMigrate();
            }
        }
    }
}
