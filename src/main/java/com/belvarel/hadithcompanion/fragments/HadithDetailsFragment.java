/*
 * Shows one hadith at a time in a ViewPager that pages through an array of hadith IDs, mItems,
 * with mIndex as the current position. onCreate copies the launch arguments into the @State
 * fields, builds a ListData, and reruns the list search when no IDs were passed. onCreateView then
 * calls renderData to build the adapter, subtitle and "n/total" counter. Each page change goes
 * through onPageSelected, which loads that hadith and refreshes the menu. The bookmark, copy,
 * share and open-link menu actions all act on mHadith, and BookmarkAsyncTask reports back to
 * shrink the list or refresh the page. The host activity must implement FragmentHolder, which pops
 * this fragment once a bookmarks or history list runs empty.
 */
package com.belvarel.hadithcompanion.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.belvarel.hadithcompanion.R;
import com.belvarel.hadithcompanion.enums.ListType;
import com.belvarel.hadithcompanion.fragments.adapter.MyHadithDetailViewPagerAdapter;
import com.belvarel.hadithcompanion.models.Collection;
import com.belvarel.hadithcompanion.models.CollectionBook;
import com.belvarel.hadithcompanion.models.Hadith;
import com.belvarel.hadithcompanion.models.Hadith_Table;
import com.belvarel.hadithcompanion.models.ListData;
import com.belvarel.hadithcompanion.ui.FragmentHolder;
import com.belvarel.hadithcompanion.ui.Utils;
import com.belvarel.hadithcompanion.ui.ZoomOutPageTransformer;

import java.lang.ref.WeakReference;
import java.util.Locale;

import icepick.State;

/**
 * The fragment listens to its own pager; onCreateView registers it.
 */
public class HadithDetailsFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Built in onCreate, it describes the list being paged: search text, collection and book IDs,
     * search flag and list type; renderData, the menu and the bookmark task branch on its list
     * type.
     */
    @State ListData mListData;

    @State boolean mSearchMode = false;
    /**
     * onCreate overwrites this with a default of false when the argument is absent; while it is
     * false, onPageSelected ignores page changes.
     */
    @State boolean mFromList = true;

    /**
     * Page n of the pager shows the hadith whose ID is mItems[n].
     */
    @State int[] mItems;
    @State CollectionBook mCollectionBook;
    @State Collection mCollection;
    @State Hadith mHadith;
    @State String mSearchText;

    /**
     * Set in onAttach, then cleared and nulled in onDetach; the delayed mark-read check treats
     * null as "detached".
     */
    private WeakReference<FragmentHolder> mHolder;
    /**
     * refreshCurrentPage sets this same adapter again to rebuild the pages after a bookmark
     * change.
     */
    private PagerAdapter mAdapter;
    private ShareActionProvider mShareActionProvider;

    // this is the index of the hadith being viewed in the mItems array
    @State int mIndex;

    private ViewPager mViewPager;
    private TextView tvPageSubTitle;
    private TextView tvPageResultsCount;
    private ViewGroup layoutPageSubtitle;

    /**
     * Always marks the fragment as opened from a list. The listType key is left out when it is
     * null, so onCreate then reads a null list type.
     */
    static void launchDetailsFragment(FragmentHolder holder, Hadith h, int[] items, CollectionBook cb, Collection col, boolean searchMode, String searchText, int index, int totalCount, ListType listType) {
        HadithDetailsFragment f = new HadithDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("book", cb);
        args.putSerializable("collection", col);
        args.putSerializable("hadith", h);
        args.putIntArray("items", items);
        args.putBoolean("searchMode", searchMode);
        args.putString("searchText", searchText);
        args.putBoolean("fromList", true);
        args.putInt("index", index);
        args.putInt("totalCount", totalCount);
        if (listType != null) {
            args.putSerializable("listType", listType);
        }
        f.setArguments(args);
        holder.showFragment(f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The index defaults to -1 when absent, which makes renderData page around the single
        // mHadith instead of the ID list.
        if (getArguments() != null) {
            mCollection = (Collection) getArguments().getSerializable("collection");
            mCollectionBook = (CollectionBook) getArguments().getSerializable("book");
            mHadith = (Hadith) getArguments().getSerializable("hadith");
            mSearchMode = getArguments().getBoolean("searchMode", false);
            mFromList = getArguments().getBoolean("fromList", false);
            mIndex = getArguments().getInt("index", -1);
            mSearchText = getArguments().getString("searchText", null);
            mItems = getArguments().getIntArray("items");
            ListType listType = (ListType) getArguments().getSerializable("listType");
            // A missing collection or book is recorded as ID 0.
            mListData = new ListData(mSearchText, mCollection != null ? mCollection.getID() : 0, mCollectionBook != null ? mCollectionBook.getID() : 0, mSearchMode, listType);
            if (mItems == null) {
                // When the caller passed no IDs, they are rebuilt by running the search that
                // mListData describes.
                mItems = HadithListFragment.performSearch(mListData);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hadith_detail, container, false);
        tvPageSubTitle = view.findViewById(R.id.tvPageSubTitle);
        tvPageResultsCount = view.findViewById(R.id.tvPageResultsCount);
        layoutPageSubtitle = view.findViewById(R.id.layoutPageSubtitle);
        mViewPager = view.findViewById(R.id.viewPager);
        // Passing false keeps mIndex as set in onCreate instead of reading the pager, which has no
        // adapter yet.
        renderData(false);
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());

        mViewPager.addOnPageChangeListener(this);
        if (mAdapter != null && mViewPager.getCurrentItem() == mIndex) {
            // The pager reports only a change of page, so the page it opens on is selected here.
            onPageSelected(mIndex);
        } else {
            // Moving the pager to a different page fires onPageSelected through the listener added
            // above.
            mViewPager.setCurrentItem(mIndex);
        }
        return view;
    }

    /**
     * With force true the ID list has changed, after a bookmark removal. The index is then read
     * back from the pager, and the hadith at that index is reloaded and shown.
     */
    private void renderData(boolean force) {
        if (force) {
            mIndex = mViewPager.getCurrentItem();
        }

        // Running out of bookmarks or history closes this screen with a message, and an external
        // list only shows an error. Any other list type falls through, e.g. an empty array with
        // mIndex 0 is clamped to -1 below and shows mHadith alone.
        if (mItems == null || mItems.length == 0) {
            if (mListData.getListType() == ListType.BOOKMARKS) {
                mHolder.get().popFragment();
                Toast.makeText(getActivity(), R.string.caption_no_more_bookmarks, Toast.LENGTH_LONG).show();
                return;
            } else if (mListData.getListType() == ListType.HISTORY) {
                mHolder.get().popFragment();
                Toast.makeText(getActivity(), R.string.caption_no_more_history, Toast.LENGTH_LONG).show();
                return;
            } else if (mListData.getListType() == ListType.EXTERNAL) {
                Toast.makeText(getActivity(), "Unknown error", Toast.LENGTH_LONG).show();
                return;
            }
        }

        if (mItems == null) {
            return;
        }

        // This keeps the index in range after the list shrinks, e.g. index 4 in a 4-item list
        // becomes 3, the new last item.
        if (mIndex >= mItems.length) {
            mIndex = mItems.length - 1;
        }

        if (mIndex >= 0) {
            mAdapter = new MyHadithDetailViewPagerAdapter(getChildFragmentManager(), mIndex, mItems, mSearchMode, mFromList, mListData.getListType());
        } else {
            mAdapter = new MyHadithDetailViewPagerAdapter(getChildFragmentManager(), mHadith, mSearchMode, mFromList, mListData.getListType());
        }
        mViewPager.setAdapter(mAdapter);

        // The screen title comes from the hadith's own collection, replacing any collection taken
        // from the arguments.
        mCollection = mHadith.getCollection();
        if (mCollection != null) {
            if (getActivity() != null) {
                getActivity().setTitle(mHadith.getCollection().getEnglishTitle());
            }
        }

        // Subtitle priority: search mode first, then the bookmarks or history list, then the book
        // title; otherwise the bar is hidden.
        if (mSearchMode) {
            layoutPageSubtitle.setVisibility(View.VISIBLE);
            tvPageSubTitle.setText(R.string.subtitle_result);
        } else {
            if (mListData.getListType() == ListType.BOOKMARKS) {
                layoutPageSubtitle.setVisibility(View.VISIBLE);
                tvPageSubTitle.setText(R.string.title_bookmarks);
            } else if (mListData.getListType() == ListType.HISTORY) {
                layoutPageSubtitle.setVisibility(View.VISIBLE);
                tvPageSubTitle.setText(R.string.title_history);
            } else if (mCollectionBook != null) {
                layoutPageSubtitle.setVisibility(View.VISIBLE);
                tvPageSubTitle.setText(mCollectionBook.getEnglishTitle());
            } else {
                layoutPageSubtitle.setVisibility(View.GONE);
            }
        }

        if (force) {
            // The page shift changed which ID sits at mIndex, so the hadith is fetched again from
            // the database.
            mHadith = getHadith(mItems[mIndex]);
            mViewPager.setCurrentItem(mIndex);
        }

        if (mIndex >= 0 && mItems != null && mItems.length > 0) {
            // The counter is 1-based, e.g. mIndex 2 in 10 items shows "3/10".
            tvPageResultsCount.setText(String.format(Locale.getDefault(), "%d/%d", mIndex + 1, mItems.length));
        } else {
            tvPageResultsCount.setText("");
        }
    }

    /**
     * Returns the row with this ID, or null if none exists. Details are loaded on the same object
     * only when not already loaded.
     */
    private Hadith getHadith(int ID) {
        Hadith result = SQLite.select().from(Hadith.class).where(Hadith_Table.ID.eq(ID)).querySingle();
        if (result != null) {
            if (!result.isDetailsLoaded()) {
                result.loadDetails();
            }
        }
        return result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is held only weakly, so this fragment does not keep the activity alive.
        if (context instanceof FragmentHolder) {
            FragmentHolder holder = (FragmentHolder) context;
            mHolder = new WeakReference<>(holder);
        } else {
            throw new RuntimeException(context.toString() + " must implement FragmentHolder");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mHolder != null) {
            mHolder.clear();
        }
        mHolder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onAttach has run before any resume, so mHolder is set here.
        FragmentHolder holder = mHolder.get();
        if (holder != null) {
            holder.toggleSearchButton(false);
            holder.toggleSearchField(false);
            holder.setSearchButtonTheme(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.hadtih_menu, menu);
        MenuItem item = menu.findItem(R.id.menu_share);
        mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
        MenuItem addBookmarkButton = menu.findItem(R.id.menu_add_bookmark);
        MenuItem removeBookmarkButton = menu.findItem(R.id.menu_remove_bookmark);
        // In the bookmarks list every item is bookmarked, so only removal is offered; elsewhere
        // the choice depends on whether mHadith has a bookmark.
        if (mListData.getListType() == ListType.BOOKMARKS) {
            removeBookmarkButton.setVisible(true);
            addBookmarkButton.setVisible(false);
        } else {
            removeBookmarkButton.setVisible(mHadith.getBookmark() != null);
            addBookmarkButton.setVisible(mHadith.getBookmark() == null);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The share intent is rebuilt on each prepare, so after updateActionSheet it carries the
        // text of the hadith now shown.
        if (mShareActionProvider != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, mHadith.toString());
            intent.setType("text/plain");
            mShareActionProvider.setShareIntent(intent);
        }
    }

    private void updateActionSheet() {
        if (getActivity() == null) {
            return;
        }
        // Invalidating makes both menu callbacks run again, so the bookmark buttons and share text
        // follow mHadith.
        getActivity().invalidateOptionsMenu();
    }

    private void refreshCurrentPage() {
        int currentPage = mViewPager.getCurrentItem();
        // Setting the same adapter again rebuilds the pages so a bookmark change shows; the old
        // position is then restored without animation.
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(currentPage, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add_bookmark:
                addHadithBookmark();
                return true;
            case R.id.menu_remove_bookmark:
                removeHadithBookmark();
                return true;
            case R.id.menu_copy:
                if (getActivity() != null) {
                    Utils.copyHadithToClipboard(getActivity(), mHadith);
                }
                return true;
            case R.id.menu_openexternal:
                if (getActivity() != null) {
                    Utils.openUrlInAppExceptCurrentApp(Uri.parse(mHadith.getUrl()), getActivity());
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void addHadithBookmark() {
        // The task receives the mHadith current at tap time.
        new BookmarkAsyncTask(getActivity(), this, mHadith, BookmarkAsyncTask.Mode.ADD).execute();
    }

    private void removeHadithBookmark() {
        ContextThemeWrapper cw = new ContextThemeWrapper(getActivity(), R.style.AppCompatAlertDialogStyle);
        // Removal starts only from the Yes button; No just closes the dialog.
        new AlertDialog.Builder(cw).setTitle(R.string.title_confirm_remove_bookmark)
                .setMessage(R.string.confirm_remove_bookmark)
                .setPositiveButton(R.string.caption_yes, (dialog, whichButton) ->
                        new BookmarkAsyncTask(getActivity(), this, mHadith, BookmarkAsyncTask.Mode.REMOVE).execute())
                .setNegativeButton(R.string.caption_no, null).create().show();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Only list-driven pagers track position, because mItems is indexed by page.
        if (mFromList) {
            mIndex = position;
            mHadith = getHadith(mItems[mIndex]);
            mCollection = mHadith.getCollection();
            tvPageResultsCount.setText(String.format(Locale.getDefault(), "%d/%d", mIndex + 1, mItems.length));
            updateActionSheet();
            if (mListData.getListType() != ListType.HISTORY) {
                // The hadith is marked read 3000 ms later, but only if the fragment is still
                // attached and the user stayed on that page. This never happens while paging
                // history.
                mViewPager.postDelayed(() -> {
                    if (mHolder != null && mViewPager.getCurrentItem() == position) {
                        mHadith.markRead();
                    }
                }, 3000);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    /**
     * Writes or removes a bookmark on a background thread, then updates the fragment on the main
     * thread. Both references are weak, so a finished screen is not kept alive.
     */
    private static class BookmarkAsyncTask extends AsyncTask<String, Void, Boolean> {
        public enum Mode {ADD, REMOVE, CLEAR}

        private WeakReference<FragmentActivity> mContext;
        private WeakReference<HadithDetailsFragment> mFragment;
        private Mode mMode;
        private Hadith mHadith;

        BookmarkAsyncTask(FragmentActivity context, HadithDetailsFragment fragment, Hadith h, Mode mode) {
            this.mContext = new WeakReference<>(context);
            this.mFragment = new WeakReference<>(fragment);
            this.mMode = mode;
            this.mHadith = h;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            FragmentActivity context = mContext.get();
            // If the activity is gone, no bookmark is changed and the result is false.
            if (context != null) {
                switch (mMode) {
                    case ADD:
                        return mHadith.createBookmark();
                    case REMOVE:
                        return mHadith.removeBookmark();
                    default:
                        return false;
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            FragmentActivity context = mContext.get();
            HadithDetailsFragment fragment = mFragment.get();
            // UI updates run only while both the activity and the fragment are alive.
            if (context != null && fragment != null) {
                switch (mMode) {
                    case ADD:
                        // The menu, page and toast update only after a successful add.
                        if (result) {
                            fragment.updateActionSheet();
                            fragment.refreshCurrentPage();
                            Utils.showAddBookmarkToast(context, result);
                        }
                        break;
                    case REMOVE:
                        if (result) {
                            // In the bookmarks list the removed hadith is dropped from the IDs so
                            // paging skips it.
                            if (fragment.mListData.getListType() == ListType.BOOKMARKS) {
                                if (fragment.mItems.length > 1) {
                                    int[] oldItems = fragment.mItems;
                                    fragment.mItems = new int[fragment.mItems.length - 1];
                                    // copy all items except the one on the current page
                                    for (int i = 0, j = 0; i < fragment.mItems.length; i++, j++) {
                                        if (j == fragment.mViewPager.getCurrentItem()) {
                                            j++;
                                        }

                                        fragment.mItems[i] = oldItems[j];
                                    }
                                    // Rebuilding with force reads the pager position, clamps it to
                                    // the shorter list and reloads the hadith.
                                    fragment.renderData(true);
                                } else {
                                    // The last bookmark is gone, so the details screen is closed.
                                    FragmentHolder holder = fragment.mHolder.get();
                                    if (holder != null) {
                                        holder.popFragment();
                                        Toast.makeText(fragment.getActivity(), R.string.caption_no_more_bookmarks, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } else {
                                fragment.refreshCurrentPage();
                            }
                        }
                        // The menu refresh and the toast run whether the removal succeeded or not.
                        fragment.updateActionSheet();
                        Utils.showRemoveBookmarkToast(context, result);
                        break;
                }
            }
        }
    }

}
