/*
 * Binds a sport row by writing the sport's description into its single text view; nothing else is
 * bound.
 */
package com.priverix.sportlinked.club.viewholder

import com.priverix.sportlinked.databinding.ListItemSportBinding
import com.priverix.sportlinked.util.viewholder.ViewHolder

class ClubSportsViewHolder(
    val binding: ListItemSportBinding
) : ViewHolder<ClubSportsHolderModel>(binding.root) {

    override fun fillWith(model: ClubSportsHolderModel) {
        binding.text.text = model.clubSport.sportDescription
    }
}
