/*
 * Builds the home-feed row for a club notification: the club name becomes the row heading, the
 * club logo supplies the image, and the club-mobile badge is switched on. When the notification
 * carries a link, the message text gains a trailing lowercase "more" hyperlink.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

public class ClubNotificationViewModel extends UserNotificationViewModel {
    public final ImageViewModel clubLogoViewModel;

    public ClubNotificationViewModel(final Context context, final UserHomeContent.Notifications.ClubNotification clubNotification, final boolean scrolling) {
        super(clubNotification.club.clubName, clubNotification);

        this.clubLogoViewModel = new ClubLogoViewModel(clubNotification.club, scrolling);

        this.clubMobielVisibility = View.VISIBLE;

        String html = clubNotification.link;
       if (!TextUtils.isEmpty(html)) {
           if (!html.startsWith("http")) {
               html = "http://" + html;
           }
            final CharSequence moreLabel = Html.fromHtml("<a href=\"" + html + "\">" + context.getString(R.string.more).toLowerCase() + "</a>");
            // TextUtils.concat keeps the link span produced by Html.fromHtml, which plain String
            // concatenation would discard.
            this.message = new SpannableString(TextUtils.concat(clubNotification.message + " ", moreLabel));
        } else {
            this.message = new SpannableString(clubNotification.message);
        }
    }

    @Override
    public ImageViewModel getImageViewModel() {
        return clubLogoViewModel;
    }

    @Override
    public int getDrawableId() {
        return R.drawable.clubmobiel_homefeed;
    }
}
