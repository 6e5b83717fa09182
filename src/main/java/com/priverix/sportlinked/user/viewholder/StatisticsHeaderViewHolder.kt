/*
 * Binds the statistics header row: it sets a title and an icon, then adds one badge per header
 * statistic. Every tap goes to the model's headerClickFunction. The title and icon pass
 * "DEFAULT_PERSON", and each badge passes its own team task id.
 */
package com.priverix.sportlinked.user.viewholder

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ListItemStastisticsHeaderBinding
import com.priverix.sportlinked.team.logic.TeamTaskOverview
import com.priverix.sportlinked.user.viewmodel.StatisticsHeaderModel
import com.priverix.sportlinked.util.ViewUtil
import com.priverix.sportlinked.util.viewholder.ViewHolder

class StatisticsHeaderViewHolder(
    val binding: ListItemStastisticsHeaderBinding
) : ViewHolder<StatisticsHeaderModel>(binding.root) {

    /**
     * The title and icon are resource ids resolved against the item view's context. The listeners
     * are replaced on each bind, so they always capture the current model.
     */
    override fun fillWith(model: StatisticsHeaderModel,) {
        binding.textTitle.text = itemView.context.getString(model.headerTitle)
        binding.textTitle.setOnClickListener { onTitleClick(model, it)}

        binding.imageHeaderIcon.setImageDrawable(AppCompatResources.getDrawable(itemView.context, model.headerIcon))
        binding.imageHeaderIcon.setOnClickListener { onIconClick(model, it) }
        // The container is cleared before the badges are added. Otherwise a recycled header would
        // keep the previous bind's badges and show duplicates.
        binding.containerTaskIcon.removeAllViews()
        // Badges follow the order of listHeaderStatistics, each tinted with the secondary text
        // color, and each one captures its own statistics entry for the click.
        model.listHeaderStatistics.forEach { statistics ->
            binding.containerTaskIcon.addView(ViewUtil.getVerticalBadgeIcon(itemView.context, statistics.taskIcon, R.color.text_secondary, binding.containerTaskIcon).apply {
                setOnClickListener { onBadgeClick(model, statistics) }
            })
        }
    }

    companion object {
        fun onTitleClick(model: StatisticsHeaderModel, view: View) {
            // A title tap and an icon tap both send the same fixed key, so the callback cannot
            // tell them apart.
            model.headerClickFunction("DEFAULT_PERSON")
        }

        fun onIconClick(model: StatisticsHeaderModel, view: View) {
            model.headerClickFunction("DEFAULT_PERSON")
        }

        fun onBadgeClick(model: StatisticsHeaderModel, headerStatistics: TeamTaskOverview.HeaderStatistics) {
            // A badge tap sends the statistic's teamTaskId instead of the fixed key.
            model.headerClickFunction(headerStatistics.teamTaskId)
        }
    }
}
