/*
 * Binds a person's statistics row: photo, shirt number, name, function text and one value badge
 * per team task. The top value for each task is highlighted by comparing it against the model's
 * combined list.
 */
package com.priverix.sportlinked.user.viewholder

import android.view.View
import com.priverix.sportlinked.databinding.ListItemStatisticsPersonBinding
import com.priverix.sportlinked.team.logic.getFunctionText
import com.priverix.sportlinked.user.viewmodel.StatisticsPersonModel
import com.priverix.sportlinked.util.ViewUtil
import com.priverix.sportlinked.util.viewholder.ImageViewHolder
import com.priverix.sportlinked.util.viewholder.ViewHolder

class StatisticsPersonViewHolder (val binding: ListItemStatisticsPersonBinding)
    : ViewHolder<StatisticsPersonModel>(binding.root) {

    override fun fillWith(model: StatisticsPersonModel) {
        ImageViewHolder(binding.image).fillWith(PersonImageViewModel(model))

        // The let block runs only for a non-null shirt number and returns the view. A null number
        // makes shirtNumberView null.
        val shirtNumberView = model.personStatistics.shirtNumber?.let {
            binding.includeShirtNumber.shirtNumber.apply {
                visibility = View.VISIBLE
                text = "${model.personStatistics.shirtNumber}"
            }
        }

        // This explicitly hides the number for a null value, so a recycled row cannot show the
        // previous person's number.
        shirtNumberView ?: run {
            binding.includeShirtNumber.shirtNumber.visibility = View.GONE
        }

        binding.textTitle.text = model.personStatistics.getFullName(false)
        binding.textSubtitle.text = model.personStatistics.getFunctionText()
        binding.containerTaskValue.removeAllViews()
        model.personStatistics.teamTaskStatisticList.forEach {
            // This takes the highest value among the combined entries with the same task id. That
            // selection must not be empty, because maxOf throws when it is. Example: values 3, 5,
            // 5 give a max of 5, so both 5s are highlighted.
            val max = model.combinedStatisticList.filter { statistic -> statistic.teamTaskId == it.teamTaskId }.maxOf { it.value.toInt() }
            // The max > 0 check means an all-zero task highlights nothing, even though every value
            // equals the max of 0.
            val isMaxValue = max > 0 && it.value == max
            binding.containerTaskValue.addView(ViewUtil.getVerticalBadgeText(itemView.context, (it.value).toString(), isMaxValue, binding.containerTaskValue))
        }
    }
}
