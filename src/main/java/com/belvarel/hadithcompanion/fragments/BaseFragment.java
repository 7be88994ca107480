/*
 * Base for the app's fragments: on each resume it shows the host's search button. It also saves
 * and restores @State fields through Bridge across recreation.
 */
package com.belvarel.hadithcompanion.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.livefront.bridge.Bridge;
import com.belvarel.hadithcompanion.ui.FragmentHolder;

public class BaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        // Hosts that don't implement FragmentHolder are skipped here instead of failing.
        if (getActivity() instanceof FragmentHolder) {
            FragmentHolder listener = (FragmentHolder) getActivity();
            listener.toggleSearchButton(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bridge.saveInstanceState(this, outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the @State fields before subclass code in onCreate reads them.
        Bridge.restoreInstanceState(this, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View frag = super.onCreateView(inflater, container, savedInstanceState);
        // Restores a second time for subclasses that call super here; a subclass that overrides
        // onCreateView without calling super relies on the restore in onCreate alone.
        Bridge.restoreInstanceState(this, savedInstanceState);
        return frag;
    }
}
