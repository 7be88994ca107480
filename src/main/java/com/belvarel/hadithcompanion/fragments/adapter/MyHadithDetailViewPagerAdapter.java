/*
 * Supplies a pager with hadith detail pages, one per hadith ID, taken either from a single hadith
 * or from an array of IDs, depending on which constructor was used. Pages are built on demand by
 * getItem, which passes the search, list-origin and list-type flags to each page unchanged.
 * getItem and getCount check the same fields in the same order, array first, so the page count
 * always matches the pages that can be built.
 */
package com.belvarel.hadithcompanion.fragments.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belvarel.hadithcompanion.enums.ListType;
import com.belvarel.hadithcompanion.fragments.HadithDetailPagerFragment;
import com.belvarel.hadithcompanion.models.Hadith;

public class MyHadithDetailViewPagerAdapter extends FragmentStatePagerAdapter {
    private Hadith mHadith;
    private int[] mItems;
    private int mIndex;
    private boolean mSearchMode;
    private boolean mFromList;
    private ListType mListType;

    public MyHadithDetailViewPagerAdapter(FragmentManager fm, Hadith hadith, boolean searchMode, boolean fromList, ListType listType) {
        // Only the page on screen is resumed; off-screen pages stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mHadith = hadith;
        mSearchMode = searchMode;
        mFromList = fromList;
        mListType = listType;
    }

    public MyHadithDetailViewPagerAdapter(FragmentManager fm, int index, int[] items, boolean searchMode, boolean fromList, ListType listType) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mItems = items;
        mIndex = index;
        mSearchMode = searchMode;
        mFromList = fromList;
        mListType = listType;
    }

    @Override
    public Fragment getItem(int position) {
        if (mItems != null) {
            return HadithDetailPagerFragment.newInstance(mItems[position], mSearchMode, mFromList, mListType);
        }
        if (mHadith != null) {
            return HadithDetailPagerFragment.newInstance(mHadith.getID(), mSearchMode, mFromList, mListType);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (mItems != null) {
            return mItems.length;
        } else if (mHadith != null) {
            return 1;
        }
        return 0;
    }
}
