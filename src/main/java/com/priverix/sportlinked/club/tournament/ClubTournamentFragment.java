/*
 * Shows a club tournament: a header with its name, details and organizing club logo, a favorite
 * toggle, five tab pages and, when present, an invitation banner. setArguments reads the
 * tournament, the perspective and the invitation from the bundle and appends the five tab
 * fragments. initUIAfterRefresh fills the header, adds the banner and passes the same arguments to
 * every tab. It also sets up the pager and posts selectRequestedTab to run later. Accepting the
 * banner leads to the name screen when the user has no children and to the person picker
 * otherwise. refreshImpl loads nothing; it only reports that refreshing is done.
 */
package com.priverix.sportlinked.club.tournament;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.analytics.HasSections;
import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentInvitation;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseFavoriteFragment;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.fragments.BetaFragment;
import com.priverix.sportlinked.util.ui.BaseViewPager2Adapter;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class ClubTournamentFragment extends BaseFavoriteFragment implements HasSections {
    public ClubTournamentInvitation invitation;
    /**
     * setArguments appends to this list each time it runs. The tabs receive their arguments in
     * initUIAfterRefresh.
     */
    public final List<Fragment> tabFragments = new ArrayList<>();

    public ClubTournament tournament;

    public UserChildPerspective perspective;
    /**
     * True until the first initUIAfterRefresh, which registers the page callback and logs the
     * screen view only once.
     */
    public boolean initialRefresh = true;

    @Override
    public int getTitle() {
        return R.string.club_tournament;
    }

    @Override
    public List<Fragment> getSubFragments() {
        // Hands out a copy, so callers cannot change the tab list.
        return new ArrayList<>(tabFragments);
    }

    @Override
    public Favoritable getFavoritable() {
        return tournament;
    }

    @Override
    public void refreshImpl(boolean force, Activity activity) {
        // Nothing is fetched here; every displayed value comes from the arguments bundle.
        doneRefreshing();
    }

    /**
     * Rejecting only removes the banner from the content container; nothing is sent to the server.
     */
    public static void dismissInvitationView(ViewGroup container, View view, View v) {
        container.removeView(view);
    }

    public final void onInvitationAccepted(ViewGroup container, View view, View v) {
        container.removeView(view);
        // With no children there is nobody else to accept for, so the person picker is skipped and
        // the name screen opens directly.
        if (perspective.getUser().userChildren.getChildren().isEmpty()) {
            Fragment result_fragment = new ClubTournamentChooseNameFragment();
            result_fragment.setArguments(getArguments());
            openFragment(result_fragment);
        } else {
            Fragment result_fragment = new ClubTournamentChoosePersonFragment();
            result_fragment.setArguments(getArguments());
            openFragment(result_fragment);
        }
    }

    private void setTabTitle(TabLayout.Tab tab, int position) {
        // A tab whose fragment is not a BaseTitleFragment gets an empty label.
        tab.setText(tabFragments.get(position) instanceof BaseTitleFragment ? getString(((BaseTitleFragment) tabFragments.get(position)).getTitle()) : "");
    }

    public final void selectRequestedTab() {
        // The mediator is attached here, after the pager adapter was set in initUIAfterRefresh, so
        // tabs are created from the adapter's pages.
        new TabLayoutMediator((TabLayout) findViewById(R.id.indicator), (ViewPager2) findViewById(R.id.pager), this::setTabTitle).attach();

        // "tab" must match Class.toString() of a tab fragment, e.g. "class
        // com.priverix...ClubTournamentTeamsFragment"; if nothing matches, the first tab stays
        // selected.
        String tab = getArguments().getString("tab");

        if (tab != null) {
            for (int i = 0; i < tabFragments.size(); i++) {
                // Null entries are skipped, and the loop stops at the first matching class.
                if (tabFragments.get(i) != null && tabFragments.get(i).getClass().toString().equals(tab)) {
                    ((ViewPager2) findViewById(R.id.pager)).setCurrentItem(i);
                    break;
                }
            }
        }

        for (int i = 0; i < tabFragments.size(); i++) {
            // Beta tabs get the tab_beta custom view and then have their title set again; the cast
            // requires each BetaFragment tab to also be a BaseTitleFragment.
            if (tabFragments.get(i) instanceof BetaFragment) {
                ((TabLayout) findViewById(R.id.indicator)).getTabAt(i).setCustomView(R.layout.tab_beta);
                ((TabLayout) findViewById(R.id.indicator)).getTabAt(i).setText(((BaseTitleFragment) tabFragments.get(i)).getTitle());
            }
        }

    }

    @Override
    public void initUIAfterRefresh() {
        // INVISIBLE hides the favorite toggle but keeps its space in the layout.
        findViewById(R.id.favorite_container).setVisibility(Config.isVoetbalnlApp() ? View.INVISIBLE : View.VISIBLE);

        ((TextView) findViewById(R.id.title)).setText(tournament.name);
        ((TextView) findViewById(R.id.details)).setText(tournament.getDetailsString());
        ((TabLayout) findViewById(R.id.indicator)).setTabMode(TabLayout.MODE_SCROLLABLE);

        findViewById(R.id.details).setVisibility(View.VISIBLE);

        new ImageViewHolder(findViewById(R.id.image)).
                fillWith(new ClubLogoViewModel(tournament.organizingClub, false));

        // The banner appears only when the arguments carried an invitation and the perspective is
        // the user. Its text includes the function description, plus the team name when one is
        // present.
        if (invitation != null && perspective.isUser()) {
            ViewGroup container = (ViewGroup) findViewById(R.id.content);
            // The banner is inflated without attaching it, so it takes its layout params from the
            // container, and is added explicitly at the end of this block.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_clubtournament_invitation, container, false);

            String text;
            if (invitation.teamName != null) {
                text = getString(R.string.club_tournament_activate_message_team, invitation.functionDescription, invitation.teamName);
            } else {
                text = getString(R.string.club_tournament_activate_message, invitation.functionDescription);
            }

            ((TextView) view.findViewById(R.id.text)).setText(text);
            (view.findViewById(R.id.reject)).setOnClickListener(v -> dismissInvitationView(container, view, v));
            (view.findViewById(R.id.accept)).setOnClickListener(v -> onInvitationAccepted(container, view, v));

            container.addView(view);
        }

        // Every tab receives this fragment's own arguments bundle. The pager then keeps all tabs
        // alive, since its offscreen limit equals the tab count, and does not save its state.
        for (Fragment fragment : tabFragments) {
            fragment.setArguments(getArguments());
        }

        ((ViewPager2) findViewById(R.id.pager)).setSaveEnabled(false);
        ((ViewPager2) findViewById(R.id.pager)).setAdapter(new BaseViewPager2Adapter(this, tabFragments));
        ((ViewPager2) findViewById(R.id.pager)).setOffscreenPageLimit(tabFragments.size());


        if (initialRefresh) {
            ((ViewPager2) findViewById(R.id.pager)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Swipe-to-refresh is enabled only while the pager is idle (state 0), so a
                    // horizontal page swipe cannot start a refresh.
                    findViewById(R.id.swipeContainer).setEnabled(state == 0);
                }
            });

            // The first tab's title is logged as the initial tab; with no tabs it is null. The
            // cast requires tab 0 to be a BaseTitleFragment.
            String tabTitle = tabFragments.size() != 0 ? getString(((BaseTitleFragment) tabFragments.get(0)).getTitle()) : null;
            AnalyticsLogger.logScreenView(this.getClass().getSimpleName(), getString(getTitle()), tabTitle);
            initialRefresh = false;
        }

        // Posting defers tab setup until after this method returns, when the pager adapter and tab
        // layout are in place.
        findViewById(R.id.indicator).post(this::selectRequestedTab);

    }

    @Override
    public void setArguments(Bundle args, boolean initialize) {
        super.setArguments(args, initialize);
        tournament = ArgsUtil.fromArgs(args, ClubTournament.class);
        perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
        // The invitation may be absent from the bundle. It stays null then, and initUIAfterRefresh
        // shows no banner.
        invitation = ArgsUtil.fromArgs(args, ClubTournamentInvitation.class);

        tabFragments.add(new ClubTournamentNewsFragment());
        tabFragments.add(new ClubTournamentProgramFragment());
        tabFragments.add(new ClubTournamentResultsFragment());
        tabFragments.add(new ClubTournamentStandingsFragment());
        tabFragments.add(new ClubTournamentTeamsFragment());

    }


}
