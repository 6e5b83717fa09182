/*
 * Builds the home-feed card shown after a questionnaire is completed. The questionnaire
 * description becomes the title, and the message is a thank-you text containing the questionnaire
 * title. The main image is the union logo, and the type icon is the completed-questionnaire
 * drawable, drawn by the base class through getDrawableId.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.viewmodel.PersonImageViewModel;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

import io.reactivex.Observable;

import unnamed.ImageViewModelDefaults;

public class QuestionnaireThankYouNotificationViewModel extends UserNotificationViewModel {

    public final ImageViewModel imageViewModel;

    public QuestionnaireThankYouNotificationViewModel(final Context context, final UserHomeContent.Notifications.QuestionnaireThankYouNotification notification) {
        super(notification.questionnaire.description, notification);

        // Like the reminder card, this ignores isFullImageRequested, decodes the logo while the
        // task is built, and always reports not scrolling.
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

            @Override public boolean isScrolling() {
                return false;
            }
        };

        // Only one format argument is supplied, the questionnaire title; no date appears in this
        // message.
        message = new SpannableString(context.getString(R.string.home_item_questionnaire_thank_you, notification.questionnaire.title));

        // An avatar is created only when there is at least one subject person, using the first.
        // Otherwise personImageViewModel remains null.
        if (notification.questionnaire.subjectPersonsList.size() > 0) {
            personImageViewModel = new PersonImageViewModel(notification.questionnaire.subjectPersonsList.get(0), false);
        }

        // No click listener is assigned here, so onClickListener keeps its default null.
        this.fullName = notification.questionnaire.subtitle;
        this.matchDescription = notification.questionnaire.title;
    }

    @Override
    public ImageViewModel getImageViewModel() {
        return imageViewModel;
    }

    @Override
    public int getDrawableId() {
        return R.drawable.questionnaire_homefeed_completed;
    }
}
