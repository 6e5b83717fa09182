/*
 * Binds one PersonalQuestionnaireModel into a list row, copying its title, subtitle and
 * description into the bound text views.
 */
package com.priverix.sportlinked.questionnaire.viewholder

import android.view.View
import com.priverix.sportlinked.databinding.ListItemPersonalQuestionnaireBinding
import com.priverix.sportlinked.questionnaire.viewmodel.PersonalQuestionnaireModel
import com.priverix.sportlinked.util.viewholder.ViewHolder

class PersonalQuestionnaireListItemViewHolder(val binding: ListItemPersonalQuestionnaireBinding) :
        ViewHolder<PersonalQuestionnaireModel>(binding.root) {

    override fun fillWith(personalQuestionnaireModel: PersonalQuestionnaireModel) {
        binding.textTitle.text = personalQuestionnaireModel.title
        binding.textSubtitle.apply {
            text = personalQuestionnaireModel.subtitle
            // An empty subtitle collapses the view with GONE, so the row takes no space for it;
            // any non-empty text shows it.
            visibility = if (personalQuestionnaireModel.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
        }
        binding.textDescription.text = personalQuestionnaireModel.description
    }
}
