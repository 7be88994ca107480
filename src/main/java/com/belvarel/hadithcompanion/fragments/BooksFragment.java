/*
 * Lists the books of one collection and opens a hadith list for the book the user picks. The
 * fragment arguments carry a required collection and, optionally, a pending book and hadith, which
 * onResume opens once and then clears. Books load asynchronously through DBFlow by collection ID,
 * and the adapter is built in the result callback. The host activity is held weakly from onAttach
 * to onDetach and acts as the search handler target. Entering search mode shows a SEARCH-type
 * HadithListFragment that receives this collection.
 */
package com.belvarel.hadithcompanion.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.belvarel.hadithcompanion.R;
import com.belvarel.hadithcompanion.enums.ListType;
import com.belvarel.hadithcompanion.fragments.adapter.MyBookRecyclerViewAdapter;
import com.belvarel.hadithcompanion.models.Collection;
import com.belvarel.hadithcompanion.models.CollectionBook;
import com.belvarel.hadithcompanion.models.CollectionBook_Table;
import com.belvarel.hadithcompanion.models.Hadith;
import com.belvarel.hadithcompanion.ui.FragmentHolder;
import com.belvarel.hadithcompanion.ui.ListFragmentListener;

import java.lang.ref.WeakReference;
import java.util.List;

import icepick.State;

public class BooksFragment extends BaseFragment implements ListFragmentListener<CollectionBook>,
        FragmentHolder.SearchHandler {

    private MyBookRecyclerViewAdapter mAdapter;
    @State
    Collection mCollection;
    @State
    CollectionBook mCollectionBook;
    @State
    Hadith mHadith;
    /**
     * Set in onAttach and set to null in onDetach; onResume dereferences it without a null check,
     * so it relies on being attached.
     */
    private WeakReference<FragmentHolder> mHolder;
    private RecyclerView mRecyclerView;
    private List<CollectionBook> mItems;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public BooksFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "collection" argument is required: onCreateView and loadData dereference
        // mCollection.
        if (getArguments() != null) {
            mCollection = (Collection) getArguments().get("collection");
            // Absent keys yield null, so the book and hadith are optional; a book here marks a
            // list to open on resume.
            mCollectionBook = (CollectionBook) getArguments().get("book");
            mHadith = (Hadith) getArguments().get("hadith");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_books_list, container, false);

        mRecyclerView = view.findViewById(R.id.rvBooks);

        Context context = view.getContext();
        if (getActivity() != null) {
            getActivity().setTitle(mCollection.getEnglishTitle());
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        loadData();

        return view;
    }

    private void loadData() {
        // Filters books by the collection's ID. The RecyclerView stays without an adapter until
        // the result arrives, and each call builds a new adapter over the result list.
        SQLite.select()
                .from(CollectionBook.class)
                .where(CollectionBook_Table.collectionID.eq(mCollection.getID()))
                .async()
                .queryListResultCallback((transaction, tResult) -> {
                    mItems = tResult;

                    mAdapter = new MyBookRecyclerViewAdapter(mItems, this);
                    mRecyclerView.setAdapter(mAdapter);
                })
                .execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onAttach has run before onResume, so mHolder is set at this point.
        FragmentHolder listener = mHolder.get();
        if (listener != null) {
            listener.setSearchButtonTheme(true);
            // A pending book from the arguments is opened once, then cleared, in the arguments too,
            // so that returning to this fragment, also after a recreation, does not reopen it.
            if (mCollectionBook != null) {
                // mHadith may be null; it is passed through unchanged as the "hadith" argument.
                showHadithListFor(mCollectionBook, mHadith);

                mCollectionBook = null;
                mHadith = null;
                getArguments().remove("book");
                getArguments().remove("hadith");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FragmentHolder) {
            FragmentHolder holder = (FragmentHolder) context;

            // Registers for search events from the host; onDetach removes the registration so a
            // detached fragment gets no callbacks.
            holder.setSearchHandler(this);

            mHolder = new WeakReference<>(holder);
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FragmentHolder");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (mHolder != null) {
            FragmentHolder h = mHolder.get();
            if (h != null) {
                h.removeSearchHandler(this);
            }

            // Clearing the reference and nulling the field make the null checks in the click and
            // search callbacks skip work after detach.
            mHolder.clear();
        }

        mHolder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemSelected(int position, View view, CollectionBook item) {
        // mHolder is null only after detach; showHadithListFor also checks that the host itself is
        // still reachable.
        if (mHolder != null) {
            showHadithListFor(item, null);
        }
    }

    @Override
    public boolean onItemLongPressed(int position, View view, CollectionBook item) {
        // There is no long-press action for books.
        return false;
    }

    private void showHadithListFor(CollectionBook book, @Nullable Hadith hadith) {
        FragmentHolder holder = mHolder.get();
        if (holder != null) {
            launchListFragment(holder, book, mCollection, hadith);
        }
    }

    @Override
    public void onEnterSearchMode(String query) {
        if (mHolder != null) {
            FragmentHolder holder = mHolder.get();
            if (holder != null) {
                // Unlike the search in CollectionFragment, this one passes the current collection
                // as an argument.
                HadithListFragment fr = new HadithListFragment();

                Bundle args = new Bundle();
                args.putSerializable("collection", mCollection);
                args.putBoolean("searchMode", true);
                args.putSerializable("listType", ListType.SEARCH);
                fr.setArguments(args);

                holder.showFragment(fr);
            }
        }
    }

    /**
     * Text changes and leaving search mode need no handling here.
     */
    @Override
    public void onSearchTextChanged(String newText) {
    }

    @Override
    public void onLeaveSearchMode() {
    }

    @Override
    public boolean resumingSearch() {
        return false;
    }

    /**
     * Kept static, so the host and the collection come in as parameters rather than from the
     * fields.
     */
    private static void launchListFragment(FragmentHolder holder, CollectionBook book,
                                           Collection collection, Hadith hadith) {
        HadithListFragment fr = new HadithListFragment();

        Bundle args = new Bundle();
        args.putSerializable("collection", collection);
        args.putSerializable("book", book);
        // A null hadith is stored as is and reads back as null in the list fragment.
        args.putSerializable("hadith", hadith);
        args.putSerializable("listType", ListType.LISTING);
        fr.setArguments(args);

        holder.showFragment(fr);
    }
}
