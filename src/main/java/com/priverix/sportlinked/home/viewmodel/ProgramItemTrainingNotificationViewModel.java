/*
 * Program-item notification for a training. It keeps the parent's title, image and message, but
 * uses a training icon and opens the "PROGRAMITEM_TRAINING" details on tap.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.user.homecontent.logic.UserNotificationProgramItem;

public class ProgramItemTrainingNotificationViewModel extends ProgramItemNotificationViewModel {
	public ProgramItemTrainingNotificationViewModel(Context context, UserNotificationProgramItem notification, boolean lazyLoading) {
		super(context, notification, lazyLoading);
		// Set after super returns, so it overrides the parent's listener. Without it, taps would
		// open the parent's club-event details instead.
		onClickListener = view -> {
			openProgramItemNotification(context, notification, view);
		};
	}

	private static void openProgramItemNotification(Context context, UserNotificationProgramItem notification, View view) {
		((NavigationActivity) context).openUserNotification("PROGRAMITEM_TRAINING", notification.detailsKey);
	}

	@Override
	public int getDrawableId() {
		return R.drawable.training_homefeed;
	}
}
