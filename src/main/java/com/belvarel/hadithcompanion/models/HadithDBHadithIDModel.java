/*
 * Query result holding a single hadith ID, exposed through HadithIDModel.
 */
package com.belvarel.hadithcompanion.models;

public class HadithDBHadithIDModel implements HadithIDModel {

    public int ID;

    @Override
    public int getHadithID() {
        return ID;
    }
}
