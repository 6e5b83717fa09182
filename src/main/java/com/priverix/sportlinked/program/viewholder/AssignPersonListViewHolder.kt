/*
 * Binds an assign-person row. The base person binding runs first. Then the row shows the person's
 * season total count, one vertical icon per task icon name from the model, and the presence image
 * with its background. An icon whose bitmap cannot be found is skipped, so the icon container can
 * end up visible but empty.
 */
package com.priverix.sportlinked.program.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ListItemMyTeamPersonBinding
import com.priverix.sportlinked.person.viewholder.PersonViewHolder
import com.priverix.sportlinked.program.viewmodel.AssignPersonListModel
import com.priverix.sportlinked.util.Util

import java.util.Locale

class AssignPersonListViewHolder(val binding: ListItemMyTeamPersonBinding) : PersonViewHolder<AssignPersonListModel>(binding.root) {
    override fun fillWith(viewModel: AssignPersonListModel) {
        super.fillWith(viewModel)

        val function = binding.function
        function.visibility = View.VISIBLE
        function.text = itemView.context.getString(R.string.team_task_seasontotalcount, viewModel.assignPerson.seasonTotalCount.toString())

        val actionview = binding.actionview
        // The view holder is reused across rows, so icons from an earlier bind are cleared here;
        // without this they would pile up.
        actionview.removeAllViews()
        // Visibility depends on the number of icon names, not on how many bitmaps actually load.
        actionview.visibility = if (viewModel.getTaskIconsList().isEmpty()) View.GONE else View.VISIBLE

        val taskIconsList = viewModel.getTaskIconsList()
        for (item in taskIconsList) {
            val view =
                LayoutInflater.from(itemView.context).inflate(R.layout.include_event_icon_vertical, actionview, false)

            val params = view.findViewById<ConstraintLayout>(R.id.root_event_icon_vertical)
            val newLayoutParam = ConstraintLayout.LayoutParams(params.layoutParams)
            // The margin is set straight on the layout params, so the 12 is in pixels, not dp.
            newLayoutParam.marginStart = 12
            params.layoutParams = newLayoutParam

            val imageView = view.findViewById<ImageView>(R.id.image_event)
            // The icon name is lowercased with the default locale before the bitmap lookup; a null
            // result means no view is added for that item.
            val imageBitmap =
                Util.getBitmapResourceByIcName(itemView.context, item.lowercase(Locale.getDefault()), null)
            if (imageBitmap != null) {
                imageView.setImageBitmap(imageBitmap)
                actionview.addView(view)
            }

        }

        val person_present = binding.circleImageViewTick
        person_present.visibility = View.VISIBLE
        // Both the image and its background come from resource ids held by the model, so the model
        // decides the presence look.
        person_present.setImageResource(viewModel.presentImageId)
        person_present.setBackgroundResource(viewModel.presentBackgroundId)
    }
}
