/*
 * Builds the home-feed card for a change in a volunteer task. The club name is the title and the
 * club logo is the main image. The message text depends on the notification status: assigned,
 * withdrawn or subscribed. It includes the task name and the start date and time, and for
 * withdrawn or subscribed it also includes the person's name. The card shows the club-mobile area
 * and opens the volunteer task on click.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.user.homecontent.datamodel.UserHomeContentEntity;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

public class VolunteerChangeNotificationViewModel extends UserNotificationViewModel {

    public final ImageViewModel logoViewModel;

    public VolunteerChangeNotificationViewModel(final Context context, final UserHomeContent.Notifications.VolunteerChangeNotification notification, boolean isScrolling) {
        super(notification.club.clubName, notification);

        logoViewModel = new ClubLogoViewModel(notification.club, isScrolling);
        // Only these three statuses produce a message. Any other status leaves message unset, so
        // it keeps its default null.
        if (notification.status == UserHomeContentEntity.NotificationsEntity.VolunteerChangeNotificationEntity.Status.assigned) {
            // The assigned text has no person name. Its three arguments are the task name,
            // dateFrom as full weekday, day and month (for example Saturday 12 October), and
            // dateFrom again as HH:mm (for example 09:30).
            message = new SpannableString(context.getString(R.string.home_item_volunteer_assigned, notification.taskName,
                    DateUtil.createClientTimestampString(notification.dateFrom, "EEEE d MMMM"), DateUtil.createClientTimestampString(notification.dateFrom, "HH:mm")));
        } else if (notification.status == UserHomeContentEntity.NotificationsEntity.VolunteerChangeNotificationEntity.Status.withdraw) {
            // Withdraw and subscribed put fullName first, then the same task name and the two
            // formatted parts of dateFrom.
            message = new SpannableString(context.getString(R.string.home_item_volunteer_withdraw, notification.fullName, notification.taskName,
                    DateUtil.createClientTimestampString(notification.dateFrom, "EEEE d MMMM"), DateUtil.createClientTimestampString(notification.dateFrom, "HH:mm")));
        } else if (notification.status == UserHomeContentEntity.NotificationsEntity.VolunteerChangeNotificationEntity.Status.subscribed) {
            message = new SpannableString(context.getString(R.string.home_item_volunteer_subscribed, notification.fullName, notification.taskName,
                    DateUtil.createClientTimestampString(notification.dateFrom, "EEEE d MMMM"), DateUtil.createClientTimestampString(notification.dateFrom, "HH:mm")));
        }
        // Makes visible the section that the base class keeps GONE by default.
        clubMobielVisibility = View.VISIBLE;
        this.onClickListener = view -> openVolunteerChangeNotification(context, notification, view);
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
     * Opens under the fixed type PROGRAMITEM_VOLUNTEERTASK using the notification's detailsKey.
     * The context must be a NavigationActivity, or the cast throws.
     */
    public static void openVolunteerChangeNotification(Context context, UserHomeContent.Notifications.VolunteerChangeNotification volunteerChangeNotification, View view) {
        ((NavigationActivity) context).openUserNotification("PROGRAMITEM_VOLUNTEERTASK", volunteerChangeNotification.detailsKey);
    }
}
