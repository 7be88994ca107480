/*
 * Binds a list of hadith IDs to full-text rows, looking each hadith up by ID whenever a row is
 * bound. Each row shows the chain with the Arabic text, the grades, the English and Urdu text and
 * a reference, plus the collection title for searches and for bookmark, history and external
 * lists. The holder keeps the bound hadith and position so that the click handlers, set anew on
 * each bind, report what the row shows when tapped. The row is marked selected when its ID matches
 * the shared selected item.
 */
package com.belvarel.hadithcompanion.fragments.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.belvarel.hadithcompanion.R;
import com.belvarel.hadithcompanion.enums.ListType;
import com.belvarel.hadithcompanion.fragments.adapter.base.BaseHadithRecyclerViewAdapter;
import com.belvarel.hadithcompanion.models.Hadith;
import com.belvarel.hadithcompanion.models.Hadith_Table;
import com.belvarel.hadithcompanion.ui.ListFragmentListener;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Hadith} and makes a call to the
 * specified {@link ListFragmentListener}.
 */
public class MyHadithRecyclerViewAdapter extends BaseHadithRecyclerViewAdapter<MyHadithRecyclerViewAdapter.ViewHolder> {

    public MyHadithRecyclerViewAdapter(int[] items, ListFragmentListener<Hadith> listener, boolean isSearchMode, ListType listType) {
        super(items, listener, isSearchMode, listType);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_hadith, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Positions past the end of the ID array, or a missing array, leave the holder unchanged.
        if (mValues != null && mValues.length > position) {
            holder.position = position;
            // The row's hadith is read by its ID here, on the main thread.
            holder.mItem = SQLite.select().from(Hadith.class).where(Hadith_Table.ID.eq(mValues[position])).querySingle();
            holder.tvArabicText.setText(holder.mItem.getChain() + "\n" + holder.mItem.getArabicText());
            // Grades are trimmed when present; a null grade clears the view, since a TextView
            // shows null text as empty.
            holder.tvArabicGrade.setText(holder.mItem.getArabicGrade() != null ? holder.mItem.getArabicGrade().trim() : null);
            holder.tvNarratedBy.setText(holder.mItem.getNarratedBy());
            holder.tvEnglishText.setText(holder.mItem.getEnglishTranslation());
            holder.tvEnglishGrade.setText(holder.mItem.getEnglishGrade() != null ? holder.mItem.getEnglishGrade().trim() : null);
            // Urdu text appears only when a translation exists: the sanad goes on the first line
            // and every closing bold tag is removed, so a stored 'text</b>' shows as 'text'.
            holder.tvUrduText.setText(holder.mItem.getUrduTranslation() != null
                    ? holder.mItem.getUrduSanad() + "\n" + holder.mItem.getUrduTranslation().replace("</b>", "") : null);
            holder.tvReference.setText(holder.mItem.getReference());
            // The label is hidden in the else branch too, so a recycled row that showed a title
            // before does not keep it.
            if (mSearchMode || mListType == ListType.BOOKMARKS || mListType == ListType.HISTORY || mListType == ListType.EXTERNAL) {
                holder.tvCollectionLabel.setText(holder.mItem.getCollection().getEnglishTitle());
                holder.tvCollectionLabel.setVisibility(View.VISIBLE);
            } else {
                holder.tvCollectionLabel.setVisibility(View.GONE);
            }
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reference can yield null, in which case the tap is ignored.
                    ListFragmentListener<Hadith> listener = mListener.get();
                    if (listener != null) {
                        listener.onItemSelected(holder.position, v, holder.mItem);
                    }
                }
            });
            holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ListFragmentListener<Hadith> listener = mListener.get();
                    if (listener != null) {
                        return listener.onItemLongPressed(holder.position, v, holder.mItem);
                    }
                    // Returning false leaves the long press unconsumed when there is no listener.
                    return false;
                }
            });
            // Selection is matched by ID, not by object, because each bind loads a new Hadith
            // instance.
            if (selectedItem != null && selectedItem.getID() == holder.mItem.getID()) {
                holder.mView.setSelected(true);
            } else {
                holder.mView.setSelected(false);
            }
        }
    }

    /**
     * Caches the row's views once per inflated layout; mItem and position are rewritten on each
     * bind and read later by the click handlers.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView tvArabicText;
        public final TextView tvNarratedBy;
        public final TextView tvEnglishText;
        public final TextView tvUrduText;
        public final TextView tvReference;
        public final TextView tvArabicGrade;
        public final TextView tvEnglishGrade;
        public final TextView tvCollectionLabel;

        public Hadith mItem;
        public int position;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tvArabicText = view.findViewById(R.id.tvArabicText);
            tvNarratedBy = view.findViewById(R.id.tvNarratedBy);
            tvEnglishText = view.findViewById(R.id.tvEnglishText);
            tvUrduText = view.findViewById(R.id.tvUrduText);
            tvReference = view.findViewById(R.id.tvReference);
            tvArabicGrade = view.findViewById(R.id.tvArabicGrade);
            tvEnglishGrade = view.findViewById(R.id.tvEnglishGrade);
            tvCollectionLabel = view.findViewById(R.id.tvCollectionLabel);
        }
    }
}
