/*
 * Builds the home-feed card for a club transfer. The destination club name is the title and the
 * destination club logo is the main image. The message comes from a string resource looked up by
 * name and filled with comma-separated arguments. A click opens the notification under the fixed
 * type TRANSFER.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

public class TransferNotificationViewModel extends UserNotificationViewModel {
    public final ImageViewModel logoViewModel;

    public TransferNotificationViewModel(Context context, final UserHomeContent.Notifications.TransferNotification notification, boolean isScrolling) {
        super(notification.transferTo.clubName, notification);

        logoViewModel = new ClubLogoViewModel(notification.transferTo, isScrolling);
        // The args string is split on commas into the format arguments. For example, two names
        // separated by a comma fill two %s placeholders. Spaces after a comma are kept, and too
        // few parts for the placeholders makes String.format throw MissingFormatArgumentException.
        message =  new SpannableString(String.format(Util.getStringResourceByName(context,notification.textId),notification.args.split(",")));
        this.onClickListener = view -> openTransferNotification(context, notification, view);
    }

    @Override
    public ImageViewModel getImageViewModel() {
        return logoViewModel;
    }

    @Override
    public int getDrawableId() {
        return R.drawable.transfer_homefeed;
    }

    /**
     * The cast requires the context to be a NavigationActivity. The type string is fixed, not
     * taken from the notification.
     */
    public static void openTransferNotification(Context context, UserHomeContent.Notifications.TransferNotification transferNotification, View view) {
        ((NavigationActivity) context).openUserNotification("TRANSFER", transferNotification.detailsKey);
    }
}
