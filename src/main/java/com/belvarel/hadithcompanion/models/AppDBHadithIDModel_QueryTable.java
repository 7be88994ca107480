/*
 * Turns query rows with a single hadithID column into AppDBHadithIDModel objects: DBFlow creates
 * each empty instance with newInstance and then fills it per row in loadFromCursor.
 */
package com.belvarel.hadithcompanion.models;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Class: AppDBHadithIDModel_QueryTable
 * <p>Query adapter that loads AppDBHadithIDModel instances from a cursor</p>
 *
 */
public final class AppDBHadithIDModel_QueryTable extends QueryModelAdapter<AppDBHadithIDModel> {

  /**
   * The column name here must match the one loadFromCursor reads.
   */
  public static final Property<Integer> hadithID = new Property<Integer>(AppDBHadithIDModel.class, "hadithID");

  public AppDBHadithIDModel_QueryTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AppDBHadithIDModel> getModelClass() {
    return AppDBHadithIDModel.class;
  }

  @Override
  public final AppDBHadithIDModel newInstance() {
    return new AppDBHadithIDModel();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AppDBHadithIDModel model) {
    // A missing or null hadithID column gives 0 rather than an error.
    model.hadithID = cursor.getIntOrDefault("hadithID");
  }

}
