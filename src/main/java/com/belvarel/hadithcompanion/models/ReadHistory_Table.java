/*
 * Maps ReadHistory objects to the `ReadHistory` SQLite table for the DBFlow library. It supplies
 * the table's SQL text for create, insert, update and delete, binds model fields to statement
 * placeholders or ContentValues, and fills a model back from a cursor row. Dates go through one
 * DateConverter taken from the DatabaseHolder at construction, and the static createdOn and
 * modifiedOn properties reach it through this adapter's instance in FlowManager. The integer ID is
 * the auto-increment key used alone to find, update, delete and test rows. Placeholder positions
 * in each bind method must match the column order of the matching SQL string.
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

public final class ReadHistory_Table extends ModelAdapter<ReadHistory> {
  /**
   * Converter for {@link Date} columns, taken from the {@link DatabaseHolder}.
   */
  @SuppressWarnings("rawtypes")
  private final DateConverter global_typeConverterDateConverter;

  /**
   * Static column properties such as this one are what getPrimaryConditionClause and other queries
   * build their conditions from.
   */
  public static final Property<Integer> ID = new Property<Integer>(ReadHistory.class, "ID");

  public static final Property<Integer> hadithID = new Property<Integer>(ReadHistory.class, "hadithID");

  public static final Property<String> hadithReference = new Property<String>(ReadHistory.class, "hadithReference");

  /**
   * The model holds a Date while the column holds a Long. The property is static but the converter
   * is an instance field, so the getter asks FlowManager for the adapter of the class and casts it
   * to ReadHistory_Table to read the converter. It relies on FlowManager returning this adapter
   * type for ReadHistory.
   */
  public static final TypeConvertedProperty<Long, Date> createdOn = new TypeConvertedProperty<Long, Date>(ReadHistory.class, "createdOn", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      ReadHistory_Table adapter = (ReadHistory_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  /**
   * Same lookup as createdOn, sharing the one converter instance.
   */
  public static final TypeConvertedProperty<Long, Date> modifiedOn = new TypeConvertedProperty<Long, Date>(ReadHistory.class, "modifiedOn", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      ReadHistory_Table adapter = (ReadHistory_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  /**
   * Listed in the same order as the table's columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID, hadithID, hadithReference, createdOn, modifiedOn};

  @SuppressWarnings("unchecked")
  public ReadHistory_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast expects the converter the holder registered for Date to be a DateConverter. Every
    // Date bind and load in this adapter goes through this one instance.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<ReadHistory> getModelClass() {
    return ReadHistory.class;
  }

  @Override
  public final String getTableName() {
    return "`ReadHistory`";
  }

  @Override
  public final ReadHistory newInstance() {
    return new ReadHistory();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "hadithID" and "`hadithID`" both match a
    // case below. The match is case-sensitive, so a name such as "hadithid" reaches the default
    // and throws.
    String $ = QueryBuilder.quoteIfNeeded(columnName);
    switch ($) {
      case "`modifiedOn`": {
        return modifiedOn;
      }
      case "`hadithID`": {
        return hadithID;
      }
      case "`hadithReference`": {
        return hadithReference;
      }
      case "`ID`": {
        return ID;
      }
      case "`createdOn`": {
        return createdOn;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(ReadHistory model, Number id) {
    // Writes back the row id SQLite assigned on insert; intValue narrows the Number to the model's
    // int field.
    model.ID = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(ReadHistory model) {
    return model.ID;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "ID";
  }

  @Override
  public final ModelSaver<ReadHistory> createSingleModelSaver() {
    // Saver for the auto-increment key, working with updateAutoIncrement and getAutoIncrementingId
    // so a new row's id ends up on the model.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out `ID` so SQLite assigns the next AUTOINCREMENT value. The four placeholders are
    // positions 1 to 4 when bindToInsertStatement runs with start 0.
    return "INSERT INTO `ReadHistory`(`hadithID`,`hadithReference`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Carries an explicit `ID` as the first of five placeholders, matching the layout
    // bindToStatement produces.
    return "INSERT INTO `ReadHistory`(`ID`,`hadithID`,`hadithReference`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // `ID` appears in both SET and WHERE, which is why bindToUpdateStatement binds model.ID at
    // positions 1 and 6.
    return "UPDATE `ReadHistory` SET `ID`=?,`hadithID`=?,`hadithReference`=?,`createdOn`=?,`modifiedOn`=? WHERE `ID`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ReadHistory` WHERE `ID`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The UNIQUE ON CONFLICT FAIL on hadithID allows at most one row per hadithID. Inserting or
    // updating a second row with an existing hadithID raises a constraint error instead of
    // replacing the row. Dates are stored as INTEGER.
    return "CREATE TABLE IF NOT EXISTS `ReadHistory`(`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `hadithID` INTEGER UNIQUE ON CONFLICT FAIL, `hadithReference` TEXT, `createdOn` INTEGER, `modifiedOn` INTEGER)";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ReadHistory model, int start) {
    // start shifts every position. With start 0 the values land at 1 to 4 for the insert query;
    // with start 1 they land at 2 to 5, after the ID bound by bindToStatement.
    statement.bindLong(start + 1, model.hadithID);
    statement.bindStringOrNull(start + 2, model.hadithReference);
    // A null Date binds SQL NULL; otherwise the converter turns it into the Long kept in the
    // INTEGER column.
    statement.bindNumberOrNull(start + 3, model.createdOn != null ? global_typeConverterDateConverter.getDBValue(model.createdOn) : null);
    statement.bindNumberOrNull(start + 4, model.modifiedOn != null ? global_typeConverterDateConverter.getDBValue(model.modifiedOn) : null);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ReadHistory model) {
    // Keys carry backticks like the SQL column names. ID is omitted here and added only by
    // bindToContentValues.
    values.put("`hadithID`", model.hadithID);
    values.put("`hadithReference`", model.hadithReference);
    values.put("`createdOn`", model.createdOn != null ? global_typeConverterDateConverter.getDBValue(model.createdOn) : null);
    values.put("`modifiedOn`", model.modifiedOn != null ? global_typeConverterDateConverter.getDBValue(model.modifiedOn) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ReadHistory model) {
    // ID takes position 1 and the other four columns follow from position 2, filling the five
    // placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.ID);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ReadHistory model) {
    // Positions 1 to 5 follow the SET list and position 6 is the WHERE key. Binding the same
    // model.ID to both leaves the row's ID unchanged while the rest is rewritten.
    statement.bindLong(1, model.ID);
    statement.bindLong(2, model.hadithID);
    statement.bindStringOrNull(3, model.hadithReference);
    statement.bindNumberOrNull(4, model.createdOn != null ? global_typeConverterDateConverter.getDBValue(model.createdOn) : null);
    statement.bindNumberOrNull(5, model.modifiedOn != null ? global_typeConverterDateConverter.getDBValue(model.modifiedOn) : null);
    statement.bindLong(6, model.ID);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, ReadHistory model) {
    // Puts ID ahead of the other columns so the values describe the whole row.
    contentValues.put("`ID`", model.ID);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ReadHistory model) {
    // This is the only placeholder of getDeleteStatementQuery, so only the row with this model's
    // ID is removed.
    statement.bindLong(1, model.ID);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ReadHistory model) {
    // Columns are looked up by name, and the OrDefault reads fall back to a default instead of
    // failing when a column is absent from the cursor or NULL.
    model.ID = cursor.getIntOrDefault("ID");
    model.hadithID = cursor.getIntOrDefault("hadithID");
    model.hadithReference = cursor.getStringOrDefault("hadithReference");
    // getColumnIndex gives -1 when the cursor lacks the column. In that case, or when the value is
    // SQL NULL, the converter is handed null instead of reading a long.
    int index_createdOn = cursor.getColumnIndex("createdOn");
    if (index_createdOn != -1 && !cursor.isNull(index_createdOn)) {
      model.createdOn = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdOn));
    } else {
      model.createdOn = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_modifiedOn = cursor.getColumnIndex("modifiedOn");
    if (index_modifiedOn != -1 && !cursor.isNull(index_modifiedOn)) {
      model.modifiedOn = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_modifiedOn));
    } else {
      model.modifiedOn = global_typeConverterDateConverter.getModelValue(null);
    }
  }

  @Override
  public final boolean exists(ReadHistory model, DatabaseWrapper wrapper) {
    // An ID of 0 or below, as on a model never inserted, returns false without touching the
    // database. Otherwise it counts rows with this ID and reports whether any exist.
    return model.ID > 0 && SQLite.selectCountOf()
    .from(ReadHistory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ReadHistory model) {
    // The key is ID alone, so the clause is a single equality; for example, a model with ID 7
    // gives `ID`=7.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ID.eq(model.ID));
    return clause;
  }
}
