// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OrderBy;

/**
 * A column of a table.
 *
 * @param <T> the type of the model field
 */
public class Property<T> implements IProperty {
    private final Class<?> table;
    private final String name;

    public Property(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }

    protected Class<?> getTable() {
        return table;
    }

    /**
     * @return the quoted column name.
     */
    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(name);
    }

    /**
     * @return "column = value", with the value bound as a parameter.
     */
    public Operator<T> eq(T value) {
        return new Operator<>(getQuery(), toDatabaseValue(value));
    }

    public OrderBy desc() {
        return new OrderBy(this, false);
    }

    /**
     * @return the value as stored in the database. The same value here.
     */
    protected Object toDatabaseValue(T value) {
        return value;
    }
}
