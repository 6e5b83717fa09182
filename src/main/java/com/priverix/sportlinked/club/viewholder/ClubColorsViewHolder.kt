/*
 * Binds the club-colours row from its three optional outfit strings. Each outfit slot (shirt,
 * shorts, stocking) shows its own icon and text only when its string is non-empty, and is set to
 * GONE otherwise. The three blocks are independent, so any combination of slots may appear,
 * including none.
 */
package com.priverix.sportlinked.club.viewholder

import android.view.View
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ClubColorsSectionBinding
import com.priverix.sportlinked.util.viewholder.ViewHolder

class ClubColorsViewHolder(val binding: ClubColorsSectionBinding) : ViewHolder<ClubColorsHolderModel>(
    binding.root
) {

    override fun fillWith(model: ClubColorsHolderModel) {
        binding.includeShirtOutfit.apply {
            // Null and empty strings both reach the else branch. Visibility is set in both
            // branches because a recycled row may still carry the previous club's state.
            if (model.shirt?.isNotEmpty() == true) {
                root.visibility = View.VISIBLE

                imageOutfit.setBackgroundResource(R.drawable.ic_shirt)
                textOutfit.text = model.shirt
            } else {
                root.visibility = View.GONE
            }
        }

        binding.includeShortsOutfit.apply {
            if (model.shorts?.isNotEmpty() == true) {
                root.visibility = View.VISIBLE

                imageOutfit.setBackgroundResource(R.drawable.ic_shorts)
                textOutfit.text = model.shorts
            } else {
                root.visibility = View.GONE
            }
        }

        binding.includeStockingOutfit.apply {
            if (model.stocking?.isNotEmpty() == true) {
                root.visibility = View.VISIBLE

                imageOutfit.setBackgroundResource(R.drawable.ic_socks)
                textOutfit.text = model.stocking
            } else {
                root.visibility = View.GONE
            }
        }
    }
}
