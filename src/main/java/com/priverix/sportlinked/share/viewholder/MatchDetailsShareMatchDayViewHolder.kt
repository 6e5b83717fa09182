/*
 * Match-day header: this fillWith is an overload for the match-day model. It fills both team
 * blocks through the base class and then sets the match time text.
 */
package com.priverix.sportlinked.share.viewholder

import com.priverix.sportlinked.databinding.ItemShareMatchHeaderMatchDayBinding
import com.priverix.sportlinked.share.model.MatchDetailsShareMatchDayModel

class MatchDetailsShareMatchDayViewHolder(val binding: ItemShareMatchHeaderMatchDayBinding) :
    MatchDetailsShareBaseViewHolder(binding.root) {

    fun fillWith(model: MatchDetailsShareMatchDayModel) {
        super.fillWith(model)

        binding.textTime.text = model.matchTime
    }
}
