/*
 * Declares what a host offers its fragments: a search field and button whose events go to a
 * registered SearchHandler, a fragment stack with root, push, pop and clear, a stored incoming
 * URL, and BackInterceptor registrations that can take a back press.
 */
package com.belvarel.hadithcompanion.ui;

import androidx.fragment.app.Fragment;

public interface FragmentHolder {
    interface SearchHandler {
        void onEnterSearchMode(String text);
        void onSearchTextChanged(String text);
        void onLeaveSearchMode();
        boolean resumingSearch();
    }

    interface BackInterceptor {
        boolean onBackPressed();
    }

    void setSearchButtonTheme(boolean isDark);
    void setSearchHandler(SearchHandler handler);
    void removeSearchHandler(SearchHandler handler);
    void toggleSearchField(boolean showSearchButton);
    void toggleSearchButton(boolean showSearchButton);
    void setRootFragment(Fragment rootFragment);
    void clearStack();
    void popFragment();
    void addFragment(Fragment newFragment);
    void showFragment(Fragment fragment);
    void setIncomingUrl(String newUrl);
    String getIncomingUrl();
    void addBackInterception(BackInterceptor backHandler);
    void removeBackInterception(BackInterceptor backHandler);
}
