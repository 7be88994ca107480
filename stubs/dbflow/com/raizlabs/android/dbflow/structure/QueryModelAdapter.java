// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * Adapter of a query model: a class that holds the columns of a query result and has no table.
 *
 * @param <T> the query model class
 */
public abstract class QueryModelAdapter<T> extends InstanceAdapter<T> {

    public QueryModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
