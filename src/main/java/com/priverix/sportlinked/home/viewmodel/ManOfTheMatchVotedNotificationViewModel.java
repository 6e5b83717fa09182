/*
 * Builds the home-feed item that tells the user their man-of-the-match vote was recorded. The
 * title is the club name and the image is the club logo. The message carries the voted person's
 * full name, the match and the deadline, and no click action is assigned here.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.text.SpannableString;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

public class ManOfTheMatchVotedNotificationViewModel extends UserNotificationViewModel {

	public final ImageViewModel imageViewModel;

	public ManOfTheMatchVotedNotificationViewModel(Context context, UserHomeContent.Notifications.ManOfTheMatchVotedNotification notification, boolean lazyLoading) {
		super(notification.team.club.clubName, notification);
		imageViewModel = new ClubLogoViewModel(notification.team.club, lazyLoading);
		// The arguments fill the string resource in this order: voted person, match name, then the
		// expiry as weekday and 24-hour time.
		message = new SpannableString(context.getString(R.string.home_item_motm_voted, notification.fullNameOfVotedPerson, notification.matchName, DateUtil.createClientTimestampString(notification.expires, "EEEE HH:mm")));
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
