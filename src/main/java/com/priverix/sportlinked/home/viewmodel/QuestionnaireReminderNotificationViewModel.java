/*
 * Builds the home-feed card for a questionnaire reminder. The questionnaire description goes to
 * the base class as the card title, which also sets the background and the type icon. The
 * constructor then fills in the message, the optional person avatar, the subtitle and title text,
 * and a click handler. The main image is always the union logo decoded from resources, and the
 * small type icon comes from getDrawableId through the base class.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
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

import unnamed.ImageViewModelDefaults;

public class QuestionnaireReminderNotificationViewModel extends UserNotificationViewModel {

    public final ImageViewModel imageViewModel;

    public QuestionnaireReminderNotificationViewModel(final Context context, final UserHomeContent.Notifications.QuestionnaireReminderNotification notification) {
        super(notification.questionnaire.description, notification);

        // getImageTask ignores isFullImageRequested and decodes the logo while the task is being
        // built, so decoding runs on the caller's thread before Observable.just emits the single
        // bitmap.
        imageViewModel = new ImageViewModel() {

            @Override public Object getTag() {
                return notification;
            }

            @Override
            public Observable getImageTask(Context context, boolean isFullImageRequested) {
                return Observable.just(BitmapFactory.decodeResource(context.getResources(), Util.getLogoForUnion()));
            }

            @Override public Bitmap getDefaultImage(Context context) {
                return ImageViewModelDefaults.getDefaultImage(this, context);
            }

            @Override public Observable getViewModel(Context context) {
                return ImageViewModelDefaults.getViewModel(this, context);
            }

            @Override public boolean shortCircuitEnabled() {
                return ImageViewModelDefaults.shortCircuitEnabled(this);
            }

            // Always reports not scrolling, whereas the club-logo cards pass the caller's
            // isScrolling flag through.
            @Override public boolean isScrolling() {
                return false;
            }
        };

        // The reminder string takes two arguments: the questionnaire title and the expiry time.
        // The expiry is formatted by formatExpiry as a full weekday name plus a 24-hour time, for
        // example a weekday followed by 18:30.
        message = new SpannableString(context.getString(R.string.home_item_questionnaire_reminder_message, notification.questionnaire.title, formatExpiry(notification)));

        // Only the first subject person gets an avatar. With an empty list, personImageViewModel
        // keeps the null it was given in the base class.
        if (notification.questionnaire.subjectPersonsList.size() > 0) {
            personImageViewModel = new PersonImageViewModel(notification.questionnaire.subjectPersonsList.get(0), false);
        }

        this.fullName = notification.questionnaire.subtitle;
        this.matchDescription = notification.questionnaire.title;
        // The lambda keeps the constructor's context. openNotification casts it to
        // NavigationActivity, so a context of any other type fails with ClassCastException when
        // the card is clicked.
        this.onClickListener = view -> openNotification(context, notification, view);
    }

    private String formatExpiry(UserNotification notification) {
        return DateUtil.createClientTimestampString(notification.expires, "EEEE HH:mm");
    }

    @Override
    public ImageViewModel getImageViewModel() {
        return imageViewModel;
    }

    @Override
    public int getDrawableId() {
        return R.drawable.questionnaire_homefeed_request;
    }

    /**
     * Unlike the transfer and volunteer cards, which pass a fixed type string, this passes the
     * notification's own type and detailsKey plus the questionnaire type.
     */
    public static void openNotification(Context context, UserHomeContent.Notifications.QuestionnaireReminderNotification questionnaireReminderNotification, View view) {
        ((NavigationActivity) context).openUserNotification(questionnaireReminderNotification.type, questionnaireReminderNotification.detailsKey, questionnaireReminderNotification.questionnaire.type);
    }
}
