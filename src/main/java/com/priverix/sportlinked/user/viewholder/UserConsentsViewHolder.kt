/*
 * Binds one consent row by showing the model's image resource and description text.
 */
package com.priverix.sportlinked.user.viewholder

import com.priverix.sportlinked.databinding.ListItemConsentsBinding
import com.priverix.sportlinked.user.viewmodel.UserConsentViewHolderModel
import com.priverix.sportlinked.util.viewholder.ViewHolder

class UserConsentsViewHolder(val binding: ListItemConsentsBinding)
    : ViewHolder<UserConsentViewHolderModel>(binding.root) {

    /**
     * Both views are set on every bind, so a recycled row fully reflects the current consent.
     */
    override fun fillWith(model: UserConsentViewHolderModel) {
        binding.imageConsent.setImageResource(model.imageResource)
        binding.textConsentDescription.text = model.description
    }
}
