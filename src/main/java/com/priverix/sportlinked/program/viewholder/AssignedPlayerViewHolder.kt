/*
 * Binds an assigned-player row, showing the full name, hiding the subtitle, and showing the
 * current-user and remove icons only when the model's flags are set.
 */
package com.priverix.sportlinked.program.viewholder

import android.view.View
import com.priverix.sportlinked.databinding.AssignedPlayerItemBinding
import com.priverix.sportlinked.person.viewholder.PersonViewHolder
import com.priverix.sportlinked.program.AssignedPlayerModel

class AssignedPlayerViewHolder(val binding: AssignedPlayerItemBinding) : PersonViewHolder<AssignedPlayerModel>(binding.root) {

    override fun fillWith(model: AssignedPlayerModel) {
        // The shared person binding runs first, so the settings below are applied after it.
        super.fillWith(model)
        with(binding) {
            imagePersonIcon.visibility = if (model.isCurrentUser) View.VISIBLE else View.GONE
            textPersonTitle.text = model.person.getFullName(false)
            textPersonSubtitle.visibility = View.GONE
            removePersonIcon.visibility = if (model.canRemovePlayer) View.VISIBLE else View.GONE
        }
    }
}
