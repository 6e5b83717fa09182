/*
 * Binds a key-value info row; each bind overwrites both text views, so a recycled row keeps no
 * earlier text.
 */
package com.priverix.sportlinked.program.viewholder

import com.priverix.sportlinked.databinding.ListItemMatchInfoBinding
import com.priverix.sportlinked.util.viewholder.ViewHolder

class MatchDetailsInfoViewHolder(val binding: ListItemMatchInfoBinding) : ViewHolder<MatchDetailsInfoHolderModel>(binding.root) {

    override fun fillWith(model: MatchDetailsInfoHolderModel) {
        binding.key.text = model.key
        binding.value.text = model.value
    }
}
