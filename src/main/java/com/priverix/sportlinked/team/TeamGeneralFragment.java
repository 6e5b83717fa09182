/*
 * Shows the general team tab: three TeamSelectionFragment children in the selection, staff and
 * guests containers, plus three ad slots. The team comes from the parent's shared
 * TeamFragmentViewModel in onViewCreated, before the base class handles the view. A refresh
 * forwards to every child that is a RefreshableSubFragment and then ends at once, without waiting
 * for the children.
 */
package com.priverix.sportlinked.team;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.AdvertisingContext;
import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.ad.viewholder.AdViewHolder;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.util.fragments.AdsReloadable;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;

public class TeamGeneralFragment extends RefreshableSubFragment implements AdsReloadable {

    public Team team;

    /**
     * Error handler for the sponsor ad fetch. A failure is dropped, and the sponsor header keeps
     * its current visibility.
     */
    public static void ignoreError(Throwable e) {
        // nop
    }

    /**
     * Created along with this fragment and reused. Their arguments are set in addSubFragments
     * before the first commit.
     */
    public final BaseTitleFragment[] subFragments = new BaseTitleFragment[] {
            new TeamSelectionFragment(),
            new TeamSelectionFragment(),
            new TeamSelectionFragment()
    };

    /**
     * Parallel arrays indexed with subFragments. Index 1, for example, puts the second child into
     * R.id.staff with selector 1.
     */
    public final int[] subFragmentContainerIds = new int[] { R.id.selection, R.id.staff, R.id.guests };
    public final int[] subFragmentSelectors = new int[] { 0, 1, 2 };

    @Override
    public void initUI() {
        // The children are added before the base initUI runs. A smooth scroll to the top is posted
        // one second later.
        addSubFragments();
        super.initUI();
        new Handler().postDelayed(this::scrollToTop, 1000);
    }

    public final void scrollToTop() {
        ((NestedScrollView) findViewById(R.id.scrollView)).smoothScrollTo(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every resume. Once children exist, the empty-manager check turns this into
        // a no-op.
        addSubFragments();
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_team_general;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        TeamFragmentViewModel fragmentViewModel = new ViewModelProvider(requireParentFragment()).get(TeamFragmentViewModel.class);
        this.team = fragmentViewModel.getTeam();

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Marks the holder as loaded, and shows the sponsor header only when the fetched ad contains a
     * sponsor image.
     */
    public final void onSponsorAdLoaded(@NonNull AdViewHolder adViewHolder, Boolean containsSponsorImage) {
        adViewHolder.setHasLoadedAd(true);
        findViewById(R.id.ad_sponsor_header).setVisibility(containsSponsorImage ? View.VISIBLE : View.GONE);

    }

    public final void addSubFragments() {
        // Adds the children only while the child fragment manager holds none, so they are added
        // once per manager.
        if (getChildFragmentManager().getFragments() == null || getChildFragmentManager().getFragments().size() == 0) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            for (int index = 0; index < subFragments.length; index++) {
                Bundle args = new Bundle();
                args.putInt("selector", subFragmentSelectors[index]);
                subFragments[index].setArguments(args);
                // Tags join the class name with the index, so the three instances of the same
                // class stay distinct.
                fragmentTransaction.add(subFragmentContainerIds[index], subFragments[index], subFragments[index].getClass().toString() + index);
            }

            // commitAllowingStateLoss permits the commit after state is saved.
            // executePendingTransactions applies it at once, so the children exist before any
            // refresh reaches them.
            fragmentTransaction.commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public int getTitle() {
        return R.string.team_allcaps;
    }

    @Override
    public void refreshImpl(boolean fromUser, Activity activity) {
        for (BaseTitleFragment subFragment : subFragments) {
            if (subFragment instanceof RefreshableSubFragment) {
                ((RefreshableSubFragment) subFragment).refresh(fromUser);
            }
        }

        doneRefreshing();
    }

    @Override
    public void reloadAds() {
        // There is no root view to hold ad slots yet.
        if (getRoot() == null)
            return;

        AdViewHolder playersAd = AdViewHolder.create((ViewGroup) findViewById(R.id.ad));
        playersAd.fillWith(AdvertisingContext.INSTANCE.adFor(IAdvertisingContext.Location.TEAM_PLAYERS, null, null));

        AdViewHolder playersSponsorAd = AdViewHolder.create((ViewGroup) findViewById(R.id.ad_sponsor));
        // The sponsor slot uses the club and team ids, and its result decides the header's
        // visibility. The other two slots use no ids or only the club id.
        playersSponsorAd.fill(AdvertisingContext.INSTANCE.adFor(IAdvertisingContext.Location.TEAM_PLAYERS_SPONSOR, team.club.clubId, team.publicTeamId))
                .as(autoDisposeConverter())
                .subscribe(adFetched -> onSponsorAdLoaded(playersSponsorAd, adFetched), TeamGeneralFragment::ignoreError);
        AdViewHolder.create((ViewGroup) findViewById(R.id.ad_2)).fillWith(AdvertisingContext.INSTANCE.adFor(IAdvertisingContext.Location.TEAM_PLAYERS_CLUB_SPONSOR, team.club.clubId, null));
    }
}
