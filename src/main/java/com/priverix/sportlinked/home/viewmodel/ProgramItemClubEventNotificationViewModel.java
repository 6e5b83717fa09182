/*
 * Program-item notification for a club event. It reuses the parent's title, image and message and
 * overrides only the icon and the click target.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.user.homecontent.logic.UserNotificationProgramItem;

public class ProgramItemClubEventNotificationViewModel extends ProgramItemNotificationViewModel {
	public ProgramItemClubEventNotificationViewModel(Context context, UserNotificationProgramItem notification, boolean lazyLoading) {
		super(context, notification, lazyLoading);
		// Replaces the listener that the parent constructor already set. Because this runs after
		// super, this assignment is the one that takes effect.
		onClickListener = view -> {
			openProgramItemNotification(context, notification, view);
		};
	}

	/**
	 * Opens the "PROGRAMITEM_CLUBEVENT" details through the NavigationActivity that the context is
	 * cast to.
	 */
	public static void openProgramItemNotification(Context context, UserNotificationProgramItem notification, View view) {
		((NavigationActivity) context).openUserNotification("PROGRAMITEM_CLUBEVENT", notification.detailsKey);
	}

	@Override
	public int getDrawableId() {
		return R.drawable.clubevent_homefeed;
	}
}
