/*
 * Binds a questionnaire reminder on the questionnaire layout. The parent class fills the person
 * header, and only the questionnaire view keeps the notification's click listener; the whole
 * item's listener is cleared.
 */
package com.priverix.sportlinked.home.viewholder;

import android.view.ViewGroup;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.viewmodel.UserNotificationViewModel;

public class QuestionnaireReminderNotificationViewHolder extends QuestionnairePersonNotificationViewHolder {
    public QuestionnaireReminderNotificationViewHolder(final ViewGroup parent) {
        super(parent, R.layout.home_item_questionnaire);
    }

    @Override
    public void fillWith(final UserNotificationViewModel userNotificationViewModel) {
        super.fillWith(userNotificationViewModel);

        itemView.findViewById(R.id.questionnaire).setOnClickListener(userNotificationViewModel.onClickListener);

        itemView.setOnClickListener(null);
    }
}
