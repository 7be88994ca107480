/*
 * Common contract for any object that can supply a hadith's numeric ID.
 */
package com.belvarel.hadithcompanion.models;

public interface HadithIDModel {

    int getHadithID();
}
