/*
 * Builds the home-feed item for a questionnaire, titled with its description and showing the logo
 * returned by Util.getLogoForUnion. It fills inherited fields for the message, the first subject
 * person's photo, a subtitle line and a title line. A tap opens the details using both the
 * notification type and the questionnaire type.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.person.viewmodel.PersonImageViewModel;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.user.homecontent.logic.UserNotification;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

import io.reactivex.Observable;

public class QuestionnaireNotificationViewModel extends UserNotificationViewModel {

	public final ImageViewModel imageViewModel;

	public QuestionnaireNotificationViewModel(Context context, final UserHomeContent.Notifications.QuestionnaireNotification notification) {
		super(notification.questionnaire.description, notification);

		imageViewModel = new ImageViewModel() {
			@Override
			public Observable getImageTask(Context context, boolean lazyLoading) {
				// Decodes the logo resource when this method is called; lazyLoading is ignored,
				// and isScrolling always reports false.
				return Observable.just(BitmapFactory.decodeResource(context.getResources(), Util.getLogoForUnion()));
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

		// The message takes the questionnaire title and the expiry as weekday and 24-hour time,
		// for example "Monday 09:00".
		message = new SpannableString(context.getString(R.string.home_item_questionnaire, notification.questionnaire.title, formatExpires(notification)));

		// Only the first subject person gets a photo, loaded without lazy loading. With an empty
		// list, personImageViewModel stays as the superclass left it.
		if (!notification.questionnaire.subjectPersonsList.isEmpty()) {
			personImageViewModel = new PersonImageViewModel(notification.questionnaire.subjectPersonsList.get(0), false);
		}

		// fullName and matchDescription are superclass fields, reused here to show the
		// questionnaire's subtitle and title.
		this.fullName = notification.questionnaire.subtitle;
		this.matchDescription = notification.questionnaire.title;

		onClickListener = view -> {
			openQuestionnaireNotification(context, notification, view);
		};
	}

	/**
	 * Takes the general UserNotification type, so it reads only the expires field shared by all
	 * notifications.
	 */
	private String formatExpires(UserNotification notification) {
		return DateUtil.createClientTimestampString(notification.expires, "EEEE HH:mm");
	}

	/**
	 * Unlike the other items, the details type comes from the notification itself, and the
	 * questionnaire type is passed as an extra argument. The context must be a NavigationActivity.
	 */
	public static void openQuestionnaireNotification(Context context, UserHomeContent.Notifications.QuestionnaireNotification notification, View view) {
		((NavigationActivity) context).openUserNotification(notification.type, notification.detailsKey, notification.questionnaire.type);
	}

	@Override
	public int getDrawableId() {
		return R.drawable.questionnaire_homefeed_request;
	}

	@Override
	public ImageViewModel getImageViewModel() {
		return imageViewModel;
	}

}
