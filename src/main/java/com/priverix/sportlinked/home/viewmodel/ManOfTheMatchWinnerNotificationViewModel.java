/*
 * Builds the home-feed item that announces the man-of-the-match winners for a match. It is titled
 * with the club name and shows the club logo. Tapping it asks the NavigationActivity to open the
 * "MOTM_WINNER" notification details, found by the notification's detailsKey.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

import java.util.List;

public class ManOfTheMatchWinnerNotificationViewModel extends UserNotificationViewModel {
	public final ImageViewModel imageViewModel;
	/**
	 * Refers to the same list object as the notification, so a change made through either one is
	 * seen through the other.
	 */
	public List<Person> winnerList;

	public ManOfTheMatchWinnerNotificationViewModel(Context context, final UserHomeContent.Notifications.ManOfTheMatchWinnerNotification notification, boolean lazyLoading) {
		super(notification.team.club.clubName, notification);
		winnerList = notification.winnerList;
		imageViewModel = new ClubLogoViewModel(notification.team.club, lazyLoading);
		// Only the match name goes into the message; the winners are not part of the text.
		message = new SpannableString(context.getString(R.string.home_item_motm_winner, notification.matchName));
		onClickListener = view -> {
			openWinnerNotification(context, notification, view);
		};
	}

	/**
	 * The context must be a NavigationActivity, because it is cast to one.
	 */
	public static void openWinnerNotification(Context context, UserHomeContent.Notifications.ManOfTheMatchWinnerNotification notification, View view) {
		((NavigationActivity) context).openUserNotification("MOTM_WINNER", notification.detailsKey);
	}

	@Override
	public int getDrawableId() {
		return R.drawable.homefeed_motm;
	}

	@Override
	public ImageViewModel getImageViewModel() {
		return imageViewModel;
	}

}
