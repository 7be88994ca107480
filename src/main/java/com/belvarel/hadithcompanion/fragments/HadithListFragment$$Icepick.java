/*
 * Saves and restores the list fragment's annotated fields through a Bundle so they survive the
 * fragment being recreated. save lets the superclass write its part first and then puts each field
 * under a key named after it; restore reads the same keys back into the target before calling the
 * superclass. Both go through one shared helper built with this class's name as a key prefix and a
 * static bundler map.
 */
package com.belvarel.hadithcompanion.fragments;

import android.os.Bundle;

import com.belvarel.hadithcompanion.enums.ListType;
import com.belvarel.hadithcompanion.models.Collection;
import com.belvarel.hadithcompanion.models.CollectionBook;
import com.belvarel.hadithcompanion.models.Hadith;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class HadithListFragment$$Icepick<T extends HadithListFragment> extends Injector.Object<T> {

  /**
   * Nothing is ever added to this map, so every field below is read and written through the
   * helper's typed get and put methods.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.belvarel.hadithcompanion.fragments.HadithListFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means no state was saved, so the target keeps the values its constructor and
    // onCreate gave it.
    if (state == null) {
      return;
    }
    // Each key read here needs a matching put in save below, or that field will not survive
    // recreation.
    target.mItems = H.getIntArray(state, "mItems");
    target.mCollectionBook = (CollectionBook) H.getSerializable(state, "mCollectionBook");
    target.mCollection = (Collection) H.getSerializable(state, "mCollection");
    target.mHadith = (Hadith) H.getSerializable(state, "mHadith");
    target.mHadithIndex = H.getInt(state, "mHadithIndex");
    target.mSearchMode = H.getBoolean(state, "mSearchMode");
    target.mListType = (ListType) H.getSerializable(state, "mListType");
    target.mLaunchedInSearchMode = H.getBoolean(state, "mLaunchedInSearchMode");
    target.mSearchText = H.getString(state, "mSearchText");
    target.mDetailsShowing = H.getBoolean(state, "mDetailsShowing");
    target.mBookmarksTimestamp = H.getLong(state, "mBookmarksTimestamp");
    target.mDetailsShowFor = H.getInt(state, "mDetailsShowFor");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass state is written before this class's fields, the reverse of restore.
    super.save(target, state);
    H.putIntArray(state, "mItems", target.mItems);
    H.putSerializable(state, "mCollectionBook", target.mCollectionBook);
    H.putSerializable(state, "mCollection", target.mCollection);
    H.putSerializable(state, "mHadith", target.mHadith);
    H.putInt(state, "mHadithIndex", target.mHadithIndex);
    H.putBoolean(state, "mSearchMode", target.mSearchMode);
    H.putSerializable(state, "mListType", target.mListType);
    H.putBoolean(state, "mLaunchedInSearchMode", target.mLaunchedInSearchMode);
    H.putString(state, "mSearchText", target.mSearchText);
    H.putBoolean(state, "mDetailsShowing", target.mDetailsShowing);
    H.putLong(state, "mBookmarksTimestamp", target.mBookmarksTimestamp);
    H.putInt(state, "mDetailsShowFor", target.mDetailsShowFor);
  }
}
