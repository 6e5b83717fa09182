/*
 * Builds the home-feed item for a changed match, from either a regular match-change notification
 * or a club-match variant. Both constructors produce the same title, fixed image and message, and
 * differ only in which details type a tap opens. The message text is looked up by resource name
 * from the notification's changeMessageId and filled in with the match name.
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
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

import io.reactivex.Observable;

public class MatchChangeNotificationViewModel extends UserNotificationViewModel {

	public final ImageViewModel imageViewModel;

	public MatchChangeNotificationViewModel(Context context, final UserHomeContent.Notifications.MatchChangeNotification notification) {
		super(context.getString(R.string.match_change), notification);
		// Shows a bundled drawable rather than a club logo. The tag ties image loading to this
		// notification, and isScrolling always reports false.
		imageViewModel = new ImageViewModel() {
			@Override
			public Observable getImageTask(Context context, boolean lazyLoading) {
				// The bitmap is decoded when getImageTask is called, not when the Observable is
				// subscribed, because Observable.just takes a ready value. The lazyLoading flag
				// has no effect here.
				Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.drawable.home_item_match_change);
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
		// The named resource must hold a format placeholder for the match name, which
		// String.format fills with notification.matchName.
		message = new SpannableString(String.format(Util.getStringResourceByName(context, notification.changeMessageId), notification.matchName));
		onClickListener = view -> {
			openMatchChangeNotification(context, notification, view);
		};
	}

	/**
	 * Opens details of type "UPDATEMATCH", while the club-match variant below uses
	 * "UPDATESPORTLINKCLUBMATCH". Both cast the context to NavigationActivity.
	 */
	public static void openMatchChangeNotification(Context context, UserHomeContent.Notifications.MatchChangeNotification notification, View view) {
		((NavigationActivity) context).openUserNotification("UPDATEMATCH", notification.detailsKey);
	}

	public static void openSportlinkClubMatchChangeNotification(Context context, UserHomeContent.Notifications.SportlinkClubMatchChangeNotification notification, View view) {
		((NavigationActivity) context).openUserNotification("UPDATESPORTLINKCLUBMATCH", notification.detailsKey);
	}

	/**
	 * Mirrors the constructor above for the club-match notification type, so any change to the
	 * title, image or message must be made in both.
	 */
	public MatchChangeNotificationViewModel(Context context, final UserHomeContent.Notifications.SportlinkClubMatchChangeNotification notification) {
		super(context.getString(R.string.match_change), notification);
		imageViewModel = new ImageViewModel() {
			@Override
			public Observable getImageTask(Context context, boolean lazyLoading) {
				Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.drawable.home_item_match_change);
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
		message = new SpannableString(String.format(Util.getStringResourceByName(context, notification.changeMessageId), notification.matchName));
		onClickListener = view -> {
			openSportlinkClubMatchChangeNotification(context, notification, view);
		};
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
