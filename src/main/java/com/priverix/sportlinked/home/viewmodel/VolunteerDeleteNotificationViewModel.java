/*
 * Builds the home-feed card telling the user they were removed from a volunteer task. The club
 * name is the title and the club logo is the main image. The message gives the task name and the
 * start date and time. The card shows the club-mobile area and opens the volunteer task on click.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

public class VolunteerDeleteNotificationViewModel extends UserNotificationViewModel {
    public final ImageViewModel logoViewModel;

    public VolunteerDeleteNotificationViewModel(final Context context, final UserHomeContent.Notifications.VolunteerDeleteNotification notification, boolean isScrolling) {
        super(notification.club.clubName, notification);

        logoViewModel = new ClubLogoViewModel(notification.club, isScrolling);
        // Three arguments: the task name, dateFrom as full weekday, day and month, and dateFrom as
        // HH:mm. Unlike the change card, no person name is included.
        message = new SpannableString(context.getString(R.string.home_item_volunteer_removed, notification.taskName,
                DateUtil.createClientTimestampString(notification.dateFrom, "EEEE d MMMM"), DateUtil.createClientTimestampString(notification.dateFrom, "HH:mm")));

        // Switches on the section that the base class leaves GONE.
        clubMobielVisibility = View.VISIBLE;
        this.onClickListener = view -> openVolunteerDeleteNotification(context, notification, view);
    }

    @Override
    public ImageViewModel getImageViewModel() {
        return logoViewModel;
    }

    @Override
    public int getDrawableId() {
        return R.drawable.volunteer_homefeed;
    }

    /**
     * Uses the same fixed type as the volunteer change card, so both kinds of notification open
     * the same volunteer task view for their detailsKey.
     */
    public static void openVolunteerDeleteNotification(Context context, UserHomeContent.Notifications.VolunteerDeleteNotification volunteerDeleteNotification, View view) {
        ((NavigationActivity) context).openUserNotification("PROGRAMITEM_VOLUNTEERTASK", volunteerDeleteNotification.detailsKey);
    }
}
