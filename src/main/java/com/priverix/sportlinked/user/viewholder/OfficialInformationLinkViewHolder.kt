/*
 * Binds an official-information link row by copying the model's icon, title and subtitle into the
 * row's image and two text views.
 */
package com.priverix.sportlinked.user.viewholder

import com.priverix.sportlinked.databinding.ListItemOfficialInformationLinkBinding
import com.priverix.sportlinked.user.viewmodel.OfficialInformationLinkModel
import com.priverix.sportlinked.util.viewholder.ViewHolder

class OfficialInformationLinkViewHolder(val binding: ListItemOfficialInformationLinkBinding)
    : ViewHolder<OfficialInformationLinkModel>(binding.root) {

    /**
     * Every field is overwritten on each bind, so no value from a recycled row survives, and no
     * click listener is attached.
     */
    override fun fillWith(viewModel: OfficialInformationLinkModel) {
        binding.imageIcon.setImageDrawable(viewModel.icon)
        binding.textTitle.text = viewModel.title
        binding.textSubtitle.text = viewModel.subTitle
    }
}
