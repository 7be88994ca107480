// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A condition of a WHERE clause.
 */
public interface SQLOperator {

    /**
     * Appends this condition to sql, with a ? for each value, and adds those values to args in
     * the same order.
     */
    void appendConditionToQuery(StringBuilder sql, List<String> args);
}
