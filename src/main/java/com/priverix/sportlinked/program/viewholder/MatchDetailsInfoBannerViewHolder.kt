/*
 * Binds a banner row by copying the model's title and value into the banner's two text views.
 */
package com.priverix.sportlinked.program.viewholder

import com.priverix.sportlinked.databinding.IncludeBannerBinding
import com.priverix.sportlinked.util.viewholder.ViewHolder

class MatchDetailsInfoBannerViewHolder(val binding: IncludeBannerBinding) : ViewHolder<MatchDetailsInfoBannerHolderModel>(binding.root) {
    override fun fillWith(model: MatchDetailsInfoBannerHolderModel) {
        binding.textBannerTitle.text = model.title
        binding.textBannerValue.text = model.value
    }
}
