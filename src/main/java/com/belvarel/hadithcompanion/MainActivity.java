/*
 * Hosts every screen of the app in one fragment container and lets the fragments drive the shared
 * toolbar through the FragmentHolder methods. Fragments register themselves as search handlers and
 * back interceptors. Both lists keep the order of registration, and registering again moves an
 * entry to the end, so the newest registration counts as current. The search field's visibility is
 * the only search-mode state: text changes reach the current handler only while the field is
 * shown. A back press goes to an open drawer first, then to the interceptors from newest to
 * oldest, then closes search, and only then pops the back stack.
 */
package com.belvarel.hadithcompanion;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvarel.hadithcompanion.enums.ListType;
import com.belvarel.hadithcompanion.fragments.CollectionFragment;
import com.belvarel.hadithcompanion.fragments.HadithListFragment;
import com.belvarel.hadithcompanion.ui.FragmentHolder;
import com.belvarel.hadithcompanion.ui.MyDrawerToggle;

import java.util.ArrayList;
import java.util.List;

import tv.Button;

/**
 * The only activity: a toolbar with the drawer toggle and the search button and field, a drawer
 * with the three top lists, and a fragment container with a back stack whose root is the
 * collection list.
 */
public class MainActivity extends AppCompatActivity implements FragmentHolder {

    /**
     * Key for the search field's visibility. The visibility is set in code, so it is saved in
     * onSaveInstanceState and put back in onCreate after a recreation.
     */
    private static final String STATE_SEARCH_FIELD_SHOWN = "searchFieldShown";

    /**
     * Kept in the order they were added; the last one is the current one.
     */
    private final List<SearchHandler> mSearchHandlers = new ArrayList<>();
    /**
     * Back interceptors in order of registration; onBackPressed walks them from the end.
     */
    private final List<BackInterceptor> mBackInterceptors = new ArrayList<>();
    /**
     * URL of the last VIEW intent taken; it changes only through setIncomingUrl.
     */
    private String mIncomingUrl;

    private DrawerLayout mDrawerLayout;
    private MyDrawerToggle mDrawerToggle;
    private Button mSearchButton;
    private EditText mSearchField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mDrawerLayout = findViewById(R.id.drawerLayout);
        // The toggle is the drawer listener and also handles the toolbar's home item in
        // onOptionsItemSelected; onPostCreate and onConfigurationChanged keep its indicator in
        // step.
        mDrawerToggle = new MyDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Null stands for the collection list: openFromDrawer clears the stack down to the root
        // and adds nothing on top of it.
        findViewById(R.id.navCollections).setOnClickListener(v -> openFromDrawer(null));
        findViewById(R.id.navBookmarks).setOnClickListener(v -> openFromDrawer(ListType.BOOKMARKS));
        findViewById(R.id.navHistory).setOnClickListener(v -> openFromDrawer(ListType.HISTORY));

        mSearchButton = findViewById(R.id.searchButton);
        mSearchField = findViewById(R.id.searchField);
        // Opening the field may call onEnterSearchMode; closing it clears the text and calls
        // onLeaveSearchMode.
        mSearchButton.setOnClickListener(v -> {
            if (isSearchFieldShown()) {
                closeSearchField();
            } else {
                openSearchField();
            }
        });
        mSearchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only typing into the shown field searches; clearing a hidden one does not.
                SearchHandler handler = currentSearchHandler();
                if (isSearchFieldShown() && handler != null) {
                    handler.onSearchTextChanged(s.toString());
                }
            }
        });

        // On a first start the URL is stored before the root list is committed. On a recreation
        // the fragment manager restores the fragments itself, so only the field's visibility is
        // put back, and no handler is called.
        if (savedInstanceState == null) {
            takeIncomingUrl(getIntent());
            setRootFragment(new CollectionFragment());
        } else {
            toggleSearchField(savedInstanceState.getBoolean(STATE_SEARCH_FIELD_SHOWN));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Only a VIEW intent with data replaces the screen. Any other new intent, such as
        // ACTION_MAIN from the launcher, returns false and leaves the stack as it is.
        if (takeIncomingUrl(intent)) {
            setRootFragment(new CollectionFragment());
        }
    }

    /**
     * Keeps the URL of a VIEW intent for the next CollectionFragment to open.
     */
    private boolean takeIncomingUrl(Intent intent) {
        // Needs both ACTION_VIEW and non-null data. A VIEW intent without data returns false and
        // keeps any URL stored earlier.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            setIncomingUrl(intent.getData().toString());
            return true;
        }
        return false;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_SEARCH_FIELD_SHOWN, isSearchFieldShown());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle sees the item first, so the home button opens or closes the drawer instead of
        // reaching the default handling.
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // The newest interceptor is asked first; any of them can keep the screen.
        for (int i = mBackInterceptors.size() - 1; i >= 0; i--) {
            // An interceptor that returns false consumes the press. Returning true passes it on to
            // the next older one.
            if (!mBackInterceptors.get(i).onBackPressed()) {
                return;
            }
        }
        // No interceptor kept the press, so with search shown, back leaves search mode and tells
        // the handler, and the screen stays.
        if (isSearchFieldShown()) {
            closeSearchField();
            return;
        }
        // The default pops one back-stack entry, or finishes the activity when only the root is
        // left.
        super.onBackPressed();
    }

    private void openFromDrawer(ListType listType) {
        mDrawerLayout.closeDrawer(GravityCompat.START);
        // The lists of the old stack go away, and with them the search they were in.
        toggleSearchField(false);
        // The field is hidden before it is cleared, so the TextWatcher does not send the empty
        // text to a handler. No onLeaveSearchMode is sent here.
        mSearchField.setText("");
        // The root is committed without a back-stack entry, so it survives the inclusive pop. The
        // list shown next goes on top of it with an entry, and back then returns to the
        // collections.
        clearStack();
        if (listType != null) {
            HadithListFragment fr = new HadithListFragment();
            Bundle args = new Bundle();
            args.putSerializable("listType", listType);
            fr.setArguments(args);
            showFragment(fr);
        }
    }

    private void openSearchField() {
        SearchHandler handler = currentSearchHandler();
        // resumingSearch is asked before the field is shown. A handler that answers true gets no
        // onEnterSearchMode call.
        boolean resuming = handler != null && handler.resumingSearch();
        toggleSearchField(true);
        mSearchField.requestFocus();
        if (handler != null && !resuming) {
            // The text passed in is usually empty. It is not empty when a fragment hid the field
            // through toggleSearchField without clearing it.
            handler.onEnterSearchMode(mSearchField.getText().toString());
        }
    }

    private void closeSearchField() {
        toggleSearchField(false);
        // As in openFromDrawer, the field is hidden before it is cleared, so clearing sends no
        // search.
        mSearchField.setText("");
        SearchHandler handler = currentSearchHandler();
        if (handler != null) {
            handler.onLeaveSearchMode();
        }
    }

    private boolean isSearchFieldShown() {
        return mSearchField.getVisibility() == View.VISIBLE;
    }

    private SearchHandler currentSearchHandler() {
        // A recreated activity's fragments attach in no set order, so the handler on screen
        // answers before the newest one.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The contains check skips a shown fragment that implements SearchHandler but has already
        // removed itself; the newest registered handler is used then.
        if (shown instanceof SearchHandler && mSearchHandlers.contains(shown)) {
            return (SearchHandler) shown;
        }
        // Null when no handler is registered. Every caller checks for it.
        return mSearchHandlers.isEmpty() ? null : mSearchHandlers.get(mSearchHandlers.size() - 1);
    }

    @Override
    public void setSearchButtonTheme(boolean isDark) {
        mSearchButton.setTextColor(ContextCompat.getColor(this,
                isDark ? R.color.search_button_dark_text : R.color.search_button_light_text));
        mSearchButton.setBackgroundColor(ContextCompat.getColor(this,
                isDark ? R.color.search_button_dark_background : R.color.search_button_light_background));
    }

    @Override
    public void setSearchHandler(SearchHandler handler) {
        // Removing first means a handler that registers twice is listed once, at the end, and
        // becomes current.
        mSearchHandlers.remove(handler);
        mSearchHandlers.add(handler);
    }

    @Override
    public void removeSearchHandler(SearchHandler handler) {
        mSearchHandlers.remove(handler);
    }

    @Override
    public void toggleSearchField(boolean showSearchButton) {
        // GONE rather than INVISIBLE, so the hidden field takes no room in the toolbar.
        mSearchField.setVisibility(showSearchButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleSearchButton(boolean showSearchButton) {
        mSearchButton.setVisibility(showSearchButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRootFragment(Fragment rootFragment) {
        // Both the pop and the commit are queued on the fragment manager, so they run in this
        // order, and the replace swaps the root with nothing left above it.
        clearStack();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, rootFragment)
                .commit();
    }

    @Override
    public void clearStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry. The root was
        // committed without an entry, so it stays.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void popFragment() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void addFragment(Fragment newFragment) {
        // add keeps the fragment below in the container. Back removes only the new one.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentContainer, newFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void showFragment(Fragment fragment) {
        // replace removes the current fragment, and the back-stack entry lets back restore it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void setIncomingUrl(String newUrl) {
        mIncomingUrl = newUrl;
    }

    @Override
    public String getIncomingUrl() {
        return mIncomingUrl;
    }

    @Override
    public void addBackInterception(BackInterceptor backHandler) {
        // Re-adding moves an interceptor to the end, so it is asked first from then on.
        mBackInterceptors.remove(backHandler);
        mBackInterceptors.add(backHandler);
    }

    @Override
    public void removeBackInterception(BackInterceptor backHandler) {
        mBackInterceptors.remove(backHandler);
    }
}
