/*
 * Maps the CollectionBook model onto the `collection_book` SQLite table for DBFlow. The static
 * Property columns feed query building, the bind methods copy model fields into ContentValues or
 * statement slots, and loadFromCursor copies a row back into a model. Every row is keyed by the
 * auto-increment ID, which also keys an in-memory model cache. load, save, insert and update put
 * the model into that cache after the database call, and both delete overloads evict it before the
 * call. The placeholder order in each bind method must match the column order of its SQL string
 * further down.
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
 * {@link com.belvarel.hadithcompanion.models.CollectionBook}
 */

public final class CollectionBook_Table extends ModelAdapter<CollectionBook> {
  /**
   * Primary ID
   */
  public static final Property<Integer> ID = new Property<Integer>(CollectionBook.class, "ID");

  /**
   * Collection
   */
  public static final Property<Integer> collectionID = new Property<Integer>(CollectionBook.class, "collectionID");

  /**
   * Book Number
   */
  public static final Property<String> bookNumber = new Property<String>(CollectionBook.class, "bookNumber");

  /**
   * Book Name (English)
   */
  public static final Property<String> englishTitle = new Property<String>(CollectionBook.class, "englishTitle");

  /**
   * Book Name (Arabic)
   */
  public static final Property<String> arabicTitle = new Property<String>(CollectionBook.class, "arabicTitle");

  /**
   * Hadith start number
   */
  public static final Property<String> hadithFrom = new Property<String>(CollectionBook.class, "hadithFrom");

  /**
   * Hadith end number
   */
  public static final Property<String> hadithTo = new Property<String>(CollectionBook.class, "hadithTo");

  /**
   * Book URL
   */
  public static final Property<String> url = new Property<String>(CollectionBook.class, "url");

  /**
   * Listed in the same column order as the creation and compiled insert queries;
   * getAllColumnProperties returns this shared static array itself, so callers must not modify it.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID,collectionID,bookNumber,englishTitle,arabicTitle,hadithFrom,hadithTo,url};

  public CollectionBook_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CollectionBook> getModelClass() {
    return CollectionBook.class;
  }

  @Override
  public final CollectionBook newInstance() {
    return new CollectionBook();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Bare names are wrapped in backticks first, so "url" and "`url`" reach the same case; any
    // name not in this table, such as "bookCount" from the Collection table, falls through to the
    // exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`ID`": {
        return ID;
      }
      case "`collectionID`": {
        return collectionID;
      }
      case "`bookNumber`": {
        return bookNumber;
      }
      case "`englishTitle`": {
        return englishTitle;
      }
      case "`arabicTitle`": {
        return arabicTitle;
      }
      case "`hadithFrom`": {
        return hadithFrom;
      }
      case "`hadithTo`": {
        return hadithTo;
      }
      case "`url`": {
        return url;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Receives the row id from the database after an insert; intValue keeps only the low 32 bits, so
   * an id above Integer.MAX_VALUE would not round-trip into the int field.
   */
  @Override
  public final void updateAutoIncrement(CollectionBook model, Number id) {
    model.ID = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(CollectionBook model) {
    return model.ID;
  }

  /**
   * Matches the AUTOINCREMENT key declared in getCreationQuery; the saver reaches the key field
   * through updateAutoIncrement and getAutoIncrementingId.
   */
  @Override
  public final ModelSaver<CollectionBook> createSingleModelSaver() {
    return new AutoIncrementModelSaver<CollectionBook>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Both loaders consult the model cache keyed on the single ID column, so rows whose ID is
   * already cached can be served from the cache.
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
  protected CacheableListModelSaver<CollectionBook> createListModelSaver() {
    return new CacheableListModelSaver<CollectionBook>(getModelSaver());
  }

  /**
   * Registers the freshly loaded model under its ID so later loads of the same key can reuse it.
   */
  @Override
  public final void load(CollectionBook model, DatabaseWrapper wrapper) {
    super.load(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final Object getCachingColumnValueFromModel(CollectionBook model) {
    return model.ID;
  }

  /**
   * Reads the key straight from a raw row so the cache can be checked before a full
   * loadFromCursor; the column is located by name, not by position.
   */
  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    return cursor.getInt(cursor.getColumnIndex("ID"));
  }

  @Override
  public final Object getCachingId(CollectionBook model) {
    return getCachingColumnValueFromModel(model);
  }

  /**
   * Leaves out ID so the database picks the key on insert; bindToContentValues adds it back for
   * writes that must carry the existing key.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      CollectionBook model) {
    contentValues.put("`collectionID`", model.collectionID);
    contentValues.put("`bookNumber`", model.bookNumber);
    contentValues.put("`englishTitle`", model.englishTitle);
    contentValues.put("`arabicTitle`", model.arabicTitle);
    contentValues.put("`hadithFrom`", model.hadithFrom);
    contentValues.put("`hadithTo`", model.hadithTo);
    contentValues.put("`url`", model.url);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, CollectionBook model) {
    contentValues.put("`ID`", model.ID);
    bindToInsertValues(contentValues, model);
  }

  /**
   * start shifts every slot: with start 0, collectionID binds at 1 and url at 7, the seven
   * placeholders of getInsertStatementQuery. bindToStatement passes 1, so they land at 2 through 8
   * after ID, matching the eight placeholders of getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CollectionBook model,
      int start) {
    statement.bindLong(1 + start, model.collectionID);
    statement.bindStringOrNull(2 + start, model.bookNumber);
    statement.bindStringOrNull(3 + start, model.englishTitle);
    statement.bindStringOrNull(4 + start, model.arabicTitle);
    statement.bindStringOrNull(5 + start, model.hadithFrom);
    statement.bindStringOrNull(6 + start, model.hadithTo);
    statement.bindStringOrNull(7 + start, model.url);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CollectionBook model) {
    statement.bindLong(1, model.ID);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Nine slots for getUpdateStatementQuery: slots 1 to 8 fill the SET list in column order and
   * slot 9 fills the WHERE ID. ID is therefore both rewritten and used to find the row, which
   * leaves the key unchanged.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CollectionBook model) {
    statement.bindLong(1, model.ID);
    statement.bindLong(2, model.collectionID);
    statement.bindStringOrNull(3, model.bookNumber);
    statement.bindStringOrNull(4, model.englishTitle);
    statement.bindStringOrNull(5, model.arabicTitle);
    statement.bindStringOrNull(6, model.hadithFrom);
    statement.bindStringOrNull(7, model.hadithTo);
    statement.bindStringOrNull(8, model.url);
    statement.bindLong(9, model.ID);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CollectionBook model) {
    statement.bindLong(1, model.ID);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CollectionBook model) {
    // Columns are read by name, so the cursor's column order and any extra columns do not matter.
    model.ID = cursor.getIntOrDefault("ID");
    model.collectionID = cursor.getIntOrDefault("collectionID");
    model.bookNumber = cursor.getStringOrDefault("bookNumber");
    model.englishTitle = cursor.getStringOrDefault("englishTitle");
    model.arabicTitle = cursor.getStringOrDefault("arabicTitle");
    model.hadithFrom = cursor.getStringOrDefault("hadithFrom");
    model.hadithTo = cursor.getStringOrDefault("hadithTo");
    model.url = cursor.getStringOrDefault("url");
  }

  /**
   * An ID of 0 or less is treated as never saved and short-circuits before any COUNT query runs;
   * otherwise a row must match getPrimaryConditionClause.
   */
  @Override
  public final boolean exists(CollectionBook model, DatabaseWrapper wrapper) {
    return model.ID > 0
    && SQLite.selectCountOf()
    .from(CollectionBook.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CollectionBook model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ID.eq(model.ID));
    return clause;
  }

  /**
   * The cache entry is removed before the row is deleted, so the model is no longer cached even if
   * the delete returns false.
   */
  @Override
  public final boolean delete(CollectionBook model) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final boolean delete(CollectionBook model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  /**
   * The cache is updated after super.save so that, for a new model, getCachingId reads the ID
   * written back by updateAutoIncrement; the model is cached whatever the saved flag says.
   */
  @Override
  public final boolean save(CollectionBook model) {
    boolean saved = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return saved;
  }

  @Override
  public final long insert(CollectionBook model) {
    long id = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final boolean update(CollectionBook model) {
    boolean updated = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return updated;
  }

  @Override
  public final boolean save(CollectionBook model, DatabaseWrapper wrapper) {
    boolean saved = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return saved;
  }

  @Override
  public final long insert(CollectionBook model, DatabaseWrapper wrapper) {
    long id = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final boolean update(CollectionBook model, DatabaseWrapper wrapper) {
    boolean updated = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return updated;
  }

  /**
   * Turns on the model cache for this table; createCachingColumns names ID as its only key column.
   */
  @Override
  public final boolean cachingEnabled() {
    return true;
  }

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
    return "INSERT INTO `collection_book`(`ID`,`collectionID`,`bookNumber`,`englishTitle`,`arabicTitle`,`hadithFrom`,`hadithTo`,`url`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // ID is the only constrained column. collectionID is a plain INTEGER with no foreign key, and
    // hadithFrom and hadithTo are TEXT, so SQL ordering on them is by string, where "10" sorts
    // before "9".
    return "CREATE TABLE IF NOT EXISTS `collection_book`(`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `collectionID` INTEGER, `bookNumber` TEXT, `englishTitle` TEXT, `arabicTitle` TEXT, `hadithFrom` TEXT, `hadithTo` TEXT, `url` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `collection_book` WHERE `ID`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `collection_book`(`collectionID`,`bookNumber`,`englishTitle`,`arabicTitle`,`hadithFrom`,`hadithTo`,`url`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`collection_book`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `collection_book` SET `ID`=?,`collectionID`=?,`bookNumber`=?,`englishTitle`=?,`arabicTitle`=?,`hadithFrom`=?,`hadithTo`=?,`url`=? WHERE `ID`=?";
  }
}
