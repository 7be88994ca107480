// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

/**
 * A column whose model values are stored through a {@link TypeConverter}.
 *
 * @param <V> the type stored in the database
 * @param <M> the type of the model field
 */
public class TypeConvertedProperty<V, M> extends Property<M> {

    /**
     * Supplies the converter when it is needed, since the registered adapter holds it.
     */
    public interface TypeConverterGetter {
        @SuppressWarnings("rawtypes")
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    /**
     * @param convertToDB whether values given to eq() are converted before being bound
     */
    public TypeConvertedProperty(Class<?> table, String name, boolean convertToDB,
            TypeConverterGetter getter) {
        super(table, name);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    protected Object toDatabaseValue(M value) {
        if (!convertToDB || value == null) {
            return value;
        }
        TypeConverter converter = getter.getTypeConverter(getTable());
        return converter.getDBValue(value);
    }
}
