/*
 * Maps the Collection model onto the `Collection` SQLite table for DBFlow, with the same structure
 * as CollectionBook_Table. The static Property columns serve queries, the bind methods copy fields
 * into ContentValues or statement slots, and loadFromCursor does the reverse. ID is the
 * auto-increment primary key and also the key of an in-memory model cache. load, save, insert and
 * update refill that cache after the database call, and both delete overloads clear it beforehand.
 * Each bind method's slot order has to stay in step with its matching SQL string below.
 */
package com.belvarel.hadithcompanion.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify and instead use the annotations mentioned in
 * {@link Collection}
 */

public final class Collection_Table extends ModelAdapter<Collection> {
  /**
   * Primary ID
   */
  public static final Property<Integer> ID = new Property<Integer>(Collection.class, "ID");

  /**
   * Collection Name (English)
   */
  public static final Property<String> englishTitle = new Property<String>(Collection.class, "englishTitle");

  /**
   * Collection Name (Arabic)
   */
  public static final Property<String> arabicTitle = new Property<String>(Collection.class, "arabicTitle");

  /**
   * Collection URL
   */
  public static final Property<String> url = new Property<String>(Collection.class, "url");

  /**
   * Book count
   */
  public static final Property<Integer> bookCount = new Property<Integer>(Collection.class, "bookCount");

  /**
   * Hadith count
   */
  public static final Property<Integer> hadithCount = new Property<Integer>(Collection.class, "hadithCount");

  /**
   * Is Completed
   */
  public static final Property<Integer> completed = new Property<Integer>(Collection.class, "completed");

  /**
   * The order here is the table's column order; the array is static and shared, and
   * getAllColumnProperties hands it out directly.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID,englishTitle,arabicTitle,url,bookCount,hadithCount,completed};

  public Collection_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Collection> getModelClass() {
    return Collection.class;
  }

  @Override
  public final Collection newInstance() {
    return new Collection();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets "completed" and "`completed`" hit the same case; a book-table column such
    // as "bookNumber" is rejected with the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`ID`": {
        return ID;
      }
      case "`englishTitle`": {
        return englishTitle;
      }
      case "`arabicTitle`": {
        return arabicTitle;
      }
      case "`url`": {
        return url;
      }
      case "`bookCount`": {
        return bookCount;
      }
      case "`hadithCount`": {
        return hadithCount;
      }
      case "`completed`": {
        return completed;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * id comes from the insert; intValue truncates to 32 bits, so only ids within int range
   * round-trip into the int ID field.
   */
  @Override
  public final void updateAutoIncrement(Collection model, Number id) {
    model.ID = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(Collection model) {
    return model.ID;
  }

  /**
   * The key is AUTOINCREMENT per getCreationQuery, and the saver reaches ID through
   * updateAutoIncrement and getAutoIncrementingId.
   */
  @Override
  public final ModelSaver<Collection> createSingleModelSaver() {
    return new AutoIncrementModelSaver<Collection>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Loaders are keyed on the single caching column ID, so rows whose ID is already in the cache
   * can resolve to the cached Collection.
   */
  @Override
   public final SingleModelLoader createSingleModelLoader() {
    return new SingleKeyCacheableModelLoader<>(getModelClass());
  }

  @Override
   public final ListModelLoader createListModelLoader() {
    return new SingleKeyCacheableListModelLoader<>(getModelClass());
  }

  @Override
  protected CacheableListModelSaver<Collection> createListModelSaver() {
    return new CacheableListModelSaver<Collection>(getModelSaver());
  }

  /**
   * Caches the model under its ID once super.load has run.
   */
  @Override
  public final void load(Collection model, DatabaseWrapper wrapper) {
    super.load(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final Object getCachingColumnValueFromModel(Collection model) {
    return model.ID;
  }

  /**
   * Looks up the key straight from the row, by column name, so the cache can be checked before a
   * model is built.
   */
  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    return cursor.getInt(cursor.getColumnIndex("ID"));
  }

  @Override
  public final Object getCachingId(Collection model) {
    return getCachingColumnValueFromModel(model);
  }

  /**
   * ID is omitted so an insert lets SQLite assign it; bindToContentValues puts it in first for
   * writes that keep the current key.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, Collection model) {
    contentValues.put("`englishTitle`", model.englishTitle);
    contentValues.put("`arabicTitle`", model.arabicTitle);
    contentValues.put("`url`", model.url);
    contentValues.put("`bookCount`", model.bookCount);
    contentValues.put("`hadithCount`", model.hadithCount);
    contentValues.put("`completed`", model.completed);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Collection model) {
    contentValues.put("`ID`", model.ID);
    bindToInsertValues(contentValues, model);
  }

  /**
   * Six slots offset by start: start 0 fills slots 1 to 6 for getInsertStatementQuery.
   * bindToStatement passes 1, so englishTitle lands at 2 and completed at 7, after ID, matching
   * the seven placeholders of getCompiledStatementQuery. The three counts go through bindLong
   * because they are int fields.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Collection model,
      int start) {
    statement.bindStringOrNull(1 + start, model.englishTitle);
    statement.bindStringOrNull(2 + start, model.arabicTitle);
    statement.bindStringOrNull(3 + start, model.url);
    statement.bindLong(4 + start, model.bookCount);
    statement.bindLong(5 + start, model.hadithCount);
    statement.bindLong(6 + start, model.completed);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Collection model) {
    statement.bindLong(1, model.ID);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Eight slots: 1 to 7 are the SET list in column order and 8 is the WHERE key. Both carry
   * model.ID, so an update rewrites the row in place under the same ID.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Collection model) {
    statement.bindLong(1, model.ID);
    statement.bindStringOrNull(2, model.englishTitle);
    statement.bindStringOrNull(3, model.arabicTitle);
    statement.bindStringOrNull(4, model.url);
    statement.bindLong(5, model.bookCount);
    statement.bindLong(6, model.hadithCount);
    statement.bindLong(7, model.completed);
    statement.bindLong(8, model.ID);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Collection model) {
    statement.bindLong(1, model.ID);
  }

  /**
   * completed is read back as an int like the two counts, matching its INTEGER column.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Collection model) {
    model.ID = cursor.getIntOrDefault("ID");
    model.englishTitle = cursor.getStringOrDefault("englishTitle");
    model.arabicTitle = cursor.getStringOrDefault("arabicTitle");
    model.url = cursor.getStringOrDefault("url");
    model.bookCount = cursor.getIntOrDefault("bookCount");
    model.hadithCount = cursor.getIntOrDefault("hadithCount");
    model.completed = cursor.getIntOrDefault("completed");
  }

  /**
   * A model with ID 0 or a negative ID reports false without touching the database; a positive ID
   * still needs a matching row.
   */
  @Override
  public final boolean exists(Collection model, DatabaseWrapper wrapper) {
    return model.ID > 0
    && SQLite.selectCountOf()
    .from(Collection.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Collection model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ID.eq(model.ID));
    return clause;
  }

  /**
   * Eviction comes first, so the cache forgets the model whether or not the delete succeeds.
   */
  @Override
  public final boolean delete(Collection model) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final boolean delete(Collection model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  /**
   * Runs after super.save so a newly inserted Collection is cached under its assigned ID; the
   * model stays cached even when saved is false.
   */
  @Override
  public final boolean save(Collection model) {
    boolean saved = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return saved;
  }

  @Override
  public final long insert(Collection model) {
    long id = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final boolean update(Collection model) {
    boolean updated = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return updated;
  }

  @Override
  public final boolean save(Collection model, DatabaseWrapper wrapper) {
    boolean saved = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return saved;
  }

  @Override
  public final long insert(Collection model, DatabaseWrapper wrapper) {
    long id = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final boolean update(Collection model, DatabaseWrapper wrapper) {
    boolean updated = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return updated;
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  /**
   * ID is the only caching column, consistent with getCachingColumnValueFromModel and
   * getCachingColumnValueFromCursor.
   */
  @Override
  public final String[] createCachingColumns() {
    return new String[]{
      "`ID`"};
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "ID";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Collection`(`ID`,`englishTitle`,`arabicTitle`,`url`,`bookCount`,`hadithCount`,`completed`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Only ID carries a constraint: no column is NOT NULL or UNIQUE, so duplicate titles or URLs
    // are accepted, and completed is a plain INTEGER with no range check.
    return "CREATE TABLE IF NOT EXISTS `Collection`(`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `englishTitle` TEXT, `arabicTitle` TEXT, `url` TEXT, `bookCount` INTEGER, `hadithCount` INTEGER, `completed` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Collection` WHERE `ID`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Collection`(`englishTitle`,`arabicTitle`,`url`,`bookCount`,`hadithCount`,`completed`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`Collection`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Collection` SET `ID`=?,`englishTitle`=?,`arabicTitle`=?,`url`=?,`bookCount`=?,`hadithCount`=?,`completed`=? WHERE `ID`=?";
  }
}
