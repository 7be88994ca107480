// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql;

/**
 * SQLite column types, named as they appear in SQL.
 */
public enum SQLiteType {
    INTEGER,
    REAL,
    TEXT,
    BLOB
}
