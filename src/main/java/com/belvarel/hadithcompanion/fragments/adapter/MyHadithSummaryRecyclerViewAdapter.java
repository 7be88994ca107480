/*
 * Binds hadith IDs to summary rows whose data is loaded on a background task rather than during
 * binding. A bind reuses the holder's hadith when it already has the requested ID. Otherwise it
 * clears that hadith, schedules a delayed spinner and starts a loader, which renders the row on
 * the main thread only if the holder still shows that ID. renderHolder fills the text, grades,
 * collection label, read time and bookmark icon, attaches click handlers, marks selection and
 * finally swaps the spinner for the content. A null mItem in the holder means a load is pending,
 * and both the delayed spinner and the reuse check depend on it.
 */
package com.belvarel.hadithcompanion.fragments.adapter;

import android.os.AsyncTask;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.StringUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.belvarel.hadithcompanion.R;
import com.belvarel.hadithcompanion.enums.ListType;
import com.belvarel.hadithcompanion.fragments.adapter.base.BaseHadithRecyclerViewAdapter;
import com.belvarel.hadithcompanion.models.Hadith;
import com.belvarel.hadithcompanion.models.Hadith_Table;
import com.belvarel.hadithcompanion.ui.ListFragmentListener;

import java.lang.ref.WeakReference;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Hadith} and makes a call to the
 * specified {@link ListFragmentListener}.
 */
public class MyHadithSummaryRecyclerViewAdapter extends BaseHadithRecyclerViewAdapter<MyHadithSummaryRecyclerViewAdapter.ViewHolder> {

    /**
     * Static, so a holder keeps no reference to the adapter and the loader can hold it weakly on
     * its own.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        final ViewGroup contentLayout;
        final TextView tvArabicText;
        final TextView tvEnglishSanad;
        final TextView tvEnglishText;
        final TextView tvCollectionLabel;
        final TextView tvArabicGrade;
        final TextView tvEnglishGrade;
        final ProgressBar loaderProgress;
        final TextView tvRead;
        final ViewGroup layoutReadStatus;
        final TextView iconBookmark;

        /**
         * Null while a load for this row is pending or when the load found no row.
         */
        Hadith mItem;
        int position;

        ViewHolder(View view) {
            super(view);
            mView = view;
            contentLayout = view.findViewById(R.id.contentLayout);
            tvArabicText = view.findViewById(R.id.tvArabicText);
            tvEnglishSanad = view.findViewById(R.id.tvNarratedBy);
            tvEnglishText = view.findViewById(R.id.tvEnglishText);
            tvCollectionLabel = view.findViewById(R.id.tvCollectionLabel);
            tvArabicGrade = view.findViewById(R.id.tvArabicGrade);
            tvEnglishGrade = view.findViewById(R.id.tvEnglishGrade);
            loaderProgress = view.findViewById(R.id.loaderProgress);
            tvRead = view.findViewById(R.id.tvRead);
            layoutReadStatus = view.findViewById(R.id.layoutReadStatus);
            iconBookmark = view.findViewById(R.id.iconBookmark);
        }
    }

    public MyHadithSummaryRecyclerViewAdapter(int[] items, ListFragmentListener<Hadith> listener, boolean isSearchMode, ListType listType) {
        super(items, listener, isSearchMode, listType);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_hadith_summary, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (mValues != null && mValues.length > position) {
            holder.position = position;
            // Rebinding the same ID redraws from the cached object without a query or spinner.
            if (holder.mItem != null && holder.mItem.getID() == mValues[position]) {
                renderHolder(holder);
            } else {
                // Clearing first marks the row as pending, so the delayed check below and any
                // later render see that the old hadith no longer belongs here.
                holder.mItem = null;
                // Show the progress indicator only if loading has not finished after a short delay
                holder.loaderProgress.postDelayed(() -> {
                    // If the load finished within the 500 ms, mItem is already set and the row
                    // never flashes the spinner.
                    if (holder.mItem == null) {
                        holder.contentLayout.setVisibility(View.GONE);
                        holder.loaderProgress.setVisibility(View.VISIBLE);
                    }
                }, 500);

                // A fast rebind can start several loaders for one holder; only results that pass
                // the ID check in onPostExecute are applied.
                new HadithLoader(this, holder, mValues[position]).execute();
            }
        }
    }

    /**
     * Does nothing when mItem is null; all view state, including the visibility of grades, label,
     * read status and bookmark, is set in both branches so recycled rows show nothing stale.
     */
    private void renderHolder(final ViewHolder holder) {
        if (holder.mItem != null) {
            holder.tvEnglishSanad.setText(holder.mItem.getNarratedBy());
            holder.tvEnglishText.setText(holder.mItem.getEnglishTranslation());
            holder.tvArabicText.setText(holder.mItem.getArabicText());
            if (StringUtils.isNotNullOrEmpty(holder.mItem.getEnglishGrade())) {
                holder.tvEnglishGrade.setVisibility(View.VISIBLE);
                holder.tvEnglishGrade.setText(holder.mItem.getEnglishGrade().trim());
            } else {
                holder.tvEnglishGrade.setVisibility(View.GONE);
            }

            if (StringUtils.isNotNullOrEmpty(holder.mItem.getArabicGrade())) {
                holder.tvArabicGrade.setVisibility(View.VISIBLE);
                holder.tvArabicGrade.setText(holder.mItem.getArabicGrade().trim());
            } else {
                holder.tvArabicGrade.setVisibility(View.GONE);
            }

            if (mSearchMode || mListType == ListType.BOOKMARKS || mListType == ListType.HISTORY || mListType == ListType.EXTERNAL) {
                holder.tvCollectionLabel.setText(holder.mItem.getCollection().getEnglishTitle());
                holder.tvCollectionLabel.setVisibility(View.VISIBLE);
            } else {
                holder.tvCollectionLabel.setVisibility(View.GONE);
            }
            if (holder.mItem.getReadHistory() != null) {
                holder.layoutReadStatus.setVisibility(View.VISIBLE);
                // The time is relative to now, so a read five minutes ago gives text like 'Last
                // read 5 minutes ago'.
                holder.tvRead.setText(String.format("Last read %s",
                        DateUtils.getRelativeTimeSpanString(holder.mItem.getReadHistory().getModifiedOn().getTime())));
            } else {
                holder.layoutReadStatus.setVisibility(View.GONE);
            }

            if (holder.mItem.getBookmark() != null) {
                holder.iconBookmark.setVisibility(View.VISIBLE);
            } else {
                holder.iconBookmark.setVisibility(View.GONE);
            }

            // Handlers read holder.position and holder.mItem at tap time, so they report the
            // latest bind.
            holder.mView.setOnClickListener(view -> {
                ListFragmentListener<Hadith> listener = mListener.get();
                if (listener != null) {
                    listener.onItemSelected(holder.position, view, holder.mItem);
                }
            });
            holder.mView.setOnLongClickListener(view -> {
                ListFragmentListener<Hadith> listener = mListener.get();
                if (listener != null) {
                    return listener.onItemLongPressed(holder.position, view, holder.mItem);
                }
                return false;
            });
            // Selection is compared by ID because each load yields a new Hadith instance.
            if (selectedItem != null && selectedItem.getID() == holder.mItem.getID()) {
                holder.mView.setSelected(true);
            } else {
                holder.mView.setSelected(false);
            }

            // Runs last, after the content is filled, and undoes the spinner if the delayed check
            // already showed it.
            holder.loaderProgress.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads one hadith off the main thread. The adapter and holder are held weakly so a pending
     * load does not keep them alive; if either is gone, or the holder has been rebound to another
     * hadith since, the result is dropped.
     */
    static class HadithLoader extends AsyncTask<Void, Void, Hadith> {

        /**
         * Weak references let a list that is torn down release its views while this task runs.
         */
        private WeakReference<ViewHolder> mHolder;
        private WeakReference<MyHadithSummaryRecyclerViewAdapter> mAdapter;
        private int hadithID;

        HadithLoader(MyHadithSummaryRecyclerViewAdapter adapter, ViewHolder holder, int hadithID) {
            mHolder = new WeakReference<>(holder);
            mAdapter = new WeakReference<>(adapter);
            this.hadithID = hadithID;
        }

        @Override
        protected Hadith doInBackground(Void... voids) {
            // Runs off the main thread; loadDetails is called only when a row with this ID exists.
            Hadith item = SQLite.select().from(Hadith.class).where(Hadith_Table.ID.eq(hadithID)).querySingle();
            if (item != null) {
                item.loadDetails();
            }
            return item;
        }

        @Override
        protected void onPostExecute(Hadith item) {
            super.onPostExecute(item);
            final MyHadithSummaryRecyclerViewAdapter adapter = mAdapter.get();
            ViewHolder holder = mHolder.get();
            // onPostExecute runs on the main thread; holder.position reflects the holder's latest
            // bind, so the adapter's item ID at that position must still equal the one this task
            // loaded.
            if (holder != null && adapter != null && adapter.getItemId(holder.position) == hadithID) {
                holder.mItem = item;
                adapter.renderHolder(holder);
            }
        }
    }
}
