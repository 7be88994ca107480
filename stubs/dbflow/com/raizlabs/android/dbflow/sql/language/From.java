// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

/**
 * A SELECT or DELETE on one table, without conditions yet. The query methods behave as those of
 * {@link Where} with no conditions.
 *
 * @param <T> the table's model class
 */
public class From<T> {
    private final String statement;
    private final Class<T> table;

    /**
     * @param statement the part before FROM, such as "SELECT *" or "DELETE"
     */
    From(String statement, Class<T> table) {
        this.statement = statement;
        this.table = table;
    }

    Class<T> getTable() {
        return table;
    }

    /**
     * @return the statement up to and including the table name.
     */
    String getQuery() {
        return statement + " FROM " + FlowManager.getTableName(table);
    }

    /**
     * @return a WHERE clause holding the given conditions, joined with AND. More can be added
     * with {@link Where#and}.
     */
    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    public Where<T> orderBy(OrderBy orderBy) {
        return where().orderBy(orderBy);
    }

    public long count() {
        return where().count();
    }

    public void execute() {
        where().execute();
    }

    public AsyncQuery<T> async() {
        return where().async();
    }
}
