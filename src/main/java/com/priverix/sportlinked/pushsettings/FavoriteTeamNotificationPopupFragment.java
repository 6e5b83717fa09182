/*
 * Shows a full-screen popup that hides the activity toolbar while it is open and shows the toolbar
 * again before it leaves. Each of the three buttons restores the toolbar first. The settings
 * button then opens UserPushSettingsFragment, while forward and close both force a back
 * navigation. onViewStateRestored hides the toolbar again, so it stays hidden after state
 * restoration.
 */
package com.priverix.sportlinked.pushsettings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.util.fragments.BaseFragment;

public class FavoriteTeamNotificationPopupFragment extends BaseFragment {
    @Override
    public int getRootLayout() {
        return R.layout.fragment_favorite_team_notification_popup;
    }

    private void onUserSettingsClicked(View view) {
        getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        openFragment(new UserPushSettingsFragment());
    }

    /**
     * Forward and close behave identically; both leave the popup through a forced back press.
     */
    private void onForwardClicked(View view) {
        getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        ((NavigationActivity) getActivity()).forceOnBackPressed();
    }

    private void onCloseClicked(View view) {
        getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        ((NavigationActivity) getActivity()).forceOnBackPressed();
    }

    @Override
    public void initUI() {
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        findViewById(R.id.user_settings).setOnClickListener(this::onUserSettingsClicked);
        findViewById(R.id.forward).setOnClickListener(this::onForwardClicked);
        findViewById(R.id.close).setOnClickListener(this::onCloseClicked);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
    }

}
