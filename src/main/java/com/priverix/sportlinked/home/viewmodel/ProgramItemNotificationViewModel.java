/*
 * Turns a program-item notification into a feed item titled with the sender and showing the
 * sender's message. It shows either a club logo or a person photo, depending on the sender's
 * account type, and sets the matching visibility flags for the layout. Subclasses reuse this setup
 * and replace the icon and the click action.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.person.viewmodel.PersonImageViewModel;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.user.homecontent.logic.UserNotificationProgramItem;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

public class ProgramItemNotificationViewModel extends UserNotificationViewModel {
	public String itemTitle;
	public PersonImageViewModel personImageViewModel;
	public ImageViewModel imageViewModel;
	public int imageVisibility;
	public int photoVisibility;

	public ProgramItemNotificationViewModel(Context context, UserNotificationProgramItem notification, boolean lazyLoading) {
		super(notification.from, notification);
		itemTitle = notification.title;
		// The comparison is exact and case-sensitive, so any account type other than "Club" takes
		// the person branch.
		if (notification.fromDetails.accountType.equals("Club")) {
			// Exactly one of the two visibility fields is VISIBLE. For a club only imageViewModel
			// is set, and for a person only personImageViewModel, so getImageViewModel returns
			// null when the sender is a person.
			photoVisibility = View.GONE;
			imageVisibility = View.VISIBLE;
			this.imageViewModel = new ClubLogoViewModel(notification.fromDetails.club, lazyLoading);
		} else {
			photoVisibility = View.VISIBLE;
			imageVisibility = View.GONE;
			personImageViewModel = new PersonImageViewModel(notification.fromDetails.person, lazyLoading);
		}
		message = new SpannableString(notification.message);
		// Set to VISIBLE for every program item, whichever branch was taken above.
		clubMobielVisibility = View.VISIBLE;
		onClickListener = view -> {
			openProgramItemNotification(context, notification, view);
		};
	}

	/**
	 * Subclasses replace this listener in their own constructors, so it stays in effect only for
	 * instances of this exact class.
	 */
	private static void openProgramItemNotification(Context context, UserNotificationProgramItem notification, View view) {
		((NavigationActivity) context).openUserNotification("PROGRAMITEM_CLUBEVENT", notification.detailsKey);
	}

	@Override
	public int getDrawableId() {
		return R.drawable.clubevent_homefeed;
	}

	@Override
	public ImageViewModel getImageViewModel() {
		return imageViewModel;
	}

}
