/*
 * Turns one match result into ready-to-bind display values: club logos, team names, scores, and
 * visibility flags for the live, penalties, cancelled, suspended, extension and auto-result
 * markers. The two public convenience constructors both delegate to the five-argument one. The
 * details constructor takes the live flag from the result and leaves onClickListener null. The
 * plain result constructor forces live to false and installs a click listener that opens the full
 * result screen through openResultFragment.
 */
package com.priverix.sportlinked.match.viewmodel;

import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.match.MatchResultFragment;
import com.priverix.sportlinked.match.logic.MatchResult;
import com.priverix.sportlinked.match.logic.MatchResultDetails;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.util.fragments.BaseFragment;

public class MatchResultViewModel {
    public ClubLogoViewModel homeLogoViewModel;
    public ClubLogoViewModel awayLogoViewModel;
    public boolean highlightHome;
    public boolean highlightAway;
    public int liveVisibility;
    public int penaltiesVisibility;

    public String homePenaltyScore;
    public String awayPenaltyScore;

    public String home;
    public String away;
    public String homeScore;
    public String awayScore;
    public int vsVisibility;
    public int cancelledVisibility;
    public int suspendedVisibility;
    public int extensionVisibility;
    public int extensionDummyVisibility;
    public int autoResultVisibility;
    public int autoResultDummyVisibility;
    public View.OnClickListener onClickListener;

    // in some screens the match result fragment is already open so we don't want to open the match result fragment
    public MatchResultViewModel(MatchResultDetails result, boolean scrolling, boolean highlightHome, boolean highlightAway) {
        // MatchResultDetails is passed where the delegate expects a MatchResult. Only this path
        // can show the live marker, and no click listener is set.
        this(result, scrolling, highlightHome, highlightAway, result.isLive());

    }

    // in some screens we want open the match result fragment
    public MatchResultViewModel(MatchResult result, boolean scrolling, boolean highlightHome, boolean highlightAway) {
        // Live is always false here, so liveVisibility ends up GONE whatever the match state is.
        this(result, scrolling, highlightHome, highlightAway, false);
        // The listener is set after delegation because the delegated constructor never touches
        // onClickListener.
        this.onClickListener = (view) -> openResultFragment(result, view);
    }

    public MatchResultViewModel(MatchResult result, boolean scrolling, boolean highlightHome, boolean highlightAway, boolean isLive) {
        this.highlightAway = highlightAway;
        this.highlightHome = highlightHome;

        this.homeLogoViewModel = new ClubLogoViewModel(result.homeTeam.club, scrolling);
        this.awayLogoViewModel = new ClubLogoViewModel(result.awayTeam.club, scrolling);

        // Live and penalties never show together. With isLive true and shouldShowPenalties true,
        // live is GONE and penalties is VISIBLE.
        this.liveVisibility = isLive && !result.shouldShowPenalties() ? View.VISIBLE : View.GONE;
        this.penaltiesVisibility = result.shouldShowPenalties() ? View.VISIBLE : View.GONE;

        // Both penalty scores are stringified even when penaltiesVisibility is GONE, so the bound
        // text fields are always filled.
        this.homePenaltyScore = String.valueOf(result.homeResult.penaltyScore);
        this.awayPenaltyScore = String.valueOf(result.awayResult.penaltyScore);

        this.home = result.homeTeam.teamName;
        this.away = result.awayTeam.teamName;

        this.homeScore = result.getHomeTeamScoreString();
        this.awayScore = result.getAwayTeamScoreString();

        // The "vs" marker gives way to the cancelled or suspended label. When either state holds,
        // vsVisibility is GONE and the matching label is VISIBLE.
        this.vsVisibility = result.isCancelled() || result.isSuspended() ? View.GONE : View.VISIBLE;
        this.cancelledVisibility = result.isCancelled() ? View.VISIBLE : View.GONE;
        this.suspendedVisibility = result.isSuspended() ? View.VISIBLE : View.GONE;

        this.extensionVisibility = result.shouldShowExtension() ? View.VISIBLE : View.GONE;
        // The dummy uses INVISIBLE rather than GONE so it still reserves layout space while the
        // real extension marker shows. When there is no extension, both are GONE.
        this.extensionDummyVisibility = result.shouldShowExtension() ? View.INVISIBLE : View.GONE;

        // Same real/dummy pairing as the extension markers: VISIBLE with INVISIBLE when an auto
        // result applies, otherwise GONE with GONE.
        this.autoResultVisibility = !result.shouldShowAutoResult()? View.GONE: View.VISIBLE;
        this.autoResultDummyVisibility =result.shouldShowAutoResult()? View.INVISIBLE: View.GONE;
    }


    /**
     * Requires the view's context to be a NavigationActivity and the fragment in content_frame to
     * be a BaseFragment, otherwise a cast fails. Only publicMatchId is passed; the two nulls and
     * false are the remaining newInstance arguments.
     */
    public static void openResultFragment(MatchResult result, View v) {
        MatchResultFragment matchResultFragment = MatchResultFragment.newInstance(result.publicMatchId, null, null, false);
        BaseFragment home = (BaseFragment) ((NavigationActivity) v.getContext()).getSupportFragmentManager().findFragmentById(R.id.content_frame);
        home.openFragment(matchResultFragment);
    }

}
