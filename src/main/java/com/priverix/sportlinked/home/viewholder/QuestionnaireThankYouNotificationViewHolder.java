/*
 * Binds the questionnaire thank-you notification on its own layout, relying on the parent class
 * for the person section and the notification text.
 */
package com.priverix.sportlinked.home.viewholder;

import android.view.ViewGroup;

import com.priverix.sportlinked.R;

public class QuestionnaireThankYouNotificationViewHolder extends QuestionnairePersonNotificationViewHolder {
    public QuestionnaireThankYouNotificationViewHolder(final ViewGroup parent) {
        super(parent, R.layout.home_item_questionnaire_thank_you);
    }
}
