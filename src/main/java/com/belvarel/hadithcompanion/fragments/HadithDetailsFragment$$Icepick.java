/*
 * Copies each @State field of a HadithDetailsFragment into a Bundle on save and reads it back on
 * restore, using the field name as the key in both directions. Typed reads and writes go through
 * the shared helper H, which is built from a fixed class-name prefix and the bundler map. The
 * superclass injector is given the same target and Bundle in both directions.
 */
package com.belvarel.hadithcompanion.fragments;

import android.os.Bundle;

import com.belvarel.hadithcompanion.models.Collection;
import com.belvarel.hadithcompanion.models.CollectionBook;
import com.belvarel.hadithcompanion.models.Hadith;
import com.belvarel.hadithcompanion.models.ListData;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class HadithDetailsFragment$$Icepick<T extends HadithDetailsFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * H is created once per class and shared by every instance; BUNDLERS is handed to it and is
   * never filled here.
   */
  private static final Injector.Helper H = new Injector.Helper("com.belvarel.hadithcompanion.fragments.HadithDetailsFragment$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // With no saved Bundle, nothing is touched and the fields keep the values onCreate set from
    // the arguments.
    if (state == null) {
      return;
    }
    target.mListData = (ListData) H.getSerializable(state, "mListData");
    target.mSearchMode = H.getBoolean(state, "mSearchMode");
    target.mFromList = H.getBoolean(state, "mFromList");
    target.mItems = H.getIntArray(state, "mItems");
    target.mCollectionBook = (CollectionBook) H.getSerializable(state, "mCollectionBook");
    target.mCollection = (Collection) H.getSerializable(state, "mCollection");
    target.mHadith = (Hadith) H.getSerializable(state, "mHadith");
    target.mSearchText = H.getString(state, "mSearchText");
    target.mIndex = H.getInt(state, "mIndex");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    // The superclass saves first here, but in restore it runs after this class's fields are set.
    super.save(target, state);
    H.putSerializable(state, "mListData", target.mListData);
    H.putBoolean(state, "mSearchMode", target.mSearchMode);
    H.putBoolean(state, "mFromList", target.mFromList);
    H.putIntArray(state, "mItems", target.mItems);
    H.putSerializable(state, "mCollectionBook", target.mCollectionBook);
    H.putSerializable(state, "mCollection", target.mCollection);
    H.putSerializable(state, "mHadith", target.mHadith);
    H.putString(state, "mSearchText", target.mSearchText);
    H.putInt(state, "mIndex", target.mIndex);
  }
}
