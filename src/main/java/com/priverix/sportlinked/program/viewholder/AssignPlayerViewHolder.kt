/*
 * Binds a row of the assign-task list for two model types, AssignPlayerModel and
 * AssignPlayerTeamManagerModel, using the same steps for each. A locked row gets its add icon
 * tinted white on a disabled circle. An unlocked row has the tint cleared and an active circle.
 * The title is always set, and the subtitle is shown only when it is non-empty. Any other
 * AssignTaskBaseModel subtype leaves the views untouched, so they keep whatever an earlier bind
 * set.
 */
package com.priverix.sportlinked.program.viewholder

import android.graphics.PorterDuff
import android.view.View

import androidx.core.content.ContextCompat

import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.AssignPlayerItemBinding
import com.priverix.sportlinked.program.AssignPlayerModel
import com.priverix.sportlinked.program.AssignPlayerTeamManagerModel
import com.priverix.sportlinked.program.AssignTaskBaseModel
import com.priverix.sportlinked.util.viewholder.ViewHolder

class AssignPlayerViewHolder(val binding: AssignPlayerItemBinding): ViewHolder<AssignTaskBaseModel>(binding.root) {

    override fun fillWith(model: AssignTaskBaseModel) {
        if (model is AssignPlayerModel) {
            // SRC_IN with white replaces every visible pixel of the icon with white, keeping only
            // its shape.
            if (model.isLocked) {
                binding.imageAddPerson.setColorFilter(
                        ContextCompat.getColor(itemView.context, R.color.white),
                        PorterDuff.Mode.SRC_IN
                )
                binding.imageAddPerson.background = ContextCompat.getDrawable(itemView.context, R.drawable.circle_disabled)
            } else {
                // The filter must be cleared explicitly: a recycled holder that last showed a
                // locked row would otherwise keep the white tint.
                binding.imageAddPerson.clearColorFilter()
                binding.imageAddPerson.background = ContextCompat.getDrawable(itemView.context, R.drawable.circle_active)
            }
            binding.textPersonTitle.text = model.personTitle
            // An empty subtitle collapses with GONE; its old text is not cleared, only hidden.
            if (model.personSubtitle.isNotEmpty()) {
                binding.textPersonSubtitle.text = model.personSubtitle
                binding.textPersonSubtitle.visibility = View.VISIBLE
            } else {
                binding.textPersonSubtitle.visibility = View.GONE
            }
        } else if (model is AssignPlayerTeamManagerModel) {
            if (model.isLocked) {
                binding.imageAddPerson.setColorFilter(
                        ContextCompat.getColor(itemView.context, R.color.white),
                        PorterDuff.Mode.SRC_IN
                )
                binding.imageAddPerson.background = ContextCompat.getDrawable(itemView.context, R.drawable.circle_disabled)
            } else {
                binding.imageAddPerson.clearColorFilter()
                binding.imageAddPerson.background = ContextCompat.getDrawable(itemView.context, R.drawable.circle_active)
            }
            binding.textPersonTitle.text = model.personTitle
            if (model.personSubtitle.isNotEmpty()) {
                binding.textPersonSubtitle.text = model.personSubtitle
                binding.textPersonSubtitle.visibility = View.VISIBLE
            } else {
                binding.textPersonSubtitle.visibility = View.GONE
            }
        }

    }

}
