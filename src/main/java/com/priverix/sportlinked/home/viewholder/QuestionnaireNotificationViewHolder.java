/*
 * Binds a questionnaire notification on the questionnaire layout. The parent class fills the
 * person header; then the click listener is moved from the whole item to the questionnaire view,
 * so taps elsewhere on the item do nothing.
 */
package com.priverix.sportlinked.home.viewholder;

import android.view.ViewGroup;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.viewmodel.UserNotificationViewModel;

public class QuestionnaireNotificationViewHolder extends QuestionnairePersonNotificationViewHolder {
    public QuestionnaireNotificationViewHolder(final ViewGroup parent) {
        super(parent, R.layout.home_item_questionnaire);
    }

    @Override
    public void fillWith(final UserNotificationViewModel userNotificationViewModel) {
        super.fillWith(userNotificationViewModel);

        itemView.findViewById(R.id.questionnaire).setOnClickListener(userNotificationViewModel.onClickListener);

        itemView.setOnClickListener(null);
    }
}
