/*
 * Callbacks for a tap or long press on a list item of type T.
 */
package com.belvarel.hadithcompanion.ui;

import android.view.View;

public interface ListFragmentListener<T> {
    void onItemSelected(int index, View view, T obj);
    boolean onItemLongPressed(int index, View view, T obj);
}
