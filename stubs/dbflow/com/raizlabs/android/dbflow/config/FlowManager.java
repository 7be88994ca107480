// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Opens the app's databases and finds the adapter and database of each model class.
 */
public final class FlowManager {
    private static final String HOLDER_CLASS_NAME =
            "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static volatile DatabaseHolder holder;

    private FlowManager() {
    }

    /**
     * Loads the app's GeneratedDatabaseHolder, which makes the database definitions, and opens
     * each database. A second call first closes the databases of the first.
     */
    public static synchronized void init(Context context) {
        destroy();
        DatabaseHolder loaded;
        try {
            loaded = (DatabaseHolder) Class.forName(HOLDER_CLASS_NAME)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + HOLDER_CLASS_NAME, e);
        }
        // Set before opening: creation queries and migrations look up table names here.
        holder = loaded;
        for (DatabaseDefinition database : loaded.getDatabaseDefinitions()) {
            database.open(context);
        }
    }

    /**
     * Closes the databases and forgets them, until the next init.
     */
    public static synchronized void destroy() {
        if (holder != null) {
            for (DatabaseDefinition database : holder.getDatabaseDefinitions()) {
                database.close();
            }
            holder = null;
        }
    }

    /**
     * @return the database that the table or query model class belongs to.
     */
    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition database = getHolder().getDatabaseForTable(table);
        if (database == null) {
            throw new IllegalArgumentException(table + " is not registered with a database");
        }
        return database;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = getDatabaseForTable(table).getModelAdapterForTable(table);
        if (adapter == null) {
            throw new IllegalArgumentException(table + " is not a table");
        }
        return adapter;
    }

    /**
     * @return the table adapter of the class, or else its query model adapter.
     */
    public static <T> InstanceAdapter<T> getInstanceAdapter(Class<T> modelClass) {
        DatabaseDefinition database = getDatabaseForTable(modelClass);
        InstanceAdapter<T> adapter = database.getModelAdapterForTable(modelClass);
        if (adapter == null) {
            adapter = database.getQueryModelAdapterForQueryClass(modelClass);
        }
        if (adapter == null) {
            throw new IllegalArgumentException(modelClass + " has no adapter");
        }
        return adapter;
    }

    /**
     * @return the table's quoted name, such as "`Bookmark`".
     */
    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    private static DatabaseHolder getHolder() {
        DatabaseHolder current = holder;
        if (current == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return current;
    }
}
