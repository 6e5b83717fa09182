/*
 * Binds an assembly-time share item: fillWith copies the model's title and subtitle strings into
 * the two text views of the generated layout binding, with no formatting or visibility changes.
 */
package com.priverix.sportlinked.share.viewholder

import com.priverix.sportlinked.databinding.ItemShareMatchBottomAssemblyTimeBinding
import com.priverix.sportlinked.share.model.MatchDetailsShareAssemblyTimeModel
import com.priverix.sportlinked.util.viewholder.ViewHolder

class MatchDetailsShareAssemblyTimeViewHolder(val binding: ItemShareMatchBottomAssemblyTimeBinding) :
    ViewHolder<MatchDetailsShareAssemblyTimeModel>(binding.root) {

    override fun fillWith(model: MatchDetailsShareAssemblyTimeModel) {
        binding.textAssemblyTimeTitle.text = model.assemblyTimeTitle
        binding.textAssemblyTime.text = model.assemblyTimeSubTitle
    }
}
