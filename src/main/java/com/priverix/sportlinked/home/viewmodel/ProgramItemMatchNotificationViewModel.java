/*
 * Program-item notification for a match. It has the same title, image and message as its parent,
 * but shows a match icon and opens the "PROGRAMITEM_MATCH" details on tap.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.user.homecontent.logic.UserNotificationProgramItem;

public class ProgramItemMatchNotificationViewModel extends ProgramItemNotificationViewModel {

	public ProgramItemMatchNotificationViewModel(Context context, final UserNotificationProgramItem notification, boolean lazyLoading) {
		super(context, notification, lazyLoading);
		// Runs after the parent constructor and replaces the listener it set, so taps use this
		// class's details type rather than the parent's club-event type.
		onClickListener = view -> {
			openProgramItemNotification(context, notification, view);
		};
	}

	private static void openProgramItemNotification(Context context, UserNotificationProgramItem notification, View view) {
		((NavigationActivity) context).openUserNotification("PROGRAMITEM_MATCH", notification.detailsKey);
	}

	@Override
	public int getDrawableId() {
		return R.drawable.match_homefeed;
	}
}
