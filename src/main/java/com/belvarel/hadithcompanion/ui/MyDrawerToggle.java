/*
 * Wraps ActionBarDrawerToggle so that the drawer toggle can be built with or without a Toolbar.
 * Every member passes its arguments straight to the superclass, so it behaves like the library
 * class.
 */
package com.belvarel.hadithcompanion.ui;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class MyDrawerToggle extends ActionBarDrawerToggle {
    public MyDrawerToggle(Activity activity, DrawerLayout drawerLayout,
                          int openDrawerContentDescRes,
                          int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    /**
     * With a Toolbar, the toggle attaches its indicator to that Toolbar instead of the activity's
     * action bar.
     */
    public MyDrawerToggle(Activity activity, DrawerLayout drawerLayout,
                          Toolbar toolbar,
                          int openDrawerContentDescRes,
                          int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    /**
     * Delegates unchanged and returns true only when the library handled the item as the drawer
     * toggle.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
