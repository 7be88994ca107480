/*
 * Home screen that lists every collection. Picking one opens its books, or opens its hadith list
 * directly when it has at most one book. When the view is created, it also consumes an incoming
 * URL held by the host: it strips trailing slashes, matches the URL against hadiths, then books,
 * then collections, and launches BooksFragment with the deepest match found. The host reference
 * and the search-handler registration follow onAttach and onDetach. Entering search mode opens a
 * SEARCH-type list that receives no collection.
 */
package com.belvarel.hadithcompanion.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.belvarel.hadithcompanion.R;
import com.belvarel.hadithcompanion.enums.ListType;
import com.belvarel.hadithcompanion.fragments.adapter.MyCollectionRecyclerViewAdapter;
import com.belvarel.hadithcompanion.models.Collection;
import com.belvarel.hadithcompanion.models.CollectionBook;
import com.belvarel.hadithcompanion.models.CollectionBook_Table;
import com.belvarel.hadithcompanion.models.Collection_Table;
import com.belvarel.hadithcompanion.models.Hadith;
import com.belvarel.hadithcompanion.models.Hadith_Table;
import com.belvarel.hadithcompanion.ui.FragmentHolder;
import com.belvarel.hadithcompanion.ui.ListFragmentListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class CollectionFragment extends BaseFragment implements ListFragmentListener<Collection>,
        FragmentHolder.SearchHandler {

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CollectionFragment() {
    }
    private WeakReference<FragmentHolder> mHolder;
    private MyCollectionRecyclerViewAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private List<Collection> mItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_list, container, false);

        mRecyclerView = view.findViewById(R.id.rvCollections);

        Context context = view.getContext();
        if (getActivity() != null) {
            getActivity().setTitle(R.string.app_name);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        loadData();

        // mHolder was set in onAttach, which runs before onCreateView.
        FragmentHolder listener = mHolder.get();
        if (listener != null) {
            String url = listener.getIncomingUrl();

            if (url != null) {
                // The URL is cleared before it is processed, so it is handled only once, even if
                // this view is created again.
                listener.setIncomingUrl(null);

                // Trailing slashes are stripped so the URL matches stored values; for example,
                // "a/b//" becomes "a/b".
                while (url.endsWith("/")) {
                    url = url.substring(0, url.length() - 1);
                }

                // These three lookups run synchronously inside onCreateView, each narrowing the
                // next. A matching hadith fixes its book by ID; otherwise the book is matched by
                // URL. The collection comes from the book's collection ID, or else from the URL
                // itself.
                Hadith hadith = SQLite.select()
                        .from(Hadith.class)
                        .where(Hadith_Table.url.eq(url))
                        .querySingle();

                CollectionBook book = SQLite.select()
                        .from(CollectionBook.class)
                        .where(hadith != null ? CollectionBook_Table.ID.eq(hadith.getCollectionBook().getID()) :
                                CollectionBook_Table.url.eq(url))
                        .querySingle();

                Collection collection = SQLite.select()
                        .from(Collection.class)
                        .where(book != null ? Collection_Table.ID.eq(book.getCollectionID()) :
                                Collection_Table.url.eq(url))
                        .querySingle();

                // The deepest match decides what opens. A hadith URL with all three found opens
                // BooksFragment with the book and hadith pending, and its onResume then shows the
                // hadith list. If nothing matches, nothing is launched and this list stays on
                // screen.
                if (hadith != null) {
                    launchBooksFragment(listener, collection, book, hadith);
                } else if (book != null) {
                    launchBooksFragment(listener, collection, book);
                } else if (collection != null) {
                    launchBooksFragment(listener, collection);
                }
            }
        }

        return view;
    }

    /**
     * The shorter overloads pass null for the missing parts, and BooksFragment reads those back as
     * "no pending book or hadith".
     */
    private static void launchBooksFragment(FragmentHolder holder, Collection collection) {
        launchBooksFragment(holder, collection, null);
    }

    private static void launchBooksFragment(FragmentHolder holder, Collection collection, CollectionBook book) {
        launchBooksFragment(holder, collection, book, null);
    }

    private static void launchBooksFragment(FragmentHolder holder, Collection collection, CollectionBook book, Hadith hadith) {
        BooksFragment fr = new BooksFragment();

        Bundle args = new Bundle();
        args.putSerializable("collection", collection);
        args.putSerializable("book", book);
        args.putSerializable("hadith", hadith);
        fr.setArguments(args);

        holder.showFragment(fr);
    }

    /**
     * Loads every collection with no filter; the list stays empty until the async callback sets
     * the adapter.
     */
    private void loadData() {
        SQLite.select()
                .from(Collection.class)
                .async()
                .queryListResultCallback((transaction, tResult) -> {
                    mItems = tResult;

                    mAdapter = new MyCollectionRecyclerViewAdapter(mItems, this);
                    mRecyclerView.setAdapter(mAdapter);
                })
                .execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentHolder listener = mHolder.get();

        if (listener != null) {
            // Passes false where BooksFragment passes true, so the search button theme differs
            // between the two screens.
            listener.setSearchButtonTheme(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FragmentHolder) {
            FragmentHolder holder = (FragmentHolder) context;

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

            mHolder.clear();
        }

        mHolder = null;
    }

    @Override
    public void onItemSelected(int position, View view, Collection item) {
        FragmentHolder holder = mHolder.get();
        if (holder != null) {
            // With two or more books the book list opens. With a count of 1 or 0 the hadith list
            // opens directly for the whole collection, with no "book" argument.
            if (item.getBookCount() > 1) {
                launchBooksFragment(holder, item);
            } else {
                HadithListFragment fr = new HadithListFragment();

                Bundle args = new Bundle();
                args.putSerializable("collection", item);
                args.putSerializable("listType", ListType.LISTING);
                fr.setArguments(args);

                holder.showFragment(fr);
            }
        }
    }

    @Override
    public boolean onItemLongPressed(int position, View view, Collection item) {
        return false;
    }

    @Override
    public void onEnterSearchMode(String query) {
        if (mHolder != null) {
            FragmentHolder holder = mHolder.get();
            if (holder != null) {
                HadithListFragment fr = new HadithListFragment();

                Bundle args = new Bundle();
                // Unlike BooksFragment, this puts no "collection" in the arguments.
                args.putBoolean("searchMode", true);
                args.putSerializable("listType", ListType.SEARCH);
                fr.setArguments(args);

                holder.showFragment(fr);
            }
        }
    }

    @Override
    public void onSearchTextChanged(String newText) {
        // TODO: Keep track of list fragment and relay the text change
    }

    @Override
    public void onLeaveSearchMode() {
    }

    /**
     * This fragment never resumes a search itself.
     */
    @Override
    public boolean resumingSearch() {
        return false;
    }
}
