/*
 * Shows the fixed player-pass done layout and does no extra setup of its own.
 */
package com.priverix.sportlinked.matchform;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.fragments.BaseFragment;

public class PlayerPassDoneFragment extends BaseFragment {
	@Override
	public int getRootLayout() {
		return R.layout.pager_item_playerpass_done;
	}

	@Override
	public void initUI() {

	}
}
