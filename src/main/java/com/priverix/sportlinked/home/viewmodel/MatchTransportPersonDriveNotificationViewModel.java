/*
 * Builds the home-feed item telling a person they are to drive for a match. It is titled with the
 * team name, while the image is the logo of the team's club. The message gives the match day and
 * the match name, and a tap opens the "MATCH_TRANSPORT_PERSON_DRIVE" details through the
 * NavigationActivity.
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

public class MatchTransportPersonDriveNotificationViewModel extends UserNotificationViewModel {

	public final ImageViewModel imageViewModel;

	public MatchTransportPersonDriveNotificationViewModel(Context context, final UserHomeContent.Notifications.MatchTransportPersonDriveNotification notification, boolean lazyLoading) {
		super(notification.team.teamName, notification);
		imageViewModel = new ClubLogoViewModel(notification.team.club, lazyLoading);
		// The match date uses "d MMMM", day of month and full month name, so the 7th of March
		// reads "7 March"; the time of day is left out.
		message = new SpannableString(context.getString(R.string.notification_transport_person_drive_date, DateUtil.createClientDateString(notification.matchDateTime, "d MMMM"), notification.matchName));
		onClickListener = view -> {
			openTransportPersonDriveNotification(context, notification, view);
		};
	}

	/**
	 * The context must be a NavigationActivity, because it is cast to one.
	 */
	public static void openTransportPersonDriveNotification(Context context, UserHomeContent.Notifications.MatchTransportPersonDriveNotification notification, View view) {
		((NavigationActivity) context).openUserNotification("MATCH_TRANSPORT_PERSON_DRIVE", notification.detailsKey);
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
