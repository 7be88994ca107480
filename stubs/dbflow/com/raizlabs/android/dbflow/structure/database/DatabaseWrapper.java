// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * An open database.
 */
public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    /**
     * Runs a query with its ? placeholders bound to args (null when there are none). The caller
     * closes the cursor.
     */
    public FlowCursor rawQuery(String sql, String[] args) {
        return FlowCursor.from(database.rawQuery(sql, args));
    }

    /**
     * The caller closes the statement.
     */
    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(database.compileStatement(sql));
    }
}
