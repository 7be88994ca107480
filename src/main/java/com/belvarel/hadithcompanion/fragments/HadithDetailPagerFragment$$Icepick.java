/*
 * Saves and restores the five @State fields of a HadithDetailPagerFragment in a Bundle through an
 * Icepick helper. Save writes the superclass state first and then these fields. Restore reads
 * these fields first and then delegates to the superclass.
 */
package com.belvarel.hadithcompanion.fragments;

import android.os.Bundle;

import com.belvarel.hadithcompanion.enums.ListType;
import com.belvarel.hadithcompanion.models.Hadith;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class HadithDetailPagerFragment$$Icepick<T extends HadithDetailPagerFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The helper is built with this class's name as a key prefix and with the bundler map, which
   * nothing here fills.
   */
  private static final Injector.Helper H = new Injector.Helper("com.belvarel.hadithcompanion.fragments.HadithDetailPagerFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the fields keep whatever onCreate set from
    // the arguments.
    if (state == null) return;
    target.mHadith = (Hadith) H.getSerializable(state, "mHadith");
    // The ID is boxed, so a null mHadithID survives a save and restore round trip.
    target.mHadithID = H.getBoxedInt(state, "mHadithID");
    target.mSearchMode = H.getBoolean(state, "mSearchMode");
    target.mFromList = H.getBoolean(state, "mFromList");
    target.mListType = (ListType) H.getSerializable(state, "mListType");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "mHadith", target.mHadith);
    H.putBoxedInt(state, "mHadithID", target.mHadithID);
    H.putBoolean(state, "mSearchMode", target.mSearchMode);
    H.putBoolean(state, "mFromList", target.mFromList);
    H.putSerializable(state, "mListType", target.mListType);
  }
}
