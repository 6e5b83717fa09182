/*
 * Program-item notification for a volunteer task. It keeps the parent's title, image and message,
 * shows a volunteer icon, and opens the "PROGRAMITEM_VOLUNTEERTASK" details on tap.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.user.homecontent.logic.UserNotificationProgramItem;

public class ProgramItemVolunteerTaskNotificationViewModel extends ProgramItemNotificationViewModel {

	public ProgramItemVolunteerTaskNotificationViewModel(Context context, UserNotificationProgramItem notification, boolean lazyLoading) {
		super(context, notification, lazyLoading);
		// Replaces the listener that the parent constructor installed. Without it, taps would open
		// the parent's "PROGRAMITEM_CLUBEVENT" details.
		onClickListener = view -> {
			openProgramItemNotification(context, notification, view);
		};
	}

	private static void openProgramItemNotification(Context context, UserNotificationProgramItem notification, View view) {
		((NavigationActivity) context).openUserNotification("PROGRAMITEM_VOLUNTEERTASK", notification.detailsKey);
	}

	@Override
	public int getDrawableId() {
		return R.drawable.volunteer_homefeed;
	}
}
