// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * "column = value", with the value bound as a parameter. A null value gives "column IS NULL".
 *
 * @param <T> the type of the compared property
 */
public class Operator<T> implements SQLOperator {
    private final String column;
    private final Object value;

    /**
     * @param column the quoted column name
     * @param value  the value as stored in the database
     */
    public Operator(String column, Object value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<String> args) {
        if (value == null) {
            sql.append(column).append(" IS NULL");
        } else {
            sql.append(column).append("=?");
            args.add(String.valueOf(value));
        }
    }
}
