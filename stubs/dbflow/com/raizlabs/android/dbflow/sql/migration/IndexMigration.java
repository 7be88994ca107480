// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates an index named getName() on the added columns, unless an index of that name exists.
 *
 * @param <T> the table's model class
 */
public abstract class IndexMigration<T> implements Migration {
    private final Class<T> table;
    private final List<IProperty> columns = new ArrayList<>();

    public IndexMigration(Class<T> table) {
        this.table = table;
    }

    public IndexMigration<T> addColumn(IProperty property) {
        columns.add(property);
        return this;
    }

    /**
     * @return the index name, unique within the database.
     */
    public abstract String getName();

    @Override
    public void onPreMigrate() {
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        StringBuilder sql = new StringBuilder("CREATE INDEX IF NOT EXISTS ")
                .append(QueryBuilder.quoteIfNeeded(getName()))
                .append(" ON ").append(FlowManager.getTableName(table)).append("(");
        for (int i = 0; i < columns.size(); i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(columns.get(i).getQuery());
        }
        database.execSQL(sql.append(")").toString());
    }

    @Override
    public void onPostMigrate() {
    }
}
