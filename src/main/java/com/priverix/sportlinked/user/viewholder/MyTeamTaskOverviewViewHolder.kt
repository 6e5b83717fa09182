/*
 * Binds one team-task row: the task title goes into the title view, the subtitle is hidden, and
 * the icon is a bitmap looked up by the task's icon name.
 */
package com.priverix.sportlinked.user.viewholder

import android.view.View
import com.priverix.sportlinked.databinding.ListItemMyTeamTaskBinding
import com.priverix.sportlinked.user.viewmodel.MyTeamTaskOverviewModel
import com.priverix.sportlinked.util.Util
import com.priverix.sportlinked.util.viewholder.ViewHolder
import java.util.Locale

class MyTeamTaskOverviewViewHolder(
    val binding: ListItemMyTeamTaskBinding) :
    ViewHolder<MyTeamTaskOverviewModel>(binding.root) {

    override fun fillWith(viewModel: MyTeamTaskOverviewModel) {
        binding.textTaskTitle.text = viewModel.taskInfo.taskTitle
        // The subtitle is set to GONE on every bind, so a recycled row that once showed a subtitle
        // never keeps it here.
        binding.textTaskSubtitle.visibility = View.GONE
        // The icon name is lowercased with the default locale. A task without an icon passes null,
        // and "ic_clipboardcheck" is passed alongside it.
        binding.imageTaskIcon.setImageBitmap(
            Util.getBitmapResourceByIcName(
                itemView.context,
                viewModel.taskInfo.taskIcon?.lowercase(Locale.getDefault()),
                "ic_clipboardcheck"
            )
        )
    }
}
