// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.converter;

/**
 * Converts a model field value to the value stored in the database and back.
 *
 * @param <DataClass>  the type stored in the database
 * @param <ModelClass> the type of the model field
 */
public abstract class TypeConverter<DataClass, ModelClass> {

    public abstract DataClass getDBValue(ModelClass model);

    public abstract ModelClass getModelValue(DataClass data);
}
