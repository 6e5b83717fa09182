/*
 * Binds a man-of-the-match vote request: after the shared notification binding it clears the
 * motm_result container and shows only the vote button. It also moves the notification's click
 * listener from the whole item to that button.
 */
package com.priverix.sportlinked.home.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.viewmodel.UserNotificationViewModel;

public class ManOfTheMatchRequestToVoteUserNotificationViewHolder extends UserNotificationTextViewHolder {

    public ManOfTheMatchRequestToVoteUserNotificationViewHolder(final ViewGroup parent) {
        super(parent, R.layout.home_item_motm);
    }

    @Override
    public void fillWith(final UserNotificationViewModel userNotificationViewModel) {
        super.fillWith(userNotificationViewModel);

        ((ViewGroup) itemView.findViewById(R.id.motm_result)).removeAllViews();
        itemView.findViewById(R.id.vote).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.share).setVisibility(View.GONE);
        itemView.findViewById(R.id.vote).setOnClickListener(userNotificationViewModel.onClickListener);
        // Clears the item-level listener that UserNotificationViewHolder set, so only the vote
        // button responds.
        itemView.setOnClickListener(null);
    }

}
