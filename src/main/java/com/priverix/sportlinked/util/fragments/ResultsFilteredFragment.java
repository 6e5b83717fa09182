/*
 * Shows the filtered-results layout with its no-results and loading views hidden once the UI is
 * initialized.
 */
package com.priverix.sportlinked.util.fragments;

import android.view.View;

import com.priverix.sportlinked.R;

public class ResultsFilteredFragment extends BaseFragment {

    @Override
    public int getRootLayout() {
        return R.layout.include_results_filtered;
    }

    @Override
    public void initUI() {
        findViewById(R.id.no_results).setVisibility(View.GONE);
        findViewById(R.id.loading).setVisibility(View.GONE);
    }
}
