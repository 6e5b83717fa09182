/*
 * Transport share item that reuses the attendance status-count layout. The title is set first,
 * then the three fixed slots are paired in order with the model's status list.
 */
package com.priverix.sportlinked.share.viewholder

import com.priverix.sportlinked.databinding.ItemShareMatchBottomAttendanceTransportStatusBinding
import com.priverix.sportlinked.share.model.MatchDetailsShareTransportModel
import com.priverix.sportlinked.util.viewholder.ViewHolder

class MatchDetailsShareTransportViewHolder(val binding: ItemShareMatchBottomAttendanceTransportStatusBinding) : ViewHolder<MatchDetailsShareTransportModel>(binding.root) {

    override fun fillWith(model: MatchDetailsShareTransportModel) {
        binding.textStatusTitle.text = model.transportTitle

        // zip stops at the shorter list. With two statuses, slot 3 keeps whatever it showed
        // before. With more than three statuses, the extra ones are dropped.
        listOf(binding.includeStatusCount1, binding.includeStatusCount2, binding.includeStatusCount3).zip(model.statusTaskInfoList).forEach { (statusCountItemBinding, statusTaskInfo) ->
            statusCountItemBinding.apply {
                imageStatus.setImageBitmap(statusTaskInfo.statusIcon)
                textStatusCount.text = statusTaskInfo.noOfPersonsWithStatus.toString()
                textStatusLabel.text = statusTaskInfo.statusDescription
            }
        }
    }
}
