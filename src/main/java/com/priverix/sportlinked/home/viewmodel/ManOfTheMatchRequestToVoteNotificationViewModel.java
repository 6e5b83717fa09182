/*
 * Builds the home-feed item for a request to vote for the man of the match. The title is the club
 * name, the image is the club logo, and the message names the match and the voting deadline.
 * Tapping the item opens the vote screen, with the whole notification passed as the fragment's
 * arguments.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.match.manofthematch.ManOfTheMatchVoteFragment;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

public class ManOfTheMatchRequestToVoteNotificationViewModel extends UserNotificationViewModel {

	public final ImageViewModel imageViewModel;

	public ManOfTheMatchRequestToVoteNotificationViewModel(Context context, final UserHomeContent.Notifications.ManOfTheMatchRequestToVoteNotification notification, boolean lazyLoading) {
		super(notification.team.club.clubName, notification);
		imageViewModel = new ClubLogoViewModel(notification.team.club, lazyLoading);
		// The deadline uses the pattern "EEEE HH:mm", a full weekday name and a 24-hour time, so
		// an expiry on a Saturday at 20:00 reads "Saturday 20:00".
		message = new SpannableString(context.getString(R.string.home_item_motm_requesttovote, notification.matchName, DateUtil.createClientTimestampString(notification.expires, "EEEE HH:mm")));
		onClickListener = view -> {
			openVoteFragment(notification, context, view);
		};
	}

	/**
	 * The context must be a NavigationActivity, since it is cast to one. The notification is
	 * turned into a Bundle keyed by its class and copied into a new Bundle, which then becomes the
	 * fragment's arguments.
	 */
	public static void openVoteFragment(UserHomeContent.Notifications.ManOfTheMatchRequestToVoteNotification notification, Context context, View view) {
		Fragment fragment = new ManOfTheMatchVoteFragment();
		Bundle bundle = new Bundle();
		bundle.putAll(ArgsUtil.asBundle(notification, UserHomeContent.Notifications.ManOfTheMatchRequestToVoteNotification.class));
		fragment.setArguments(bundle);
		((NavigationActivity) context).openFragment(fragment);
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
