package com.priverix.sportlinked.util.fragments;

import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;

import com.priverix.sportlinked.R;

/**
 * Toolbar screen that hosts one PreferenceFragmentCompat inside R.id.container.
 */
public abstract class BasePreferencesFragment extends BaseToolbarFragment {

	@Override
	public final int getRootLayout() {
		return R.layout.container;
	}

	public abstract PreferenceFragmentCompat getPreferenceFragment();

	@Override
	public final void initUIAfterToolbar() {
		// a restored child is re-attached by the child fragment manager
		if (getChildFragmentManager().findFragmentById(R.id.container) != null) {
			return;
		}
		// commit child fragment
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		PreferenceFragmentCompat fragment = getPreferenceFragment();
		// The host's arguments are passed through, so the child gets the same bundle.
		fragment.setArguments(getArguments());
		// The child is added only when the container holds none yet, so repeated views
		// keep a single child.
		fragmentTransaction.add(R.id.container, fragment, null);
		fragmentTransaction.commit();
	}
}
