// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Adds columns to a table. Columns are queued with addColumn, usually from onPreMigrate, and
 * each is added only when the table does not have it yet, so a table created with the column
 * already there is left alone.
 *
 * @param <T> the table's model class
 */
public class AlterTableMigration<T> implements Migration {
    private final Class<T> table;
    private final Map<String, SQLiteType> columns = new LinkedHashMap<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    public AlterTableMigration<T> addColumn(SQLiteType type, String columnName) {
        columns.put(columnName, type);
        return this;
    }

    @Override
    public void onPreMigrate() {
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        String tableName = FlowManager.getTableName(table);
        Set<String> existing = new HashSet<>();
        FlowCursor cursor = database.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        for (Map.Entry<String, SQLiteType> column : columns.entrySet()) {
            String name = column.getKey().replace("`", "");
            if (!existing.contains(name.toLowerCase())) {
                database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN "
                        + QueryBuilder.quoteIfNeeded(name) + " " + column.getValue().name());
            }
        }
    }

    /**
     * Clears the queued columns, since onPreMigrate queues them again on the next run.
     */
    @Override
    public void onPostMigrate() {
        columns.clear();
    }
}
