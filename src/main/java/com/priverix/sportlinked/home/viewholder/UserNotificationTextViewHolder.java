/*
 * Notification holder that adds no behaviour of its own. It defaults to the news item layout and
 * lets subclasses, such as the man-of-the-match holders, supply another layout.
 */
package com.priverix.sportlinked.home.viewholder;

import android.view.ViewGroup;

import com.priverix.sportlinked.R;

public class UserNotificationTextViewHolder extends UserNotificationViewHolder {

    public UserNotificationTextViewHolder(final ViewGroup parent) {
        super(parent, R.layout.home_item_news);
    }

    public UserNotificationTextViewHolder(final ViewGroup parent, final int resourceId) {
        super(parent, resourceId);
    }
}
