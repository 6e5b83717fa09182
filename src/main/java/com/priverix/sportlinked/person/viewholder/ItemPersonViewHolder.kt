/*
 * Binds an ItemPersonModel to a list row. The photo is drawn through a nested ImageViewHolder, and
 * the primary text is always set. The secondary and tertiary lines are set to GONE when their
 * label is null or empty, so they take no space. The generic model type lets subclasses bind model
 * subtypes while reusing this layout logic.
 */
package com.priverix.sportlinked.person.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.priverix.sportlinked.R
import com.priverix.sportlinked.person.viewmodel.ItemPersonModel
import com.priverix.sportlinked.util.ui.CircleImageView
import com.priverix.sportlinked.util.viewholder.ImageViewHolder
import com.priverix.sportlinked.util.viewholder.ItemViewHolder

open class ItemPersonViewHolder<M : ItemPersonModel>(viewGroup: ViewGroup) : ItemViewHolder<M>(viewGroup){
    private val personPhotoViewHolder = ImageViewHolder(itemView.findViewById(R.id.include_person_photo))
    var circleImageViewTick: CircleImageView? = null

    /**
     * Views are looked up by id on every bind. Visibility is set explicitly in both branches, so a
     * recycled row that hid a line shows it again for a model that has one.
     */
    override fun fillWith(model: M) {
        personPhotoViewHolder.fillWith(model.personImageViewModel)
        itemView.findViewById<TextView>(R.id.text_primary).text = model.textPrimaryLabel
        itemView.findViewById<TextView>(R.id.text_secondary).let { view ->
            view.visibility = if (model.textSecondaryLabel.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            view.text = model.textSecondaryLabel
        }
        itemView.findViewById<TextView>(R.id.text_tertiary).let { view ->
            view.visibility = if (model.textTertiaryLabel.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            view.text = model.textTertiaryLabel
        }

    }
}
