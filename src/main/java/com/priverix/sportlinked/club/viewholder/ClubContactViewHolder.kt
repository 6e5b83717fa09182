/*
 * Binds the contact section row from a club and its contact data. Each optional field is shown
 * only when it holds a value and is set to GONE otherwise. The logo is bound on every call,
 * whatever the other fields hold.
 */
package com.priverix.sportlinked.club.viewholder

import android.view.View
import com.priverix.sportlinked.databinding.ClubContactSectionBinding
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel
import com.priverix.sportlinked.util.CustomLinkMovementMethod
import com.priverix.sportlinked.util.DateUtil
import com.priverix.sportlinked.util.viewholder.ImageViewHolder
import com.priverix.sportlinked.util.viewholder.ViewHolder

class ClubContactViewHolder(
    val binding: ClubContactSectionBinding
) : ViewHolder<ClubContactHolderModel>(binding.root) {

    /**
     * Fields hidden for one club are made visible again when the row is rebound.
     */
    override fun fillWith(model: ClubContactHolderModel) {
        if (model.club.clubName.isNotEmpty()) {
            binding.clubName.text = model.club.clubName
            binding.clubName.visibility = View.VISIBLE
        } else {
            binding.clubName.visibility = View.GONE
        }

        // A new ImageViewHolder is created around the logo view on each bind rather than kept as a
        // field.
        ImageViewHolder(binding.clubLogo).fillWith(ClubLogoViewModel(model.club, false))

        if (model.clubContactData.email?.isNotEmpty() == true) {
            binding.email.text = model.clubContactData.email
            binding.email.visibility = View.VISIBLE
        } else {
            binding.email.visibility = View.GONE
        }

        if (model.clubContactData.website?.isNotEmpty() == true) {
            binding.website.text = model.clubContactData.website
            binding.website.visibility = View.VISIBLE
            // The movement method is set only on the path where the website is shown, and it is
            // built from the row's own context.
            binding.website.movementMethod =
                CustomLinkMovementMethod.newInstance(itemView.context)
        } else {
            binding.website.visibility = View.GONE
        }

        if (model.clubContactData.phoneNumber?.isNotEmpty() == true) {
            binding.phone.text = model.clubContactData.phoneNumber
            binding.phone.visibility = View.VISIBLE
        } else {
            binding.phone.visibility = View.GONE
        }

        if (model.clubContactData.founded != null) {
            // The founding date is formatted with the pattern d MMMM yyyy, which gives an unpadded
            // day, the full month name and a four-digit year.
            binding.founded.text = DateUtil.createClientDateString(model.clubContactData.founded, "d MMMM yyyy")
            binding.founded.visibility = View.VISIBLE
        } else {
            binding.founded.visibility = View.GONE
        }
    }
}
