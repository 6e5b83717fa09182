/*
 * Binds a man-of-the-match notification for a vote already cast on the shared motm layout. The
 * base binding runs, the motm_result container is emptied, and both the vote and share buttons are
 * hidden.
 */
package com.priverix.sportlinked.home.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.viewmodel.UserNotificationViewModel;

public class ManOfTheMatchVotedUserNotificationViewHolder extends UserNotificationTextViewHolder {


    public ManOfTheMatchVotedUserNotificationViewHolder(final ViewGroup parent) {
        super(parent, R.layout.home_item_motm);
    }

    @Override
    public void fillWith(final UserNotificationViewModel userNotificationViewModel) {
        super.fillWith(userNotificationViewModel);

        ((ViewGroup) itemView.findViewById(R.id.motm_result)).removeAllViews();
        itemView.findViewById(R.id.vote).setVisibility(View.GONE);
        itemView.findViewById(R.id.share).setVisibility(View.GONE);

    }

}
