/*
 * Builds the home-feed item for an official's notification, titled as an assignment or an
 * evaluation depending on isAssignment. The image is a fixed bundled drawable. The message comes
 * from a string resource named by textId, filled with both teams and the match date and time, and
 * a tap opens the "OFFICIAL_ASSIGNMENT" details.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

import io.reactivex.Observable;

public class OfficialAssignmentNotificationViewModel extends UserNotificationViewModel {

	public final ImageViewModel imageViewModel;

	public OfficialAssignmentNotificationViewModel(Context context, final UserHomeContent.Notifications.OfficialAssignmentNotification notification) {
		// When isAssignment is true the assignment title is used, otherwise the evaluation title.
		// Both cases share the same image, message layout and click target.
		super(notification.isAssignment ? context.getString(R.string.official_assignment_title) : context.getString(R.string.official_evaluation_title), notification);
		imageViewModel = new ImageViewModel() {
			@Override
			public Observable getImageTask(Context context, boolean lazyLoading) {
				// Decoded on each getImageTask call; lazyLoading is not used, and isScrolling
				// always reports false.
				Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.drawable.official_homefeed);
				Observable<Bitmap> observable = Observable.just(image);
				return observable;
			}

			@Override
			public Object getTag() {
				return notification;
			}

			@Override
			public boolean isScrolling() {
				return false;
			}
		};
		// calendarDate is formatted twice: "EEEE d MMMM" gives weekday, day and month, such as
		// "Sunday 9 March", and "HH:mm" gives the 24-hour time, such as "14:30". The resource
		// named by textId must take four arguments in this order: home team, away team, date,
		// time.
		message = new SpannableString(String.format(Util.getStringResourceByName(context, notification.textId), notification.homeTeamName, notification.awayTeamName, DateUtil.createClientTimestampString(notification.calendarDate, "EEEE d MMMM"), DateUtil.createClientTimestampString(notification.calendarDate, "HH:mm")));
		onClickListener = view -> {
			openOfficialAssignmentNotification(context, notification, view);
		};
	}

	/**
	 * The context must be a NavigationActivity, because it is cast to one.
	 */
	public static void openOfficialAssignmentNotification(Context context, UserHomeContent.Notifications.OfficialAssignmentNotification notification, View view) {
		((NavigationActivity) context).openUserNotification("OFFICIAL_ASSIGNMENT", notification.detailsKey);
	}

	@Override
	public int getDrawableId() {
		return R.drawable.empty;
	}

	@Override
	public ImageViewModel getImageViewModel() {
		return imageViewModel;
	}

}
