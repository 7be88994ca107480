package com.belvarel.hadithcompanion.models;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Provides interaction between the {@link HadithDBHadithIDModel} and the DB Flow library.
 */
public final class HadithDBHadithIDModel_QueryTable extends QueryModelAdapter<HadithDBHadithIDModel> {

  /**
   * Column for {@link #ID}
   */
	public static final Property<Integer> ID = new Property<Integer>(HadithDBHadithIDModel.class, "ID");


  /**
   * The database definition this table references
   */
	public HadithDBHadithIDModel_QueryTable(DatabaseDefinition databaseDefinition) {
		// Binds this adapter to the given database definition.
		super(databaseDefinition);
	}

  /**
   * @return This table's source class, which is used in a FROM statement.
   */
	@Override
	public final Class<HadithDBHadithIDModel> getModelClass() {
		return HadithDBHadithIDModel.class;
	}

  /**
   * @return A new model instance, used during loading from cursor
   */
	@Override
	public final HadithDBHadithIDModel newInstance() {
		// A fresh instance is made for each cursor row before loadFromCursor fills it.
		return new HadithDBHadithIDModel();
	}

  /**
   * Associates each retrieved column with the {@link HadithDBHadithIDModel} in the {@link FlowCursor}.
   *
   * @param cursor        The cursor with results.
   * @param hadithDBHadithIDModel The model to load into
   */
	@Override
	public final void loadFromCursor(FlowCursor cursor, HadithDBHadithIDModel hadithDBHadithIDModel) {
		// getIntOrDefault gives 0 when the column is absent or null, so an ID of 0 means no value
		// was read.
		hadithDBHadithIDModel.ID = cursor.getIntOrDefault("ID");
	}

}
