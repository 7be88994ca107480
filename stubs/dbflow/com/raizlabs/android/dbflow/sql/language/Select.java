// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * SELECT of the given columns, or of all columns when none are given.
 */
public class Select {
    private final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(getQuery(), table);
    }

    String getQuery() {
        if (properties.length == 0) {
            return "SELECT *";
        }
        StringBuilder sql = new StringBuilder("SELECT ");
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(properties[i].getQuery());
        }
        return sql.toString();
    }
}
