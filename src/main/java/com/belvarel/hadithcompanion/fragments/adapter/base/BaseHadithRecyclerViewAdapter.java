package com.belvarel.hadithcompanion.fragments.adapter.base;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.belvarel.hadithcompanion.enums.ListType;
import com.belvarel.hadithcompanion.models.Hadith;
import com.belvarel.hadithcompanion.ui.ListFragmentListener;

import java.lang.ref.WeakReference;

/**
 * <p>Adapter for Hadith items in a recyclerview.</p>
 *
 */
public abstract class BaseHadithRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Each element is a hadith id, and its array index is the row position in the list.
     */
    protected int[] mValues;
    /**
     * Held weakly so the adapter does not keep the listener alive; get() can return null once it
     * has been collected.
     */
    protected final WeakReference<ListFragmentListener<Hadith>> mListener;
    protected boolean mSearchMode = false;
    public Hadith selectedItem;
    /**
     * A value of -1 means no row is selected.
     */
    public int selectedPosition = -1;
    protected ListType mListType;


    public BaseHadithRecyclerViewAdapter(int[] items, ListFragmentListener<Hadith> listener, boolean searchMode, ListType listType) {
        mValues = items;
        mListener = new WeakReference<>(listener);
        mSearchMode = searchMode;
        mListType = listType;
    }

    @Override
    public int getItemCount() {
        // A null array is treated as an empty list rather than an error.
        if (mValues != null) {
            return mValues.length;
        } else {
            return 0;
        }
    }

    /**
     * Returns the hadith id at the position, or the default item id when the
     * position is out of range.
     */
    @Override
    public long getItemId(int position) {
        if (position >= 0 && mValues != null && position < mValues.length) {
            return mValues[position];
        } else {
            return super.getItemId(position);
        }
    }

    /**
     * Updates the data (array of the hadith ids) in the adapter, updates
     * the search mode and updates the recyclerview with the provided handler
     */
    public void updateData(int[] data, boolean searchMode, Handler handler){
        // Both fields change at once, but only the refresh is posted, so with a null handler the
        // data changes without notifyDataSetChanged being called.
        mValues = data;
        mSearchMode = searchMode;
        if(handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

}
