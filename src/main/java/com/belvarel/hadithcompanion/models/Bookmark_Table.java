/*
 * Tells DBFlow how a Bookmark maps onto the Bookmark SQLite table: column properties for queries,
 * the SQL for create, insert, update and delete, and the binders that copy model fields into
 * ContentValues or statements and back from a cursor. The ID column auto-increments, so the plain
 * insert leaves it out and the new row id is written back through updateAutoIncrement. createdOn
 * passes through the Date converter whenever it is written or read. Each binder's parameter order
 * must follow the column order of its matching query string.
 */
package com.belvarel.hadithcompanion.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 * Bookmark Table class
 * DBFlow model adapter for the Bookmark table
 *
 */

public final class Bookmark_Table extends ModelAdapter<Bookmark> {

    /**
     * Property objects used to build typed conditions against the columns, e.g.
     * Bookmark_Table.hadithID.eq(5).
     */
    public static final Property<Integer> ID = new Property<>(Bookmark.class, "ID");
    public static final Property<String> category = new Property<>(Bookmark.class, "category");
    public static final Property<Integer> hadithID = new Property<>(Bookmark.class, "hadithID");
    public static final Property<String> hadithReference = new Property<>(Bookmark.class, "hadithReference");
    /**
     * createdOn is stored as a Long but exposed as a Date; the getter fetches the converter from
     * the registered adapter instance at use time, since this static field exists before any
     * Bookmark_Table is constructed.
     */
    public static final TypeConvertedProperty<Long, Date> createdOn = new TypeConvertedProperty<>(
            Bookmark.class,
            "createdOn", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((Bookmark_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
                }
            });
    public static final Property<String> color = new Property<String>(Bookmark.class, "color");
    /**
     * Same column order as the create query and the six-column compiled insert.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{
            ID,
            category,
            hadithID,
            hadithReference,
            createdOn,
            color
    };
    private final DateConverter global_typeConverterDateConverter;

    public Bookmark_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Takes the converter the database holder registered for Date; it must be a DateConverter
        // or this cast fails at construction.
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<Bookmark> getModelClass() {
        return Bookmark.class;
    }

    @Override
    public final Bookmark newInstance() {
        return new Bookmark();
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both "hadithID" and "`hadithID`" reach
        // the same case.
        String name = QueryBuilder.quoteIfNeeded(columnName);
        switch (name) {
            case "`ID`": {
                return ID;
            }
            case "`category`": {
                return category;
            }
            case "`hadithID`": {
                return hadithID;
            }
            case "`hadithReference`": {
                return hadithReference;
            }
            case "`createdOn`": {
                return createdOn;
            }
            case "`color`": {
                return color;
            }
            default: {
                // Any name not in this table ends here, e.g. a column of another model.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(Bookmark model, Number id) {
        // Called after an auto-increment insert with the id SQLite returned, so the in-memory
        // bookmark matches its row.
        model.ID = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(Bookmark model) {
        return model.ID;
    }

    @Override
    public final ModelSaver<Bookmark> createSingleModelSaver() {
        // An auto-increment saver, which works with getAutoIncrementingId and updateAutoIncrement.
        return new AutoIncrementModelSaver<Bookmark>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Bookmark model) {
        // ID is left out so SQLite assigns it; bindToContentValues adds it back when the full row
        // is needed.
        values.put("`category`", model.category);
        values.put("`hadithID`", model.hadithID);
        values.put("`hadithReference`", model.hadithReference);
        // A null date is written as SQL NULL instead of going through the converter.
        values.put("`createdOn`", model.createdOn != null ? global_typeConverterDateConverter.getDBValue(model.createdOn) : null);
        values.put("`color`", model.color);
    }

    @Override
    public final void bindToContentValues(ContentValues values, Bookmark model) {
        values.put("`ID`", model.ID);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Bookmark model, int start) {
        // Parameters are offset by start: 0 fills the five slots of getInsertStatementQuery, 1
        // shifts them to slots 2 to 6 after ID in getCompiledStatementQuery.
        statement.bindStringOrNull(1 + start, model.category);
        statement.bindLong(2 + start, model.hadithID);
        statement.bindStringOrNull(3 + start, model.hadithReference);
        statement.bindNumberOrNull(4 + start, model.createdOn != null ? global_typeConverterDateConverter.getDBValue(model.createdOn) : null);
        statement.bindStringOrNull(5 + start, model.color);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Bookmark model) {
        // Fills the six-parameter compiled insert: ID in slot 1, then the other columns through
        // the offset of 1.
        statement.bindLong(1, model.ID);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Bookmark model) {
        // Slots 1 to 6 are the SET values and slot 7 is the WHERE ID, matching
        // getUpdateStatementQuery.
        statement.bindLong(1, model.ID);
        statement.bindStringOrNull(2, model.category);
        statement.bindLong(3, model.hadithID);
        statement.bindStringOrNull(4, model.hadithReference);
        statement.bindNumberOrNull(5, model.createdOn != null ? global_typeConverterDateConverter.getDBValue(model.createdOn) : null);
        statement.bindStringOrNull(6, model.color);
        statement.bindLong(7, model.ID);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Bookmark model) {
        // Only the key is bound, matching the single placeholder of the delete query.
        statement.bindLong(1, model.ID);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Bookmark model) {
        model.ID = cursor.getIntOrDefault("ID");
        model.category = cursor.getStringOrDefault("category");
        model.hadithID = cursor.getIntOrDefault("hadithID");
        model.hadithReference = cursor.getStringOrDefault("hadithReference");
        // The index is checked because a query may not select createdOn; a missing or null value
        // is handed to the converter as null.
        int index_createdOn = cursor.getColumnIndex("createdOn");
        if (index_createdOn != -1 && !cursor.isNull(index_createdOn)) {
            model.createdOn = global_typeConverterDateConverter.getModelValue((Long) cursor.getLong(index_createdOn));
        } else {
            model.createdOn = global_typeConverterDateConverter.getModelValue((Long) null);
        }
        model.color = cursor.getStringOrDefault("color");
    }

    @Override
    public final boolean exists(Bookmark model, DatabaseWrapper wrapper) {
        // An ID of 0 or less means the bookmark was never saved, so no count query runs; otherwise
        // it checks for a row with this ID.
        return model.ID > 0 && SQLite.selectCountOf()
                .from(Bookmark.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Bookmark model) {
        OperatorGroup clause = OperatorGroup.clause();
        // ID alone identifies a row, as in the WHERE of the update and delete queries.
        clause.and(ID.eq(model.ID));
        return clause;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "ID";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Full insert including ID, bound by bindToStatement.
        return "INSERT INTO `Bookmark`(`ID`,`category`,`hadithID`,`hadithReference`,`createdOn`,`color`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run again without failing when the table already exists.
        return "CREATE TABLE IF NOT EXISTS `Bookmark`(`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `category` TEXT, `hadithID` INTEGER, `hadithReference` TEXT, `createdOn` INTEGER, `color` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Bookmark` WHERE `ID`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Insert without ID, bound by bindToInsertStatement with start 0.
        return "INSERT INTO `Bookmark`(`category`,`hadithID`,`hadithReference`,`createdOn`,`color`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`Bookmark`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Also sets ID to its own value, since bindToUpdateStatement binds the model ID to both
        // slot 1 and slot 7.
        return "UPDATE `Bookmark` SET `ID`=?,`category`=?,`hadithID`=?,`hadithReference`=?,`createdOn`=?,`color`=? WHERE `ID`=?";
    }
}
