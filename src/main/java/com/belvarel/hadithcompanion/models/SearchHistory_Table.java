/*
 * Maps SearchHistory objects to the `SearchHistory` SQLite table through DBFlow, in the same way
 * as the ReadHistory adapter. It provides the SQL strings for create, insert, update and delete,
 * bind methods that place model fields at numbered placeholders, and loadFromCursor to refill a
 * model. The auto-increment ID is the only key and is written back after an insert. One
 * DateConverter from the DatabaseHolder handles createdOn, and the static createdOn property finds
 * it through FlowManager. No column besides ID is unique, so repeated searches for the same text
 * add separate rows.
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

public final class SearchHistory_Table extends ModelAdapter<SearchHistory> {
  /**
   * Converter for {@link Date} columns, taken from the {@link DatabaseHolder}.
   */
  @SuppressWarnings("rawtypes")
  private final DateConverter global_typeConverterDateConverter;

  public static final Property<Integer> ID = new Property<Integer>(SearchHistory.class, "ID");

  public static final Property<String> text = new Property<String>(SearchHistory.class, "text");

  /**
   * The property is static but needs the instance converter, so the getter casts FlowManager's
   * adapter for the class to SearchHistory_Table and reads its field.
   */
  public static final TypeConvertedProperty<Long, Date> createdOn = new TypeConvertedProperty<Long, Date>(SearchHistory.class, "createdOn", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      SearchHistory_Table adapter = (SearchHistory_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<Integer> resultCount = new Property<Integer>(SearchHistory.class, "resultCount");

  /**
   * Order matches the table's columns: ID, text, createdOn, resultCount.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID, text, createdOn, resultCount};

  @SuppressWarnings("unchecked")
  public SearchHistory_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<SearchHistory> getModelClass() {
    return SearchHistory.class;
  }

  @Override
  public final String getTableName() {
    return "`SearchHistory`";
  }

  @Override
  public final SearchHistory newInstance() {
    return new SearchHistory();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backticks are added if absent, so "resultCount" and "`resultCount`" both resolve. Unknown or
    // differently cased names throw IllegalArgumentException.
    String $ = QueryBuilder.quoteIfNeeded(columnName);
    switch ($) {
      case "`text`": {
        return text;
      }
      case "`ID`": {
        return ID;
      }
      case "`createdOn`": {
        return createdOn;
      }
      case "`resultCount`": {
        return resultCount;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(SearchHistory model, Number id) {
    // Stores the database-assigned row id on the model after an insert, narrowed to int.
    model.ID = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(SearchHistory model) {
    return model.ID;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "ID";
  }

  @Override
  public final ModelSaver<SearchHistory> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getInsertStatementQuery() {
    // `ID` is left out so SQLite picks it. Placeholders 1 to 3 are text, createdOn and
    // resultCount.
    return "INSERT INTO `SearchHistory`(`text`,`createdOn`,`resultCount`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SearchHistory`(`ID`,`text`,`createdOn`,`resultCount`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Five placeholders: four in SET, then the WHERE key, bound in that order by
    // bindToUpdateStatement.
    return "UPDATE `SearchHistory` SET `ID`=?,`text`=?,`createdOn`=?,`resultCount`=? WHERE `ID`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SearchHistory` WHERE `ID`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Only ID carries a constraint; text, createdOn and resultCount accept duplicates.
    return "CREATE TABLE IF NOT EXISTS `SearchHistory`(`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT, `createdOn` INTEGER, `resultCount` INTEGER)";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SearchHistory model, int start) {
    // With start 0 these fill positions 1 to 3 of the insert query. bindToStatement passes 1, so
    // they fill 2 to 4 after ID.
    statement.bindStringOrNull(start + 1, model.text);
    // A null date binds SQL NULL; otherwise the converter's Long is stored.
    statement.bindNumberOrNull(start + 2, model.createdOn != null ? global_typeConverterDateConverter.getDBValue(model.createdOn) : null);
    // resultCount is a primitive int, so it is always bound as a number, 0 if never set.
    statement.bindLong(start + 3, model.resultCount);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SearchHistory model) {
    // ID is left out here and is added by bindToContentValues when the whole row is wanted.
    values.put("`text`", model.text);
    values.put("`createdOn`", model.createdOn != null ? global_typeConverterDateConverter.getDBValue(model.createdOn) : null);
    values.put("`resultCount`", model.resultCount);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SearchHistory model) {
    statement.bindLong(1, model.ID);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SearchHistory model) {
    // model.ID goes to position 1 in SET and position 5 in WHERE, so the row keeps its ID while
    // the other three columns are rewritten.
    statement.bindLong(1, model.ID);
    statement.bindStringOrNull(2, model.text);
    statement.bindNumberOrNull(3, model.createdOn != null ? global_typeConverterDateConverter.getDBValue(model.createdOn) : null);
    statement.bindLong(4, model.resultCount);
    statement.bindLong(5, model.ID);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, SearchHistory model) {
    contentValues.put("`ID`", model.ID);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SearchHistory model) {
    statement.bindLong(1, model.ID);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SearchHistory model) {
    // The OrDefault reads return a default when the column is absent or NULL, so resultCount then
    // loads as 0.
    model.ID = cursor.getIntOrDefault("ID");
    model.text = cursor.getStringOrDefault("text");
    // An index of -1 means the cursor lacks the column. Both that case and SQL NULL pass null to
    // the converter.
    int index_createdOn = cursor.getColumnIndex("createdOn");
    if (index_createdOn != -1 && !cursor.isNull(index_createdOn)) {
      model.createdOn = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdOn));
    } else {
      model.createdOn = global_typeConverterDateConverter.getModelValue(null);
    }
    model.resultCount = cursor.getIntOrDefault("resultCount");
  }

  @Override
  public final boolean exists(SearchHistory model, DatabaseWrapper wrapper) {
    // An ID of 0 or below returns false with no query; otherwise a count query on the ID decides.
    return model.ID > 0 && SQLite.selectCountOf()
    .from(SearchHistory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SearchHistory model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is a single column, so the clause is just ID equal to model.ID.
    clause.and(ID.eq(model.ID));
    return clause;
  }
}
