/*
 * Maps the Hadith model to a SQLite table for the DBFlow ORM. Property constants name each column
 * for typed queries. The bind methods copy model fields into ContentValues or prepared statements,
 * whose placeholder order must match the SQL strings returned further down, and loadFromCursor
 * fills a model back from a row. Rows are cached by ID: insert, save, update and load put the
 * model into the model cache, and delete removes it first. The two foreign keys, collectionID and
 * bookID, are written from the referenced Collection and CollectionBook objects' IDs and are
 * resolved with a further single-row query each when read.
 */
package com.belvarel.hadithcompanion.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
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
 * This is automatically generated. Do not modify this class.
 */
public final class Hadith_Table extends ModelAdapter<Hadith> {

  /**
   * Primary Key
   */
  public static final Property<Integer> ID = new Property<Integer>(Hadith.class, "ID");

  public static final Property<String> arabicText = new Property<String>(Hadith.class, "arabicText");

  public static final Property<String> urduTranslation = new Property<String>(Hadith.class, "urduTranslation");

  public static final Property<String> englishTranslation = new Property<String>(Hadith.class, "englishTranslation");

  public static final Property<String> chain = new Property<String>(Hadith.class, "chain");

  public static final Property<String> narratedBy = new Property<String>(Hadith.class, "narratedBy");

  public static final Property<String> urduSanad = new Property<String>(Hadith.class, "urduSanad");

  public static final Property<String> chapterEnglish = new Property<String>(Hadith.class, "chapterEnglish");

  public static final Property<String> chapterArabic = new Property<String>(Hadith.class, "chapterArabic");

  public static final Property<String> arabicChapterIntro = new Property<String>(Hadith.class, "arabicChapterIntro");

  public static final Property<String> reference = new Property<String>(Hadith.class, "reference");

  public static final Property<String> url = new Property<String>(Hadith.class, "url");

  public static final Property<String> collectionHadithNo = new Property<String>(Hadith.class, "collectionHadithNo");

  public static final Property<String> bookHadithNo = new Property<String>(Hadith.class, "bookHadithNo");

  public static final Property<String> arabicUrn = new Property<String>(Hadith.class, "arabicUrn");

  public static final Property<String> englishGrade = new Property<String>(Hadith.class, "englishGrade");

  public static final Property<String> arabicGrade = new Property<String>(Hadith.class, "arabicGrade");

  public static final Property<Integer> collectionID = new Property<Integer>(Hadith.class, "collectionID");

  public static final Property<Integer> bookID = new Property<Integer>(Hadith.class, "bookID");

  /**
   * Ordered to match the column list of the full INSERT statement and the creation query, with ID
   * first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {ID, arabicText, urduTranslation, englishTranslation, chain, narratedBy, urduSanad, chapterEnglish, chapterArabic, arabicChapterIntro, reference, url, collectionHadithNo, bookHadithNo, arabicUrn, englishGrade, arabicGrade, collectionID, bookID};

  public Hadith_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Hadith> getModelClass() {
    return Hadith.class;
  }

  @Override
  public final Hadith newInstance() {
    return new Hadith();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // Column names may arrive with or without backticks; quoting first lets one set of backticked
    // case labels match both, so "ID" and "`ID`" both return ID.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`ID`": {
        return ID;
      }
      case "`arabicText`": {
        return arabicText;
      }
      case "`urduTranslation`": {
        return urduTranslation;
      }
      case "`englishTranslation`": {
        return englishTranslation;
      }
      case "`chain`": {
        return chain;
      }
      case "`narratedBy`": {
        return narratedBy;
      }
      case "`urduSanad`": {
        return urduSanad;
      }
      case "`chapterEnglish`": {
        return chapterEnglish;
      }
      case "`chapterArabic`": {
        return chapterArabic;
      }
      case "`arabicChapterIntro`": {
        return arabicChapterIntro;
      }
      case "`reference`": {
        return reference;
      }
      case "`url`": {
        return url;
      }
      case "`collectionHadithNo`": {
        return collectionHadithNo;
      }
      case "`bookHadithNo`": {
        return bookHadithNo;
      }
      case "`arabicUrn`": {
        return arabicUrn;
      }
      case "`englishGrade`": {
        return englishGrade;
      }
      case "`arabicGrade`": {
        return arabicGrade;
      }
      case "`collectionID`": {
        return collectionID;
      }
      case "`bookID`": {
        return bookID;
      }
      default: {
        // Unknown names, including columns of other tables, fail here rather than returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Hadith model, Number id) {
    // Copies a row ID reported by the saver back into the model; intValue truncates any long ID
    // beyond int range.
    model.ID = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(Hadith model) {
    // Read by the saver to learn the model's current ID, autoboxed from the int field.
    return model.ID;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must match the column declared INTEGER PRIMARY KEY AUTOINCREMENT in the creation query.
    return "ID";
  }

  @Override
  public final ModelSaver<Hadith> createSingleModelSaver() {
    // Uses the auto-increment saver, which works through getAutoIncrementingId and
    // updateAutoIncrement above to handle the row ID.
    return new AutoIncrementModelSaver<Hadith>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  public final SingleModelLoader createSingleModelLoader() {
    // Cacheable loaders look a row up in the model cache by its single key column, ID, before
    // building a new model from the cursor.
    return new SingleKeyCacheableModelLoader<Hadith>(getModelClass());
  }

  public final ListModelLoader createListModelLoader() {
    return new SingleKeyCacheableListModelLoader<Hadith>(getModelClass());
  }

  protected CacheableListModelSaver<Hadith> createListModelSaver() {
    // Wraps the single-model saver so that list saves also add each model to the cache.
    return new CacheableListModelSaver<Hadith>(getModelSaver());
  }

  @Override
  public final void load(Hadith model, DatabaseWrapper wrapper) {
    super.load(model, wrapper);
    // After reloading a model from the database, the refreshed instance is registered again under
    // its ID so later cached lookups see the new values.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final Object getCachingColumnValueFromModel(Hadith model) {
    return model.ID;
  }

  @Override
  public final boolean cachingEnabled() {
    // Turns on the model cache that the save, insert, update, delete and load overrides in this
    // class keep in step.
    return true;
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // Reads the key straight from the row without building a model, so loaders can check the cache
    // first; the cursor must include the ID column.
    int index = cursor.getColumnIndex("ID");
    return cursor.getInt(index);
  }

  @Override
  public final String[] createCachingColumns() {
    // ID is the only column that identifies a cached row.
    return new String[]{
        "`ID`",};
  }

  @Override
  public final Object getCachingId(Hadith model) {
    // The cache key is the ID, the same value getCachingColumnValueFromCursor reads from a row, so
    // lookups from models and from cursors agree.
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final void reloadRelationships(Hadith model, FlowCursor cursor) {
    // Resolves the foreign keys again from the cursor; a missing column (index -1) or SQL NULL
    // clears the reference instead of querying.
    int index_collectionID = cursor.getColumnIndex("collectionID");
    if (index_collectionID != -1 && !cursor.isNull(index_collectionID)) {
      // Each non-null key costs one extra query: collectionID 3, for example, runs a select on
      // Collection where ID = 3, and querySingle yields null if no such row exists.
      model.collection = SQLite.select()
          .from(Collection.class)
          .where()
          .and(Collection_Table.ID.eq(cursor.getInt(index_collectionID)))
          .querySingle();
    } else {
      model.collection = null;
    }

    int index_bookID = cursor.getColumnIndex("bookID");
    // bookID follows the same rule, loading the referenced CollectionBook or clearing
    // collectionBook.
    if (index_bookID != -1 && !cursor.isNull(index_bookID)) {
      model.collectionBook = SQLite.select()
          .from(CollectionBook.class)
          .where()
          .and(CollectionBook_Table.ID.eq(cursor.getInt(index_bookID)))
          .querySingle();
    } else {
      model.collectionBook = null;
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Hadith model) {
    // Insert values leave out ID so SQLite's AUTOINCREMENT assigns it; bindToContentValues adds it
    // for full writes.
    values.put("`arabicText`", model.arabicText);
    values.put("`urduTranslation`", model.urduTranslation);
    values.put("`englishTranslation`", model.englishTranslation);
    values.put("`chain`", model.chain);
    values.put("`narratedBy`", model.narratedBy);
    values.put("`urduSanad`", model.urduSanad);
    values.put("`chapterEnglish`", model.chapterEnglish);
    values.put("`chapterArabic`", model.chapterArabic);
    values.put("`arabicChapterIntro`", model.arabicChapterIntro);
    values.put("`reference`", model.reference);
    values.put("`url`", model.url);
    values.put("`collectionHadithNo`", model.collectionHadithNo);
    values.put("`bookHadithNo`", model.bookHadithNo);
    values.put("`arabicUrn`", model.arabicUrn);
    values.put("`englishGrade`", model.englishGrade);
    values.put("`arabicGrade`", model.arabicGrade);
    // Only the referenced object's ID is stored in the foreign-key column, and a null reference
    // writes SQL NULL; collectionBook and bookID below work the same way.
    if (model.collection != null) {
      values.put("`collectionID`", model.collection.ID);
    } else {
      values.putNull("`collectionID`");
    }
    if (model.collectionBook != null) {
      values.put("`bookID`", model.collectionBook.ID);
    } else {
      values.putNull("`bookID`");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, Hadith model) {
    // ID is put first, then the remaining columns, giving the complete row.
    values.put("`ID`", model.ID);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Hadith model, int start) {
    // Placeholders are offset by start. With start 0 the values fill the 18 slots of
    // getInsertStatementQuery, arabicText at 1 and bookID at 18; bindToStatement passes 1 so they
    // follow ID in the 19-slot compiled insert.
    statement.bindStringOrNull(1 + start, model.arabicText);
    statement.bindStringOrNull(2 + start, model.urduTranslation);
    statement.bindStringOrNull(3 + start, model.englishTranslation);
    statement.bindStringOrNull(4 + start, model.chain);
    statement.bindStringOrNull(5 + start, model.narratedBy);
    statement.bindStringOrNull(6 + start, model.urduSanad);
    statement.bindStringOrNull(7 + start, model.chapterEnglish);
    statement.bindStringOrNull(8 + start, model.chapterArabic);
    statement.bindStringOrNull(9 + start, model.arabicChapterIntro);
    statement.bindStringOrNull(10 + start, model.reference);
    statement.bindStringOrNull(11 + start, model.url);
    statement.bindStringOrNull(12 + start, model.collectionHadithNo);
    statement.bindStringOrNull(13 + start, model.bookHadithNo);
    statement.bindStringOrNull(14 + start, model.arabicUrn);
    statement.bindStringOrNull(15 + start, model.englishGrade);
    statement.bindStringOrNull(16 + start, model.arabicGrade);
    // Foreign keys bind as longs from the referenced object's ID, or as NULL when the reference is
    // absent.
    if (model.collection != null) {
      statement.bindLong(17 + start, model.collection.ID);
    } else {
      statement.bindNull(17 + start);
    }
    if (model.collectionBook != null) {
      statement.bindLong(18 + start, model.collectionBook.ID);
    } else {
      statement.bindNull(18 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Hadith model) {
    // ID takes slot 1 of the compiled INSERT, so the rest shift by one via start = 1: arabicText
    // lands at 2 and bookID at 19.
    statement.bindLong(1, model.ID);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Hadith model) {
    // Slots follow getUpdateStatementQuery: 1 to 19 are the SET values in column order and 20 is
    // the WHERE ID, so the row's key is written back unchanged and also selects the row.
    statement.bindLong(1, model.ID);
    statement.bindStringOrNull(2, model.arabicText);
    statement.bindStringOrNull(3, model.urduTranslation);
    statement.bindStringOrNull(4, model.englishTranslation);
    statement.bindStringOrNull(5, model.chain);
    statement.bindStringOrNull(6, model.narratedBy);
    statement.bindStringOrNull(7, model.urduSanad);
    statement.bindStringOrNull(8, model.chapterEnglish);
    statement.bindStringOrNull(9, model.chapterArabic);
    statement.bindStringOrNull(10, model.arabicChapterIntro);
    statement.bindStringOrNull(11, model.reference);
    statement.bindStringOrNull(12, model.url);
    statement.bindStringOrNull(13, model.collectionHadithNo);
    statement.bindStringOrNull(14, model.bookHadithNo);
    statement.bindStringOrNull(15, model.arabicUrn);
    statement.bindStringOrNull(16, model.englishGrade);
    statement.bindStringOrNull(17, model.arabicGrade);
    if (model.collection != null) {
      statement.bindLong(18, model.collection.ID);
    } else {
      statement.bindNull(18);
    }
    if (model.collectionBook != null) {
      statement.bindLong(19, model.collectionBook.ID);
    } else {
      statement.bindNull(19);
    }
    // The WHERE ID equals the value in slot 1, so an update through this statement cannot change a
    // row's primary key.
    statement.bindLong(20, model.ID);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Hadith model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.ID);
  }

  @Override
  public final boolean update(Hadith model) {
    // The cache entry is refreshed whether or not the update succeeded, so the returned flag is
    // the only sign of failure; the wrapper overload below behaves the same.
    boolean successful = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return successful;
  }

  @Override
  public final boolean update(Hadith model, DatabaseWrapper wrapper) {
    boolean successful = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return successful;
  }

  @Override
  public final boolean delete(Hadith model) {
    // The cache entry is dropped before the database delete runs, so it is gone even if the delete
    // reports failure.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final boolean delete(Hadith model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final boolean save(Hadith model) {
    // After the save the model is cached under its current ID, and it is cached even when the save
    // returns false.
    boolean successful = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return successful;
  }

  @Override
  public final boolean save(Hadith model, DatabaseWrapper wrapper) {
    boolean successful = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return successful;
  }

  @Override
  public final long insert(Hadith model) {
    // Caching happens after the insert so the key reflects any ID written back into the model by
    // the insert.
    long id = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final long insert(Hadith model, DatabaseWrapper wrapper) {
    long id = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final String getCreationQuery() {
    // The foreign keys reference the ID column of the Collection and CollectionBook tables, whose
    // names come from FlowManager at call time; both use NO ACTION on update and delete, so no
    // cascade alters Hadith rows.
    return "CREATE TABLE IF NOT EXISTS `Hadith`(`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `arabicText` TEXT, `urduTranslation` TEXT, `englishTranslation` TEXT, `chain` TEXT, `narratedBy` TEXT, `urduSanad` TEXT, `chapterEnglish` TEXT, `chapterArabic` TEXT, `arabicChapterIntro` TEXT, `reference` TEXT, `url` TEXT, `collectionHadithNo` TEXT, `bookHadithNo` TEXT, `arabicUrn` TEXT, `englishGrade` TEXT, `arabicGrade` TEXT, `collectionID` INTEGER, `bookID` INTEGER, FOREIGN KEY(`collectionID`) REFERENCES " + FlowManager.getTableName(Collection.class) + "(`ID`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`bookID`) REFERENCES " + FlowManager.getTableName(CollectionBook.class) + "(`ID`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Full insert including ID, bound by bindToStatement; the column order here must match the
    // slot order there.
    return "INSERT INTO `Hadith`(`ID`,`arabicText`,`urduTranslation`,`englishTranslation`,`chain`,`narratedBy`,`urduSanad`,`chapterEnglish`,`chapterArabic`,`arabicChapterIntro`,`reference`,`url`,`collectionHadithNo`,`bookHadithNo`,`arabicUrn`,`englishGrade`,`arabicGrade`,`collectionID`,`bookID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Hadith` WHERE `ID`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Insert without ID so the database assigns it; the order must match bindToInsertStatement
    // with start 0.
    return "INSERT INTO `Hadith`(`arabicText`,`urduTranslation`,`englishTranslation`,`chain`,`narratedBy`,`urduSanad`,`chapterEnglish`,`chapterArabic`,`arabicChapterIntro`,`reference`,`url`,`collectionHadithNo`,`bookHadithNo`,`arabicUrn`,`englishGrade`,`arabicGrade`,`collectionID`,`bookID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`Hadith`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Hadith` SET `ID`=?,`arabicText`=?,`urduTranslation`=?,`englishTranslation`=?,`chain`=?,`narratedBy`=?,`urduSanad`=?,`chapterEnglish`=?,`chapterArabic`=?,`arabicChapterIntro`=?,`reference`=?,`url`=?,`collectionHadithNo`=?,`bookHadithNo`=?,`arabicUrn`=?,`englishGrade`=?,`arabicGrade`=?,`collectionID`=?,`bookID`=? WHERE `ID`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Hadith model) {
    // getIntOrDefault and getStringOrDefault give 0 or null when a column is absent or NULL, so
    // partial projections leave those fields at their defaults.
    model.ID = cursor.getIntOrDefault("ID");
    model.arabicText = cursor.getStringOrDefault("arabicText");
    model.urduTranslation = cursor.getStringOrDefault("urduTranslation");
    model.englishTranslation = cursor.getStringOrDefault("englishTranslation");
    model.chain = cursor.getStringOrDefault("chain");
    model.narratedBy = cursor.getStringOrDefault("narratedBy");
    model.urduSanad = cursor.getStringOrDefault("urduSanad");
    model.chapterEnglish = cursor.getStringOrDefault("chapterEnglish");
    model.chapterArabic = cursor.getStringOrDefault("chapterArabic");
    model.arabicChapterIntro = cursor.getStringOrDefault("arabicChapterIntro");
    model.reference = cursor.getStringOrDefault("reference");
    model.url = cursor.getStringOrDefault("url");
    model.collectionHadithNo = cursor.getStringOrDefault("collectionHadithNo");
    model.bookHadithNo = cursor.getStringOrDefault("bookHadithNo");
    model.arabicUrn = cursor.getStringOrDefault("arabicUrn");
    model.englishGrade = cursor.getStringOrDefault("englishGrade");
    model.arabicGrade = cursor.getStringOrDefault("arabicGrade");
    // Unlike the plain columns, each foreign key triggers its own query for the referenced object,
    // so filling N models whose two keys are both set runs 2N extra queries.
    int index_collectionID = cursor.getColumnIndex("collectionID");
    if (index_collectionID != -1 && !cursor.isNull(index_collectionID)) {
      model.collection = SQLite.select()
          .from(Collection.class)
          .where()
          .and(Collection_Table.ID.eq(cursor.getInt(index_collectionID)))
          .querySingle();
    } else {
      model.collection = null;
    }

    int index_bookID = cursor.getColumnIndex("bookID");
    if (index_bookID != -1 && !cursor.isNull(index_bookID)) {
      model.collectionBook = SQLite.select()
          .from(CollectionBook.class)
          .where()
          .and(CollectionBook_Table.ID.eq(cursor.getInt(index_bookID)))
          .querySingle();
    } else {
      model.collectionBook = null;
    }
  }

  @Override
  public final boolean exists(Hadith model, DatabaseWrapper wrapper) {
    // A model with ID 0 or below counts as never inserted without touching the database; otherwise
    // a COUNT query on its ID decides.
    return model.ID > 0 && SQLite.selectCountOf()
        .from(Hadith.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Hadith model) {
    // The primary-key condition, which exists above also uses, is only ID = model.ID.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ID.eq(model.ID));
    return clause;
  }
}
