// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql;

/**
 * SQL text helpers.
 */
public final class QueryBuilder {
    private QueryBuilder() {
    }

    /**
     * Wraps a name in backticks unless it already has them: "ID" and "`ID`" both give "`ID`".
     */
    public static String quoteIfNeeded(String name) {
        if (name == null || (name.length() >= 2 && name.startsWith("`") && name.endsWith("`"))) {
            return name;
        }
        return "`" + name + "`";
    }
}
