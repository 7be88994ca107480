// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A SELECT or DELETE with its WHERE conditions (joined with AND) and ORDER BY terms. Queries run
 * on the database that the table belongs to, with every value bound as a parameter.
 *
 * @param <T> the table's model class
 */
public class Where<T> {
    private final From<T> from;
    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<OrderBy> orderBys = new ArrayList<>();

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    public Where<T> orderBy(OrderBy orderBy) {
        orderBys.add(orderBy);
        return this;
    }

    /**
     * Runs the query on the given database. The caller closes the cursor.
     */
    public FlowCursor query(DatabaseWrapper database) {
        List<String> args = new ArrayList<>();
        String sql = build(from.getQuery(), true, args);
        return database.rawQuery(sql, args.toArray(new String[0]));
    }

    /**
     * @return the number of rows that the conditions match, whatever columns are selected.
     */
    public long count() {
        return count(getDatabase());
    }

    public boolean hasData(DatabaseWrapper database) {
        return count(database) > 0;
    }

    /**
     * @return the first row's model, or null when there is none.
     */
    public T querySingle() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.getTable());
        return adapter.getSingleModelLoader().load(query(getDatabase()));
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.getTable());
        return adapter.getListModelLoader().load(query(getDatabase()));
    }

    /**
     * Loads each row into a new instance of a query model class, through its registered
     * QueryModelAdapter.
     */
    public <Q> List<Q> queryCustomList(Class<Q> queryModelClass) {
        return new ListModelLoader<>(queryModelClass).load(query(getDatabase()));
    }

    /**
     * Runs the statement without reading rows, as for a DELETE.
     */
    public void execute() {
        List<String> args = new ArrayList<>();
        String sql = build(from.getQuery(), true, args);
        DatabaseStatement statement = getDatabase().compileStatement(sql);
        try {
            for (int i = 0; i < args.size(); i++) {
                statement.bindStringOrNull(i + 1, args.get(i));
            }
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /**
     * @return a query that runs queryList() in the background.
     */
    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }

    private long count(DatabaseWrapper database) {
        List<String> args = new ArrayList<>();
        String sql = build("SELECT COUNT(*) FROM " + FlowManager.getTableName(from.getTable()),
                false, args);
        FlowCursor cursor = database.rawQuery(sql, args.toArray(new String[0]));
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private String build(String head, boolean withOrder, List<String> args) {
        StringBuilder sql = new StringBuilder(head);
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            for (int i = 0; i < conditions.size(); i++) {
                if (i > 0) {
                    sql.append(" AND ");
                }
                conditions.get(i).appendConditionToQuery(sql, args);
            }
        }
        if (withOrder && !orderBys.isEmpty()) {
            sql.append(" ORDER BY ");
            for (int i = 0; i < orderBys.size(); i++) {
                if (i > 0) {
                    sql.append(", ");
                }
                sql.append(orderBys.get(i).getQuery());
            }
        }
        return sql.toString();
    }

    private DatabaseWrapper getDatabase() {
        return FlowManager.getDatabaseForTable(from.getTable()).getWritableDatabase();
    }
}
