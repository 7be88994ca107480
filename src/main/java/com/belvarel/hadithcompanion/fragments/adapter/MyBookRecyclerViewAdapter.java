/*
 * Shows a list of CollectionBook items as list_item_book rows with each book's number and English
 * and Arabic titles. Each bind fills a recycled holder with the item at that position and sets new
 * tap and long-press listeners. The listeners hand the listener the holder's position at the time
 * of the tap, the row view and the bound item.
 */
package com.belvarel.hadithcompanion.fragments.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvarel.hadithcompanion.R;
import com.belvarel.hadithcompanion.models.CollectionBook;
import com.belvarel.hadithcompanion.ui.ListFragmentListener;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that shows each {@link CollectionBook} with its number and titles
 * and reports taps and long presses to the {@link ListFragmentListener}.
 */
public class MyBookRecyclerViewAdapter extends RecyclerView.Adapter<MyBookRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by the reference passed in, so the rows change only after the adapter is notified.
     */
    private final List<CollectionBook> mValues;
    private final ListFragmentListener<CollectionBook> mListener;

    public MyBookRecyclerViewAdapter(List<CollectionBook> items, ListFragmentListener<CollectionBook> listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_book, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item is stored on the holder so that the listeners read the item bound last, not the
        // one from when the holder was first used.
        holder.mItem = mValues.get(position);
        holder.tvBookNumber.setText(holder.mItem.getBookNumber());
        holder.tvEnglishTitle.setText(holder.mItem.getEnglishTitle());
        holder.tvArabicTitle.setText(holder.mItem.getArabicTitle());
        // getAdapterPosition is read at tap time. It can be RecyclerView.NO_POSITION (-1) while
        // the row is being removed.
        holder.mView.setOnClickListener(v ->
                mListener.onItemSelected(holder.getAdapterPosition(), v, holder.mItem));
        // The listener's result tells the view whether the long press was consumed.
        holder.mView.setOnLongClickListener(v ->
                mListener.onItemLongPressed(holder.getAdapterPosition(), v, holder.mItem));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * The text views are looked up once per holder, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        final TextView tvBookNumber;
        final TextView tvEnglishTitle;
        final TextView tvArabicTitle;
        CollectionBook mItem;

        ViewHolder(View view) {
            super(view);
            mView = view;
            tvBookNumber = view.findViewById(R.id.tvBookNumber);
            tvEnglishTitle = view.findViewById(R.id.tvEnglishTitle);
            tvArabicTitle = view.findViewById(R.id.tvArabicTitle);
        }
    }
}
