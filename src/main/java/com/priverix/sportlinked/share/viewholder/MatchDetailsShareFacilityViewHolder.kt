/*
 * Binds a facility share item by copying the model's facility name and subtitle into the title and
 * subtitle text views of the layout binding.
 */
package com.priverix.sportlinked.share.viewholder

import com.priverix.sportlinked.databinding.ItemShareMatchBottomFacilityBinding
import com.priverix.sportlinked.share.model.MatchDetailsShareFacilityModel
import com.priverix.sportlinked.util.viewholder.ViewHolder

class MatchDetailsShareFacilityViewHolder(val binding: ItemShareMatchBottomFacilityBinding) :
    ViewHolder<MatchDetailsShareFacilityModel>(binding.root) {

    override fun fillWith(model: MatchDetailsShareFacilityModel) {
        binding.textFacilityTitle.text = model.facilityName
        binding.textFacilitySubtitle.text = model.facilitySubTitle
    }
}
