/*
 * Turns a UserNotification into a sectioned card with several parts: a header with the title, an
 * expiry subtitle and a type icon looked up by name; a message; an optional list of subject
 * persons; and an optional action footer. Each section has a boolean show flag, set from whether
 * its data is present. The left icon shows the author's image, or a neutral default player
 * drawable when none is available. Clicking follows the action link if there is one, and otherwise
 * opens the notification in-app by its type and detailsKey.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.user.homecontent.logic.UserNotification;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

import java.util.ArrayList;
import java.util.List;

public class GenericNotificationViewModel  extends UserNotificationViewModel {
    public final ImageViewModel leftIconImageViewModel;
    public String title;
    public String subTitle;
    public Bitmap notificationTypeIcon;
    public boolean isMainFolderIcon;

    public boolean showHeaderSection;
    public boolean showMessageSection;
    /**
     * Declaring message here hides the field of the same name inherited from the superclass, so
     * the assignment in the constructor sets only this String.
     */
    public String message;

    public boolean showPersonSection;
    public List<GenericNotificationPersonModel> notificationPersonModelList;

    public boolean showActionFooterSection;
    public String actionInfoLabel;
    public Bitmap actionInfoIcon;
    public boolean hasAuthor;


    /**
     * Formats the expiry with the pattern "EEEE HH:mm", a full weekday name followed by hours and
     * minutes.
     */
    public final String formatExpiry (UserNotification notification) {
        return DateUtil.createClientTimestampString(notification.expires, "EEEE HH:mm");
    }

    public static void onActionClick(UserNotification notification, Context context, View view) {
        // A missing actionInfo and an actionInfo without a link both fall back to opening the
        // notification in-app; either branch requires context to be a NavigationActivity.
        String link = notification.actionInfo == null ? null : notification.actionInfo.link;
        if(link == null)
            ((NavigationActivity)context).openUserNotification(notification.type, notification.detailsKey);
        else
            ((NavigationActivity)context).handleHomeNotificationLink(link);
    }

    public GenericNotificationViewModel(final Context context, final UserNotification notification) {
        super(notification.title, notification);

        showHeaderSection = notification.title != null;
        // An author without an image counts as no author, which matches getImage below returning
        // null in that case.
        hasAuthor = notification.author != null && notification.author.image != null;

        leftIconImageViewModel = new BinaryStoreImageViewModel() {
            @Override
            public Image getImage() {
                return notification.author != null ? notification.author.image : null;
            }

            @Override
            public Bitmap getDefaultImage(Context context) {
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.default_player_neutral);
            }

            @Override
            public boolean isScrolling() {
                return false;
            }
        };

        this.title = notification.title;
        this.subTitle = formatExpiry(notification);
        this.typeViewModel = null;
        this.notificationTypeIcon = Util.getBitmapResourceByIcName(context, notification.icon, null);
        this.isMainFolderIcon = Util.isMainFolderIcon(context, notification.icon);

        showMessageSection = true;
        this.message = notification.description;

        // subjectPersonsList must be non-null; an empty list leaves notificationPersonModelList
        // null rather than empty.
        showPersonSection = !notification.subjectPersonsList.isEmpty();
        if(showPersonSection) {
            notificationPersonModelList = new ArrayList<>();
            for(final UserNotification.SubjectPersons subjectPersons : notification.subjectPersonsList) {
                GenericNotificationPersonModel model = new GenericNotificationPersonModel(subjectPersons.name, subjectPersons.subtitle, subjectPersons.photo);
                notificationPersonModelList.add(model);
            }
        }

        // Without actionInfo, every footer field keeps its default of false or null. A null label
        // hides the footer even when an icon resolves.
        if(notification.actionInfo != null) {
            showActionFooterSection = notification.actionInfo.label != null;
            actionInfoLabel = notification.actionInfo.label;
            actionInfoIcon = Util.getBitmapResourceByIcName(context, notification.actionInfo.icon, null);
        }

        this.onClickListener = view -> GenericNotificationViewModel.onActionClick(notification, context, view);
    }

    @Override
    public ImageViewModel getImageViewModel() {
        return leftIconImageViewModel;
    }

    @Override
    public int getDrawableId() {
        return R.drawable.empty;
    }


}
