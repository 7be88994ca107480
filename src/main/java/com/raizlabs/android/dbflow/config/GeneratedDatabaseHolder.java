package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.DateConverter;

import java.util.Date;

/**
 * Registers the type converters and makes the app's database definitions. FlowManager.init loads
 * this class by name.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        // Converters first: the table constructors look them up.
        typeConverters.put(Date.class, new DateConverter());
        // Each definition registers itself and its tables with this holder.
        new HadithDatabaseHadithDatabase_Database(this);
        new AppDatabaseAppDatabase_Database(this);
    }
}
