/*
 * Shared base for the questionnaire notification holders, which take their layout from a subclass.
 * After the general notification binding, it shows the profile section with the person's photo,
 * full name and match description when the view model has a person image model, and hides the
 * whole section otherwise.
 */
package com.priverix.sportlinked.home.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.viewmodel.UserNotificationViewModel;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

public class QuestionnairePersonNotificationViewHolder extends UserNotificationViewHolder {

    public QuestionnairePersonNotificationViewHolder(final ViewGroup parent, final int resource) {
        super(parent, resource);
    }

    @Override
    public void fillWith(UserNotificationViewModel userNotificationViewModel) {
        super.fillWith(userNotificationViewModel);
        // Only personImageViewModel decides whether the section is shown; fullName and
        // matchDescription are set without a check of their own.
        if (userNotificationViewModel.personImageViewModel != null) {
            itemView.findViewById(R.id.profileSection).setVisibility(View.VISIBLE);
            // A new ImageViewHolder is created for the photo on every bind.
            new ImageViewHolder(itemView.findViewById(R.id.imagePersonPhoto)).fillWith(userNotificationViewModel.personImageViewModel);
            ((TextView) itemView.findViewById(R.id.titleFullName)).setText(userNotificationViewModel.fullName);
            ((TextView) itemView.findViewById(R.id.subtitleMatchDescription)).setText(userNotificationViewModel.matchDescription);
        } else {
            itemView.findViewById(R.id.profileSection).setVisibility(View.GONE);
        }
    }

}
