/*
 * Fills an attendance share item that uses the shared status-count layout: a title plus three
 * fixed slots, each taking an image, a count and a label from the matching numbered model fields.
 * Each slot gets a fixed circular background drawable, so the slot's position, not the data,
 * decides its style.
 */
package com.priverix.sportlinked.share.viewholder

import androidx.core.content.res.ResourcesCompat
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ItemShareMatchBottomAttendanceTransportStatusBinding
import com.priverix.sportlinked.share.model.MatchDetailsShareAttendanceModel
import com.priverix.sportlinked.util.viewholder.ViewHolder

class MatchDetailsShareAttendanceViewHolder(val binding: ItemShareMatchBottomAttendanceTransportStatusBinding) :
    ViewHolder<MatchDetailsShareAttendanceModel>(binding.root) {

    override fun fillWith(model: MatchDetailsShareAttendanceModel) {
        binding.textStatusTitle.text = model.attendanceTitle

        binding.includeStatusCount1.apply {
            imageStatus.setImageDrawable(model.attendanceStatusImage1)
            // The background drawable is loaded from resources on every bind, with no theme. Slot
            // 1 always uses circle_valid, slot 2 circle_alert and slot 3 circle_invalid.
            imageStatus.background = ResourcesCompat.getDrawable(imageStatus.context.resources, R.drawable.circle_valid, null)
            // The count is shown with toString, so a count of 0 appears as "0" instead of leaving
            // the field blank.
            textStatusCount.text = model.attendanceStatusCount1.toString()
            textStatusLabel.text = model.attendanceStatusLabel1
        }

        binding.includeStatusCount2.apply {
            imageStatus.setImageDrawable(model.attendanceStatusImage2)
            imageStatus.background = ResourcesCompat.getDrawable(imageStatus.context.resources, R.drawable.circle_alert, null)
            textStatusCount.text = model.attendanceStatusCount2.toString()
            textStatusLabel.text = model.attendanceStatusLabel2
        }

        binding.includeStatusCount3.apply {
            imageStatus.setImageDrawable(model.attendanceStatusImage3)
            imageStatus.background = ResourcesCompat.getDrawable(imageStatus.context.resources, R.drawable.circle_invalid, null)
            textStatusCount.text = model.attendanceStatusCount3.toString()
            textStatusLabel.text = model.attendanceStatusLabel3
        }
    }
}
