/*
 * Builds the home-feed item telling a team manager that a person will not drive for a match. It is
 * titled with the team name and shows the logo of the team's club. A tap opens the
 * "MATCH_TRANSPORT_TEAMMANAGER_NO_DRIVE" details through the NavigationActivity.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

public class MatchTransportTeamManagerNoDriveNotificationViewModel extends UserNotificationViewModel {

	public final ImageViewModel imageViewModel;

	public MatchTransportTeamManagerNoDriveNotificationViewModel(Context context, final UserHomeContent.Notifications.MatchTransportTeamManagerNoDriveNotification notification, boolean lazyLoading) {
		super(notification.team.teamName, notification);
		imageViewModel = new ClubLogoViewModel(notification.team.club, lazyLoading);
		// The placeholders are filled in order with the person's name, the match day as day and
		// full month name (for example "7 March"), and the match name.
		message = new SpannableString(context.getString(R.string.notification_transport_teammanager_no_drive_date, notification.personName, DateUtil.createClientDateString(notification.matchDateTime, "d MMMM"),
				notification.matchName));
		onClickListener = view -> {
			openTransportTeamManagerNoDriveNotification(context, notification, view);
		};
	}

	/**
	 * The context must be a NavigationActivity, because it is cast to one.
	 */
	public static void openTransportTeamManagerNoDriveNotification(Context context, UserHomeContent.Notifications.MatchTransportTeamManagerNoDriveNotification notification, View view) {
		((NavigationActivity) context).openUserNotification("MATCH_TRANSPORT_TEAMMANAGER_NO_DRIVE", notification.detailsKey);
	}

	@Override
	public int getDrawableId() {
		return R.drawable.car_homefeed;
	}

	@Override
	public ImageViewModel getImageViewModel() {
		return imageViewModel;
	}

}
