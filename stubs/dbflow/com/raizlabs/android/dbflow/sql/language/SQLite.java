// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Entry points of the query language.
 */
public final class SQLite {
    private SQLite() {
    }

    /**
     * @return SELECT of the given columns, or of all columns when none are given.
     */
    public static Select select(IProperty... properties) {
        return new Select(properties);
    }

    /**
     * @return SELECT COUNT(*).
     */
    public static Select selectCountOf() {
        return new Select(Method.count());
    }

    /**
     * @return DELETE FROM the table; execute() runs it.
     */
    public static <T> From<T> delete(Class<T> table) {
        return new From<>("DELETE", table);
    }
}
