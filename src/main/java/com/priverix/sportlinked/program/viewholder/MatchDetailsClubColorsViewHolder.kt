/*
 * Fills the club-colors section of match details. It loads the club logo through an
 * ImageViewHolder fed a ClubLogoViewModel, sets a left margin on the colors layout, then fills one
 * outfit row each for shirt, shorts and stocking. Each row is hidden when its text is null or
 * empty, and otherwise gets its icon and text. A recycled holder therefore never keeps an earlier
 * club's rows.
 */
package com.priverix.sportlinked.program.viewholder

import android.view.View
import android.view.ViewGroup
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ClubColorsSectionBinding
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel
import com.priverix.sportlinked.util.viewholder.ImageViewHolder
import com.priverix.sportlinked.util.viewholder.ViewHolder

class MatchDetailsClubColorsViewHolder(val binding: ClubColorsSectionBinding) : ViewHolder<MatchDetailsInfoClubColorsHolderModel>(binding.root) {

    override fun fillWith(model: MatchDetailsInfoClubColorsHolderModel) {
        // The logo view is made visible on every bind before the image is loaded into it.
        binding.imageClubLogo.visibility = View.VISIBLE
        val viewHolder = ImageViewHolder(binding.imageClubLogo)
        val viewModel = ClubLogoViewModel(model.club, false)
        viewHolder.fillWith(viewModel)
        // setMargins takes pixels, so this gives a 12-pixel left margin and zero on the other
        // sides. Setting the params back on the view triggers a new layout pass.
        val params = binding.layoutClubColors.getLayoutParams() as ViewGroup.MarginLayoutParams
        params.setMargins(12, 0, 0, 0)
        binding.layoutClubColors.setLayoutParams(params)

        val shirtWrapper = binding.includeShirtOutfit
        if (model.shirt.isNullOrEmpty()) {
            shirtWrapper.root.visibility = View.GONE
        } else {
            shirtWrapper.root.visibility = View.VISIBLE
            shirtWrapper.imageOutfit.setBackgroundResource(R.drawable.ic_shirt)
            shirtWrapper.textOutfit.setText(model.shirt)
        }

        val shortWrapper = binding.includeShortsOutfit
        if (model.shorts.isNullOrEmpty()) {
            shortWrapper.root.visibility = View.GONE
        } else {
            shortWrapper.root.visibility = View.VISIBLE
            shortWrapper.imageOutfit.setBackgroundResource(R.drawable.ic_shorts)
            shortWrapper.textOutfit.setText(model.shorts)
        }

        val stockingWrapper = binding.includeStockingOutfit
        if (model.stocking.isNullOrEmpty()) {
            stockingWrapper.root.visibility = View.GONE
        } else {
            stockingWrapper.root.visibility = View.VISIBLE
            stockingWrapper.imageOutfit.setBackgroundResource(R.drawable.ic_socks)
            stockingWrapper.textOutfit.setText(model.stocking)
        }
    }
}
