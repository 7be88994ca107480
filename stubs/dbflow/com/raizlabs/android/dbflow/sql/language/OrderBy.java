// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * One term of an ORDER BY clause.
 */
public class OrderBy {
    private final IProperty property;
    private final boolean ascending;

    public OrderBy(IProperty property, boolean ascending) {
        this.property = property;
        this.ascending = ascending;
    }

    public String getQuery() {
        return property.getQuery() + (ascending ? " ASC" : " DESC");
    }
}
