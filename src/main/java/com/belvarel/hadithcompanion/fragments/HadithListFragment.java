/*
 * Shows a scrolling list of hadith IDs for one book, one collection, the bookmarks or the read
 * history, with full-text search over the same scope. loadData sets the subtitle and starts
 * LoaderAsyncTask. That task builds a ListData, runs performSearch on a background thread, and
 * fills or updates the adapter; on the UI thread it then shows the count, may open a pending
 * hadith and scrolls back to the last opened row. Tapping a row opens HadithDetailsFragment
 * through the holder activity; a long press selects the row and swaps in the per-hadith menu,
 * whose bookmark actions run in BookmarkAsyncTask and reload the list afterwards.
 */
package com.belvarel.hadithcompanion.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.StringUtils;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.belvarel.hadithcompanion.App;
import com.belvarel.hadithcompanion.R;
import com.belvarel.hadithcompanion.enums.ListType;
import com.belvarel.hadithcompanion.fragments.adapter.MyHadithSummaryRecyclerViewAdapter;
import com.belvarel.hadithcompanion.fragments.adapter.base.BaseHadithRecyclerViewAdapter;
import com.belvarel.hadithcompanion.models.AppDBHadithIDModel;
import com.belvarel.hadithcompanion.models.Bookmark;
import com.belvarel.hadithcompanion.models.Bookmark_Table;
import com.belvarel.hadithcompanion.models.Collection;
import com.belvarel.hadithcompanion.models.CollectionBook;
import com.belvarel.hadithcompanion.models.Hadith;
import com.belvarel.hadithcompanion.models.HadithDBHadithIDModel;
import com.belvarel.hadithcompanion.models.HadithIDModel;
import com.belvarel.hadithcompanion.models.Hadith_Table;
import com.belvarel.hadithcompanion.models.ListData;
import com.belvarel.hadithcompanion.models.ReadHistory;
import com.belvarel.hadithcompanion.models.ReadHistory_Table;
import com.belvarel.hadithcompanion.ui.FragmentHolder;
import com.belvarel.hadithcompanion.ui.ListFragmentListener;
import com.belvarel.hadithcompanion.ui.Utils;

import icepick.State;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HadithListFragment extends BaseFragment implements ListFragmentListener<Hadith>, FragmentHolder.SearchHandler, FragmentHolder.BackInterceptor {

    /**
     * Hadith IDs of the list as last loaded; a refresh with these already set reuses them instead
     * of querying again.
     */
    @State int[] mItems;
    @State CollectionBook mCollectionBook;
    @State Collection mCollection;
    @State Hadith mHadith;
    /**
     * Adapter index of mHadith, found by LoaderAsyncTask; -1 means not found, and then the details
     * screen is not opened automatically.
     */
    @State int mHadithIndex = -1;
    @State boolean mSearchMode = false;
    @State ListType mListType = null;
    /**
     * True when the arguments asked for search mode, in which case leaving search pops this
     * fragment instead of reloading the full list.
     */
    @State boolean mLaunchedInSearchMode = false;
    @State String mSearchText;
    /**
     * Set while a details screen launched from here is in front; resumingSearch uses it to pop
     * that screen.
     */
    @State boolean mDetailsShowing = false;
    /**
     * Time the bookmarks were last seen; onResume reloads when the app records a later bookmark
     * change.
     */
    @State long mBookmarksTimestamp;
    /**
     * Adapter position of the last opened hadith, kept so the list can scroll back to it; -1 means
     * no scroll is pending.
     */
    @State int mDetailsShowFor = -1;
    
    private ShareActionProvider mShareActionProvider;
    /**
     * Weak so the fragment does not keep the activity alive; set in onAttach and cleared in
     * onDetach.
     */
    private WeakReference<FragmentHolder> mHolder;
    private LinearLayoutManager mLinearLayoutManager;
    private ContentLoadingProgressBar mProgressBar;
    private RecyclerView mRecyclerView;
    private BaseHadithRecyclerViewAdapter<?> mAdapter;
    private TextView mTvPageSubTitle;
    private TextView mTvPageResultsCount;
    private ViewGroup mLayoutPageSubtitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the bookmark, history and per-hadith menus below are inflated at all.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mCollection = (Collection) getArguments().getSerializable("collection");
            mCollectionBook = (CollectionBook) getArguments().getSerializable("book");
            mHadith = (Hadith) getArguments().getSerializable("hadith");
            mSearchMode = getArguments().getBoolean("searchMode");
            // Remembers the starting mode, because mSearchMode itself changes as the user enters
            // and leaves search.
            mLaunchedInSearchMode = mSearchMode;
            mListType = (ListType) getArguments().getSerializable("listType");
            // Any bookmark change the app records after this moment makes onResume reload the
            // list.
            mBookmarksTimestamp = System.currentTimeMillis();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the saved state over the arguments that onCreate read.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_hadith_list, container, false);
        mRecyclerView = view.findViewById(R.id.rvHadiths);
        mTvPageSubTitle = view.findViewById(R.id.tvPageSubTitle);
        mTvPageResultsCount = view.findViewById(R.id.tvPageResultsCount);
        mLayoutPageSubtitle = view.findViewById(R.id.layoutPageSubtitle);
        mProgressBar = view.findViewById(R.id.progressBar);

        Context context = view.getContext();
        if (getActivity() != null) {
            // The collection title takes precedence; the bookmark and history titles are used only
            // when no collection was given.
            if (mCollection != null) {
                getActivity().setTitle(mCollection.getEnglishTitle());
            } else if (ListType.BOOKMARKS == mListType) {
                getActivity().setTitle("Bookmarks");
            } else if (ListType.HISTORY == mListType) {
                getActivity().setTitle("Read History");
            }
        }

        mLinearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Refresh is true so that a fragment returning with an adapter or restored IDs can skip
        // the database query.
        loadData(mSearchText, true);
        return view;
    }

    private void loadData() {
        loadData(mSearchText);
    }

    private void loadData(String searchText) {
        loadData(searchText, false);
    }

    private void loadData(String searchText, boolean refresh) {
        loadData(searchText, refresh, null);
    }

    /**
     * Sets the subtitle for the current mode, then either rebinds the existing adapter or starts a
     * background load. With refresh true and an adapter present, nothing is queried; otherwise
     * LoaderAsyncTask runs and, after the list is shown on the UI thread, calls callback if it is
     * non-null.
     */
    private void loadData(String searchText, boolean refresh, final Runnable callback) {

        // In search mode the subtitle names what is being searched, e.g. "Bookmarks Results", or
        // "Search Results" when no collection is set.
        if (mSearchMode) {
            mLayoutPageSubtitle.setVisibility(View.VISIBLE);
            String prefix;
            switch (mListType) {
                case BOOKMARKS:
                    prefix = "Bookmarks";
                    break;
                case HISTORY:
                    prefix = "Read History";
                    break;
                default:
                    prefix = mCollection != null ? mCollection.getEnglishTitle() : "Search";
                    break;
            }
            mTvPageSubTitle.setText(String.format("%s Results", prefix));
        } else if (mListType == ListType.BOOKMARKS) {
            mLayoutPageSubtitle.setVisibility(View.VISIBLE);
            mTvPageSubTitle.setText(R.string.title_bookmarks);
        } else if (mListType == ListType.HISTORY) {
            mLayoutPageSubtitle.setVisibility(View.VISIBLE);
            mTvPageSubTitle.setText(R.string.title_history);
        } else if (mCollectionBook != null) {
            mLayoutPageSubtitle.setVisibility(View.VISIBLE);
            mTvPageSubTitle.setText(mCollectionBook.getEnglishTitle());
        } else {
            mLayoutPageSubtitle.setVisibility(View.GONE);
        }

        // Used when the view is recreated, for example on return from the details screen: the
        // adapter already holds the data, so it is only reattached and the count and scroll
        // position are restored.
        if (refresh && mAdapter != null) {
            mRecyclerView.setAdapter(mAdapter);
            mTvPageResultsCount.setText(String.valueOf(mAdapter.getItemCount()));
            scrollBackToHadith();
            return;
        }

        // The count is hidden and the spinner shown until LoaderAsyncTask's onPostExecute reverses
        // both.
        mTvPageResultsCount.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);

        // The order of these arguments must match the params indexes read in
        // LoaderAsyncTask.doInBackground.
        new LoaderAsyncTask(this).execute(searchText, mSearchMode, mCollection, mCollectionBook, refresh, mListType, callback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen means any details screen opened from it has closed.
        mDetailsShowing = false;
        FragmentHolder holder = mHolder.get();
        if (holder != null) {
            holder.setSearchButtonTheme(true);
        }
        // Example: with a timestamp of 1000 and bookmarksModifiedOn of 1500, the timestamp becomes
        // 1500 and the list reloads once; a later resume with no new change does nothing.
        if (mBookmarksTimestamp < App.getInstance().bookmarksModifiedOn) {
            mBookmarksTimestamp = App.getInstance().bookmarksModifiedOn;
            loadData(mSearchText);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The holder must route search and back events here, so any other host activity is
        // rejected with a RuntimeException.
        if (context instanceof FragmentHolder) {
            FragmentHolder holder = (FragmentHolder) context;
            holder.setSearchHandler(this);
            holder.addBackInterception(this);
            mHolder = new WeakReference<>(holder);
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        } else {
            throw new RuntimeException(context.toString() + " must implement FragmentHolder");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters from the holder so it stops calling this fragment after it is detached.
        if (mHolder != null) {
            FragmentHolder holder = mHolder.get();
            if (holder != null) {
                holder.removeSearchHandler(this);
                holder.removeBackInterception(this);
            }
            mHolder.clear();
        }
        mHolder = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // A selected row gets the per-hadith menu; otherwise only the bookmarks or history list
        // gets its clear menu.
        if (mAdapter != null && mAdapter.selectedPosition >= 0) {
            inflater.inflate(R.menu.hadtih_menu, menu);

            // Fetch and store ShareActionProvider
            MenuItem shareItem = menu.findItem(R.id.menu_share);
            mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(shareItem);
            MenuItem addBookmarkMenuItem = menu.findItem(R.id.menu_add_bookmark);
            MenuItem removeBookmarkMenuItem = menu.findItem(R.id.menu_remove_bookmark);
            // Every item in the bookmarks list is a bookmark, so only removal is offered there;
            // elsewhere the selected hadith's own bookmark decides which action shows.
            if (mListType == ListType.BOOKMARKS) {
                removeBookmarkMenuItem.setVisible(true);
                addBookmarkMenuItem.setVisible(false);
            } else {
                removeBookmarkMenuItem.setVisible(mAdapter.selectedItem.getBookmark() != null);
                addBookmarkMenuItem.setVisible(mAdapter.selectedItem.getBookmark() == null);
            }
        } else if (mListType == ListType.BOOKMARKS) {
            inflater.inflate(R.menu.bookmarks_menu, menu);
        } else if (mListType == ListType.HISTORY) {
            inflater.inflate(R.menu.history_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void scrollBackToHadith() {
        // Copied because the field is reset before the posted scroll runs
        final int position = mDetailsShowFor;
        // A negative value means no hadith was opened since the last scroll, so nothing is posted.
        if (position >= 0) {
            // The short delay lets the RecyclerView lay out the rows first; the target row is
            // placed a third of the way down, e.g. 300 px from the top in a 900 px view.
            mRecyclerView.postDelayed(() -> {
                final int offset = mRecyclerView.getHeight() / 3;
                if (doesIndexNeedShowing(position)) {
                    mLinearLayoutManager.scrollToPositionWithOffset(position, offset);
                    // If the row is still not fully shown right after the first scroll, one more
                    // scroll is posted 100 ms later.
                    if (doesIndexNeedShowing(position)) {
                        mRecyclerView.postDelayed(() -> mLinearLayoutManager.scrollToPositionWithOffset(position, offset), 100);
                    }
                }
            }, 50);
            mDetailsShowFor = -1;
        }
    }

    /**
     * True when no view is laid out for the index or its view is not completely visible, so a
     * scroll is needed.
     */
    private boolean doesIndexNeedShowing(int index) {
        View view = mLinearLayoutManager.findViewByPosition(index);
        return view == null || !mLinearLayoutManager.isViewPartiallyVisible(view, true, true);
    }

    /**
     * Rebuilding the menu lets onCreateOptionsMenu show the right menu for the current selection
     * and bookmark state.
     */
    private void updateActions() {
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Builds a plain-text share intent from the selected hadith's toString;
        // mShareActionProvider was set when the per-hadith menu was inflated for that selection.
        if (mAdapter != null && mAdapter.selectedItem != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, mAdapter.selectedItem.toString());
            sendIntent.setType("text/plain");
            mShareActionProvider.setShareIntent(sendIntent);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Themed context shared by all confirmation dialogs below.
        Context dialogContext = new ContextThemeWrapper(getActivity(), R.style.AppCompatAlertDialogStyle);
        int itemId = item.getItemId();
        if (itemId == R.id.menu_openexternal) {
            if (mAdapter != null && mAdapter.selectedItem != null && getActivity() != null) {
                Utils.openUrlInAppExceptCurrentApp(Uri.parse(mAdapter.selectedItem.getUrl()), getActivity());
            }
            return true;
        } else if (itemId == R.id.menu_copy) {
            if (mAdapter != null && mAdapter.selectedItem != null && getActivity() != null) {
                Utils.copyHadithToClipboard(getActivity(), mAdapter.selectedItem);
            }
            return true;
        } else if (itemId == R.id.menu_add_bookmark) {
            if (mAdapter != null && mAdapter.selectedItem != null) {
                addHadithBookmark();
            }
            return true;
        } else if (itemId == R.id.menu_remove_bookmark) {
            if (mAdapter != null && mAdapter.selectedItem != null) {
                // Removal needs one confirmation; clearing all bookmarks or history below needs
                // two dialogs in a row.
                new AlertDialog.Builder(dialogContext)
                        .setTitle("Remove Bookmark?")
                        .setMessage("Are you sure you want to remove this bookmark?")
                        .setPositiveButton("Yes", (dialog, which) -> removeHadithBookmark())
                        .setNegativeButton("No", null)
                        .create().show();
            }
            return true;
        } else if (itemId == R.id.menu_clear_bookmarks) {
            new AlertDialog.Builder(dialogContext)
                    .setTitle("Clear Bookmarks?")
                    .setMessage("Are you sure you want to clear the bookmarks? This action can't be undone.")
                    .setPositiveButton("Yes", (dialog, which) ->
                            new AlertDialog.Builder(dialogContext)
                                    .setTitle("Clear All Bookmarks?")
                                    .setMessage("Are you really sure you want to clear the bookmarks? THIS ACTION CAN'T BE UNDONE!")
                                    .setPositiveButton("Yes I Am Sure", (dialog1, which1) -> clearBookmarks())
                                    .setNegativeButton("Opps, Cancel !", null).create().show())
                    .setNegativeButton("No", null).create().show();
            return true;
        } else if (itemId == R.id.menu_clear_history) {
            new AlertDialog.Builder(dialogContext)
                    .setTitle("Clear History?")
                    .setMessage("Are you sure you want to clear the read history? This action can't be undone.")
                    .setPositiveButton("Yes", (dialog, which) ->
                            new AlertDialog.Builder(dialogContext)
                                    .setTitle("Clear History?")
                                    .setMessage("Are you really sure you want to clear the read history? THIS ACTION CAN'T BE UNDONE!")
                                    .setPositiveButton("Yes I Am Sure", (dialog1, which1) -> clearHistory())
                                    .setNegativeButton("Opps, Cancel !", null).create().show())
                    .setNegativeButton("No", null).create().show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void addHadithBookmark() {
        new BookmarkAsyncTask(getActivity(), this, mAdapter.selectedItem, BookmarkAsyncTask.Mode.ADD).execute();
    }

    private void removeHadithBookmark() {
        new BookmarkAsyncTask(getActivity(), this, mAdapter.selectedItem, BookmarkAsyncTask.Mode.REMOVE).execute();
    }

    private void clearBookmarks() {
        // The selected item is passed but the CLEAR and CLEAR_HISTORY modes never use it, so it
        // may be null here.
        new BookmarkAsyncTask(getActivity(), this, mAdapter.selectedItem, BookmarkAsyncTask.Mode.CLEAR).execute();
    }

    private void clearHistory() {
        new BookmarkAsyncTask(getActivity(), this, mAdapter.selectedItem, BookmarkAsyncTask.Mode.CLEAR_HISTORY).execute();
    }

    /**
     * Clears the selection fields before notifying, so the row is redrawn unselected; the row is
     * only refreshed if it still exists, e.g. lastPos 5 with only 3 items after a reload is
     * skipped.
     */
    private void deselectItem() {
        int lastPos = mAdapter.selectedPosition;
        mAdapter.selectedItem = null;
        mAdapter.selectedPosition = -1;
        if (lastPos >= 0 && mAdapter.getItemCount() > lastPos) {
            mAdapter.notifyItemChanged(lastPos);
        }
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onItemSelected(int position, View view, Hadith item) {
        // While a row is selected, a tap only clears the selection and does not open details.
        if (mAdapter.selectedPosition >= 0) {
            deselectItem();
        } else {
            showDetailsFor(item, position);
        }
    }

    /**
     * Records the position for the later scroll back, then opens details with the full ID list so
     * the details screen can move through the same results. mHadith is cleared so a later load
     * does not open it again.
     */
    private void showDetailsFor(Hadith item, final int position) {
        FragmentHolder holder = mHolder.get();
        if (holder != null) {
            mDetailsShowFor = position;
            mDetailsShowing = true;
            HadithDetailsFragment.launchDetailsFragment(holder, item, mItems, mCollectionBook, mCollection, mSearchMode, mSearchText, position, mAdapter.getItemCount(), mListType);
            mHadith = null;
        }
    }

    @Override
    public boolean onItemLongPressed(int position, View view, Hadith item) {
        // Only one row stays selected: the old selection is cleared before the new one is stored.
        if (mAdapter.selectedPosition >= 0) {
            deselectItem();
        }

        mAdapter.selectedItem = item;
        mAdapter.selectedPosition = position;
        view.setSelected(true);
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        return true;
    }

    @Override
    public void onSearchTextChanged(String searchText) {
        // The comparison ignores case, so a change from "Prayer" to "prayer" does not reload; a
        // null text always reloads.
        if (searchText == null || !searchText.equalsIgnoreCase(mSearchText)) {
            mSearchText = searchText;
            loadData(searchText);
        }
    }

    @Override
    public void onEnterSearchMode(String searchText) {
        mSearchMode = true;
    }

    @Override
    public void onLeaveSearchMode() {
        // If search mode was the starting mode, the fragment is popped; otherwise the list
        // reloads, now with mSearchMode false.
        mSearchMode = false;
        if (mLaunchedInSearchMode) {
            FragmentHolder holder = mHolder.get();
            if (holder != null) {
                holder.popFragment();
            }
        } else {
            loadData();
        }
    }

    @Override
    public boolean resumingSearch() {
        // When search resumes while a details screen opened from a search is in front, that screen
        // is popped so the results list is shown; the result is always false.
        if (mSearchMode) {
            if (mDetailsShowing) {
                FragmentHolder holder = mHolder.get();
                if (holder != null) {
                    holder.popFragment();
                }
            }
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // A back press with a row selected only clears the selection and returns false; with
        // nothing selected it returns true.
        if (mAdapter != null && mAdapter.selectedItem != null) {
            deselectItem();
            return false;
        } else {
            return true;
        }
    }

    private void showHadithIfNeeded() {
        // Opens a hadith passed in the arguments once the load has found its index; showDetailsFor
        // then clears mHadith so it opens only once.
        if (mHadith != null && mHadithIndex >= 0) {
            showDetailsFor(mHadith, mHadithIndex);
        }
    }

    /* Static Methods */

    static int[] performSearch(ListData listData) {
        int[] items = null;
        if (listData.isSearchMode()) {
            if (StringUtils.isNotNullOrEmpty(listData.getSearchText())) {
                // Single quotes are doubled and double quotes dropped, because the text is placed
                // inside a quoted MATCH string, e.g. O'Neil becomes O''Neil.
                String query = listData.getSearchText().replace("'", "''")
                        .replace("\"", "");
                String normalizedQuery = normalize(query);
                String where = null;
                if (ListType.BOOKMARKS == listData.getListType() ||
                        ListType.HISTORY == listData.getListType()) {
                    // bookmarks and history are not limited to a collection
                } else {
                    // A book ID takes precedence over a collection ID; with book 12 the clause is
                    // "h.bookID = 12".
                    if (listData.getCollectionBookID() > 0) {
                        where = "h.bookID = " + listData.getCollectionBookID();
                    } else if (listData.getCollectionID() > 0) {
                        where = " h.collectionID = " + listData.getCollectionID();
                    }
                }
                // Matches on both the query as typed and its normalized form, joined by UNION so a
                // row found by both appears once, then maps search rows to hadith rows through
                // rowid = docid.
                String ftsQuery = "SELECT h.ID FROM hadith h INNER JOIN (" +
                        "SELECT hs.docid FROM hadith_search hs WHERE hadith_search MATCH '^match^'".replace("^match^", query) +
                        " UNION " +
                        "SELECT hs.docid FROM hadith_search hs WHERE hadith_search MATCH '^match^'".replace("^match^", normalizedQuery) +
                        ") AS hs ON h.rowid = hs.docid " +
                        (where != null ? " WHERE " + where : "") +
                        " ORDER BY h.collectionID, h.bookID";
                List<HadithDBHadithIDModel> results = new StringQuery<>(Hadith.class, ftsQuery).queryCustomList(HadithDBHadithIDModel.class);
                items = getIDList(results);
                // Keeps matches that are bookmarked, in bookmark order, newest first; e.g. search
                // hits {3, 7, 9} with bookmarks newest first {9, 4, 3} give {9, 3}.
                if (ListType.BOOKMARKS == listData.getListType()) {
                    long bookmarksCount = new Select(Method.count()).from(Bookmark.class).count();
                    if (bookmarksCount > 0) {
                        List<Integer> bookmarkIDs = new ArrayList<>();
                        List<AppDBHadithIDModel> bookmarkResults = SQLite.select(Bookmark_Table.hadithID)
                                .from(Bookmark.class).orderBy(Bookmark_Table.createdOn.desc())
                                .queryCustomList(AppDBHadithIDModel.class);
                        int[] bookmarks = getIDList(bookmarkResults);
                        for (int bookmark : bookmarks) {
                            for (int item : items) {
                                if (bookmark == item) {
                                    bookmarkIDs.add(bookmark);
                                }
                            }
                        }
                        items = new int[bookmarkIDs.size()];
                        for (int i = 0; i < items.length; i++) {
                            items[i] = bookmarkIDs.get(i);
                        }
                    } else {
                        // With no bookmarks the search result is discarded and null is returned.
                        items = null;
                    }
                } else if (ListType.HISTORY == listData.getListType()) {
                    long historyCount = new Select(Method.count()).from(ReadHistory.class).count();
                    if (historyCount > 0) {
                        List<Integer> historyIDs = new ArrayList<>();
                        List<AppDBHadithIDModel> historyResults = SQLite.select(ReadHistory_Table.hadithID)
                                .from(ReadHistory.class).orderBy(ReadHistory_Table.modifiedOn.desc())
                                .queryCustomList(AppDBHadithIDModel.class);
                        int[] history = getIDList(historyResults);
                        for (int readItem : history) {
                            for (int item : items) {
                                if (readItem == item) {
                                    historyIDs.add(readItem);
                                }
                            }
                        }
                        items = new int[historyIDs.size()];
                        for (int i = 0; i < items.length; i++) {
                            items[i] = historyIDs.get(i);
                        }
                    } else {
                        items = null;
                    }
                }
            }
        } else {
            // Shared start of the book and collection queries; the bookmark and history branches
            // query their own tables and do not use it.
            From from = SQLite.select(Hadith_Table.ID).from(Hadith.class);
            if (ListType.BOOKMARKS == listData.getListType()) {
                long bookmarksCount = new Select(Method.count()).from(Bookmark.class).count();
                // Bookmark IDs are returned newest first, without a join against the hadith table.
                if (bookmarksCount > 0) {
                    List<AppDBHadithIDModel> bookmarks = SQLite.select(Bookmark_Table.hadithID)
                            .from(Bookmark.class).orderBy(Bookmark_Table.createdOn.desc())
                            .queryCustomList(AppDBHadithIDModel.class);
                    items = getIDList(bookmarks);
                } else {
                    items = null;
                }
            } else if (ListType.HISTORY == listData.getListType()) {
                long historyCount = new Select(Method.count()).from(ReadHistory.class).count();
                if (historyCount > 0) {
                    List<AppDBHadithIDModel> history = SQLite.select(ReadHistory_Table.hadithID)
                            .from(ReadHistory.class).orderBy(ReadHistory_Table.modifiedOn.desc())
                            .queryCustomList(AppDBHadithIDModel.class);
                    items = getIDList(history);
                } else {
                    items = null;
                }
            } else if (listData.getCollectionBookID() > 0) {
                List<HadithDBHadithIDModel> results = from
                        .where(Hadith_Table.bookID.eq(listData.getCollectionBookID()))
                        .queryCustomList(HadithDBHadithIDModel.class);
                items = getIDList(results);
            } else if (listData.getCollectionID() > 0) {
                List<HadithDBHadithIDModel> results = from
                        .where(Hadith_Table.collectionID.eq(listData.getCollectionID()))
                        .queryCustomList(HadithDBHadithIDModel.class);
                items = getIDList(results);
            }
        }
        // A null result leaves the list in listData as it was.
        if (items != null) {
            listData.setList(items);
        }
        return items;
    }

    /**
     * Copies each row's hadith ID in query order; an empty list gives an empty array, not null.
     */
    private static <T extends HadithIDModel> int[] getIDList(final List<T> results) {
        int[] items = new int[results.size()];
        for (int i = 0; i < results.size(); i++) {
            items[i] = results.get(i).getHadithID();
        }
        return items;
    }

    private static String normalize(String str) {
        str = str.replaceAll("\u0610","");
        str = str.replaceAll("\u0611","");
        str = str.replaceAll("\u0612","");
        str = str.replaceAll("\u0613","");
        str = str.replaceAll("\u0614","");
        str = str.replaceAll("\u0615","");
        str = str.replaceAll("\u0616","");
        str = str.replaceAll("\u0617","");
        str = str.replaceAll("\u0618","");
        str = str.replaceAll("\u0619","");
        str = str.replaceAll("\u061A","");
        str = str.replaceAll("\u06D6","");
        str = str.replaceAll("\u06D7","");
        str = str.replaceAll("\u06D8","");
        str = str.replaceAll("\u06D9","");
        str = str.replaceAll("\u06DA","");
        str = str.replaceAll("\u06DB","");
        str = str.replaceAll("\u06DC","");
        str = str.replaceAll("\u06DD","");
        str = str.replaceAll("\u06DE","");
        str = str.replaceAll("\u06DF","");
        str = str.replaceAll("\u06E0","");
        str = str.replaceAll("\u06E1","");
        str = str.replaceAll("\u06E2","");
        str = str.replaceAll("\u06E3","");
        str = str.replaceAll("\u06E4","");
        str = str.replaceAll("\u06E5","");
        str = str.replaceAll("\u06E6","");
        str = str.replaceAll("\u06E7","");
        str = str.replaceAll("\u06E8","");
        str = str.replaceAll("\u06E9","");
        str = str.replaceAll("\u06EA","");
        str = str.replaceAll("\u06EB","");
        str = str.replaceAll("\u06EC","");
        str = str.replaceAll("\u06ED","");
        str = str.replaceAll("\u0640","");
        str = str.replaceAll("\u064B","");
        str = str.replaceAll("\u064C","");
        str = str.replaceAll("\u064D","");
        str = str.replaceAll("\u064E","");
        str = str.replaceAll("\u064F","");
        str = str.replaceAll("\u0650","");
        str = str.replaceAll("\u0651","");
        str = str.replaceAll("\u0652","");
        str = str.replaceAll("\u0653","");
        str = str.replaceAll("\u0654","");
        str = str.replaceAll("\u0655","");
        str = str.replaceAll("\u0656","");
        str = str.replaceAll("\u0657","");
        str = str.replaceAll("\u0658","");
        str = str.replaceAll("\u0659","");
        str = str.replaceAll("\u065A","");
        str = str.replaceAll("\u065B","");
        str = str.replaceAll("\u065C","");
        str = str.replaceAll("\u065D","");
        str = str.replaceAll("\u065E","");
        str = str.replaceAll("\u065F","");
        str = str.replaceAll("\u0670","");
        str = str.replaceAll("\u0671","\u0627");
        str = str.replaceAll("\u0672","\u0627");
        str = str.replaceAll("\u0673","\u0627");
        str = str.replaceAll("\u0675","\u0627");
        str = str.replaceAll("\u0623","\u0627");
        str = str.replaceAll("\u0625","\u0627");
        str = str.replaceAll("\u0624","\u0648");
        str = str.replaceAll("\u0676","\u0648");
        str = str.replaceAll("\u06C4","\u0648");
        str = str.replaceAll("\u06CA","\u0648");
        str = str.replaceAll("\u06CF","\u0648");
        str = str.replaceAll("\u0620","\u0649");
        str = str.replaceAll("\u0626","\u0649");
        str = str.replaceAll("\u063D","\u0649");
        str = str.replaceAll("\u063E","\u0649");
        str = str.replaceAll("\u063F","\u0649");
        str = str.replaceAll("\u0678","\u0649");
        str = str.replaceAll("\u06CD","\u0649");
        str = str.replaceAll("\u06CE","\u0649");
        str = str.replaceAll("\u064A","\u0649");
        str = str.replaceAll("\u06D1","\u0649");
        str = str.replaceAll("\u06A9","\u0643");
        str = str.replaceAll("\u06AA","\u0643");
        str = str.replaceAll("\u06AB","\u0643");
        str = str.replaceAll("\u06AC","\u0643");
        str = str.replaceAll("\u06AE","\u0643");
        str = str.replaceAll("\u063B","\u0643");
        str = str.replaceAll("\u063C","\u0643");

        return str;
    }

    /* Private Classes */

    private static class LoaderAsyncTask extends AsyncTask<Object, Double, int[]> {

        /**
         * Weak so a fragment that is gone before the load finishes can still be collected; each
         * step checks for null.
         */
        private WeakReference<HadithListFragment> mFragment;
        private Runnable mCallback;
        /**
         * Created in onPreExecute, which runs on the UI thread, so the adapter receives a handler
         * for that thread.
         */
        private Handler handler;

        LoaderAsyncTask(HadithListFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            handler = new Handler();
        }

        @Override
        protected int[] doInBackground(Object... params) {
            int[] items;
            String searchText = params.length > 0 ? (String) params[0] : null;
            boolean searchMode = params.length > 1 && (boolean) params[1];
            Collection collection = params.length > 2 ? (Collection) params[2] : null;
            CollectionBook book = params.length > 3 ? (CollectionBook) params[3] : null;
            boolean refreshing = params.length > 4 ? (boolean) params[4] : false;
            ListType listType = params.length > 5 ? (ListType) params[5] : null;
            // Kept in a field because onPostExecute only receives the ID array.
            mCallback = params.length > 6 ? (Runnable) params[6] : null;

            HadithListFragment fragment = mFragment.get();

            // Restored or earlier IDs are reused on refresh, so returning to the list does not
            // query the database again.
            if (refreshing && fragment != null && fragment.mItems != null) {
                items = fragment.mItems;
            } else {
                ListData data = new ListData(searchText,
                        collection != null ? collection.getID() : 0,
                        book != null ? book.getID() : 0,
                        searchMode, listType);
                items = performSearch(data);
            }

            if (fragment != null) {
                if (fragment.mAdapter != null) {
                    // An existing adapter is updated in place; otherwise a new one is created here
                    // and attached in onPostExecute.
                    fragment.mAdapter.updateData(items, searchMode, handler);
                } else {
                    fragment.mAdapter = new MyHadithSummaryRecyclerViewAdapter(items, fragment, searchMode, listType);
                }

                // Finds the row whose item ID equals the pending hadith's ID; if there is none,
                // mHadithIndex stays -1.
                if (fragment.mHadith != null) {
                    fragment.mHadithIndex = -1;
                    for (int i = 0; i < fragment.mAdapter.getItemCount(); i++) {
                        if (fragment.mAdapter.getItemId(i) == fragment.mHadith.getID()) {
                            fragment.mHadithIndex = i;
                            break;
                        }
                    }
                }

                fragment.mItems = items;
            }

            return items;
        }

        @Override
        protected void onPostExecute(int[] items) {
            HadithListFragment fragment = mFragment.get();
            if (fragment != null) {
                fragment.mProgressBar.setVisibility(View.GONE);
                fragment.mTvPageResultsCount.setVisibility(View.VISIBLE);
                // The adapter is attached only when it is not attached yet, so a reload does not
                // rebind the same adapter.
                if (fragment.mRecyclerView.getAdapter() != fragment.mAdapter) {
                    fragment.mRecyclerView.setAdapter(fragment.mAdapter);
                }
                // A null result shows a count of 0, just like an empty array.
                if (items != null) {
                    fragment.mTvPageResultsCount.setText(String.valueOf(items.length));
                } else {
                    fragment.mTvPageResultsCount.setText("0");
                }
                // Runs after the adapter is attached, so the pending hadith opens and the
                // scroll-back finds laid-out rows.
                fragment.showHadithIfNeeded();
                fragment.scrollBackToHadith();
                if (mCallback != null) {
                    mCallback.run();
                }
            }
        }
    }

    private static class BookmarkAsyncTask extends AsyncTask<String, Void, Boolean> {

        /**
         * ADD and REMOVE act on the hadith given to the constructor; CLEAR removes all bookmarks
         * and the read history; CLEAR_HISTORY removes only the history.
         */
        public enum Mode {
            ADD, REMOVE, CLEAR, CLEAR_HISTORY
        }

        private WeakReference<FragmentActivity> mContext;
        private WeakReference<HadithListFragment> mFragment;
        private Mode mMode;
        private Hadith mHadith;

        BookmarkAsyncTask(FragmentActivity context, HadithListFragment fragment, Hadith hadith, Mode mode) {
            mContext = new WeakReference<>(context);
            mFragment = new WeakReference<>(fragment);
            mMode = mode;
            mHadith = hadith;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // If the activity is gone, nothing is changed and false is returned.
            FragmentActivity context = mContext.get();
            if (context != null) {
                switch (mMode) {
                    case ADD:
                        return mHadith.createBookmark();
                    case REMOVE:
                        return mHadith.removeBookmark();
                    case CLEAR:
                        Utils.clearBookmarks(context);
                        Utils.clearHistory(context);
                        return true;
                    case CLEAR_HISTORY:
                        Utils.clearHistory(context);
                        return true;
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            FragmentActivity context = mContext.get();
            HadithListFragment fragment = mFragment.get();
            if (context != null && fragment != null) {
                switch (mMode) {
                    case ADD:
                        // After a successful add the selection is cleared and the menu rebuilt; a
                        // failed add does nothing and shows no toast.
                        if (success) {
                            fragment.deselectItem();
                            fragment.updateActions();
                            Utils.showAddBookmarkToast(context, success);
                        }
                        break;
                    case REMOVE:
                        if (success) {
                            // On the bookmarks list the removed item must disappear, so the list
                            // is reloaded and the selection is cleared only after the new data is
                            // shown.
                            if (fragment.mListType == ListType.BOOKMARKS) {
                                fragment.loadData(fragment.mSearchText, false, () -> {
                                    fragment.deselectItem();
                                    fragment.updateActions();
                                });
                            } else {
                                fragment.deselectItem();
                                fragment.updateActions();
                            }
                        }
                        // The remove toast is shown whether or not the removal succeeded, with the
                        // result passed along.
                        Utils.showRemoveBookmarkToast(context, success);
                        break;
                    case CLEAR:
                        // A list is reloaded only when it shows the data that was cleared; on
                        // other lists no reload and no toast happen.
                        if (fragment.mListType == ListType.BOOKMARKS) {
                            fragment.loadData(fragment.mSearchText, false, () -> {
                                fragment.deselectItem();
                                Utils.showClearBookmarksToast(context, success);
                            });
                        }
                        // clearing bookmarks also clears the history, so fall through
                    case CLEAR_HISTORY:
                        if (fragment.mListType == ListType.HISTORY) {
                            fragment.loadData(fragment.mSearchText, false, () -> {
                                fragment.deselectItem();
                                Utils.showClearHistoryToast(context, success);
                            });
                        }
                        break;
                }
            }
        }
    }
}
