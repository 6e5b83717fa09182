/*
 * Holds the state shared by all user-notification cards and the type icon they all show. The
 * constructor turns the server creation timestamp into a unix timestamp for the title base class,
 * and picks a sticky or normal card background from the notification. Subclasses fill in the
 * message, the texts, the images and the click listener, and they supply the icon resource through
 * getDrawableId. The icon is resolved only when an image is requested, not inside this
 * constructor.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.viewmodel.PersonImageViewModel;
import com.priverix.sportlinked.user.homecontent.logic.UserNotification;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

import io.reactivex.Observable;

import unnamed.ImageViewModelDefaults;

public abstract class UserNotificationViewModel extends HomeItemTitleViewModel {

    public ImageViewModel typeViewModel;
    /**
     * Stays GONE unless a subclass sets it; the volunteer cards switch it to VISIBLE.
     */
    public int clubMobielVisibility = View.GONE;
    /**
     * Null means no person avatar. Subclasses set it only when a subject person exists.
     */
    public PersonImageViewModel personImageViewModel = null;

    public String fullName;
    public String matchDescription;
    public SpannableString message;
    public int backgroundResourceId;

    public View.OnClickListener onClickListener;

    public UserNotificationViewModel(String title, final UserNotification notification) {
        super(title, DateUtil.toUnixTimestampFromServerTimestamp(notification.created));
        // Sticky notifications get a separate card background drawable; all others use the default
        // card background.
        backgroundResourceId = notification.sticky ? R.drawable.card_background_sticky : R.drawable.card_background;

        // Both getImageTask and getViewModel decode the drawable returned by the subclass's
        // getDrawableId. Because this happens at request time, the overridden method is never
        // called during construction.
        typeViewModel = new ImageViewModel() {

            @Override public Object getTag() {
                return notification;
            }

            @Override
            public Observable getImageTask(Context context, boolean isFullImageRequested) {
                return Observable.just(BitmapFactory.decodeResource(context.getResources(), UserNotificationViewModel.this.getDrawableId()));
            }

            @Override public Bitmap getDefaultImage(Context context) {
                return ImageViewModelDefaults.getDefaultImage(this, context);
            }

            @Override public Observable getViewModel(Context context) {
                // Unlike getImageTask in the subclass image models, this emits the decoded bitmap
                // directly instead of delegating to ImageViewModelDefaults.
                return Observable.just(BitmapFactory.decodeResource(context.getResources(), UserNotificationViewModel.this.getDrawableId()));
            }

            @Override public boolean shortCircuitEnabled() {
                return ImageViewModelDefaults.shortCircuitEnabled(this);
            }

            @Override public boolean isScrolling() {
                return false;
            }
        };
    }

    /**
     * Must return a drawable resource id; the type icon decodes it on every image request.
     */
    public abstract int getDrawableId();

    @Override
    public ImageViewModel getTypeViewModel() {
        return typeViewModel;
    }
}
