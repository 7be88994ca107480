package com.belvarel.hadithcompanion.models;

/**
 * Class: AppDBHadithIDModel
 * <p>Query model holding a single hadith ID column</p>
 *
 */
public class AppDBHadithIDModel implements HadithIDModel {

    /**
     * Filled from the "hadithID" column of a query result.
     */
    public int hadithID;

    @Override
    public int getHadithID() {
        return hadithID;
    }
}
