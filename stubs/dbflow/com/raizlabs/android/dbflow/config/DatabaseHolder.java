// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the type converters and the database definitions. The app's GeneratedDatabaseHolder
 * fills it; the definitions register themselves through addModelAdapter and
 * addQueryModelAdapter.
 */
public abstract class DatabaseHolder {
    /**
     * Converters by model value class. Filled before the definitions are made, since tables take
     * their converters in their constructors.
     */
    @SuppressWarnings("rawtypes")
    protected final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();

    private final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();
    private final List<DatabaseDefinition> databaseDefinitions = new ArrayList<>();

    /**
     * @return the converter registered for the model value class, or null.
     */
    @SuppressWarnings("rawtypes")
    public TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return typeConverters.get(clazz);
    }

    /**
     * Records that the table (or query model) class belongs to the database, and the database
     * itself.
     */
    public void putDatabaseForTable(Class<?> table, DatabaseDefinition database) {
        databaseForTable.put(table, database);
        if (!databaseDefinitions.contains(database)) {
            databaseDefinitions.add(database);
        }
    }

    /**
     * @return the database of the table (or query model) class, or null.
     */
    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseForTable.get(table);
    }

    /**
     * @return the databases, in the order they were registered.
     */
    public List<DatabaseDefinition> getDatabaseDefinitions() {
        return databaseDefinitions;
    }
}
