/*
 * Builds the home-feed row for a finalize-match notification, in either a regular or a
 * Sportlink-club variant. The sending side is chosen by comparing the notification's from value
 * with the home side's identifier. Its team name becomes the row heading and its club logo the
 * image; otherwise the away team is used. A MatchResultViewModel renders the result. Tapping the
 * row asks the hosting NavigationActivity to open the notification's details with the type
 * "FINALIZE".
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.match.viewmodel.MatchResultViewModel;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

public class FinalizeMatchNotificationViewModel extends UserNotificationViewModel {

    public final ImageViewModel clubLogoViewModel;
    public MatchResultViewModel matchResultViewModel;

    public FinalizeMatchNotificationViewModel(final Context context, final UserHomeContent.Notifications.FinalizeMatchNotification finalizeMatchNotification, final boolean scrolling) {
        // Any from value that does not equal the home team's publicTeamId, including an unrelated
        // one, selects the away team. from must be non-null, or equals throws a
        // NullPointerException.
        super((finalizeMatchNotification.from.equals(finalizeMatchNotification.matchResult.homeTeam.publicTeamId) ? finalizeMatchNotification.matchResult.homeTeam : finalizeMatchNotification.matchResult.awayTeam).teamName, finalizeMatchNotification);
        this.clubLogoViewModel = new ClubLogoViewModel ((finalizeMatchNotification.from.equals(finalizeMatchNotification.matchResult.homeTeam.publicTeamId) ? finalizeMatchNotification.matchResult.homeTeam : finalizeMatchNotification.matchResult.awayTeam).club, scrolling);
        this.matchResultViewModel = new MatchResultViewModel(finalizeMatchNotification.matchResult, scrolling, false, false);
        // The listener captures context, which must be a NavigationActivity because the open
        // methods cast it; any other Context type throws ClassCastException on click.
        this.onClickListener = view -> FinalizeMatchNotificationViewModel.openMatchNotification(context,finalizeMatchNotification , view);
    }

    public FinalizeMatchNotificationViewModel(final Context context, final UserHomeContent.Notifications.FinalizeSportlinkClubMatchNotification finalizeMatchNotification, final boolean scrolling) {
        super((finalizeMatchNotification.from.equals(finalizeMatchNotification.matchResult.homeTeam.publicTeamId) ? finalizeMatchNotification.matchResult.homeTeam : finalizeMatchNotification.matchResult.awayTeam).teamName, finalizeMatchNotification);
        this.clubLogoViewModel = new ClubLogoViewModel ((finalizeMatchNotification.from.equals(finalizeMatchNotification.matchResult.homeTeam.club.clubId) ? finalizeMatchNotification.matchResult.homeTeam : finalizeMatchNotification.matchResult.awayTeam).club, scrolling);
        this.matchResultViewModel = new MatchResultViewModel(finalizeMatchNotification.matchResult, scrolling, false, false);
        this.onClickListener = view -> FinalizeMatchNotificationViewModel.openSportlinkClubMatchNotification(context,finalizeMatchNotification , view);
    }


    @Override
    public ImageViewModel getImageViewModel() {
        return clubLogoViewModel;
    }

    @Override
    public int getDrawableId() {
        return R.drawable.clubevent_homefeed;
    }


    /**
     * Only detailsKey is passed on, together with the fixed type "FINALIZE", so both notification
     * variants open the same kind of detail screen.
     */
    public static void openMatchNotification(final Context context, final UserHomeContent.Notifications.FinalizeMatchNotification finalizeMatchNotification, final View view) {
        ((NavigationActivity)context).openUserNotification("FINALIZE", finalizeMatchNotification.detailsKey);
    }

    public static void openSportlinkClubMatchNotification(final Context context, final UserHomeContent.Notifications.FinalizeSportlinkClubMatchNotification finalizeMatchNotification, final View view) {
        ((NavigationActivity)context).openUserNotification("FINALIZE", finalizeMatchNotification.detailsKey);
    }
}
