/*
 * Match-result header: after the base class fills both teams, the result flags decide which views
 * are shown: the score, cancelled, suspended, extension, auto-result and penalty texts. Hidden
 * views use GONE, so they take no space in the layout.
 */
package com.priverix.sportlinked.share.viewholder

import android.view.View
import com.priverix.sportlinked.databinding.ItemShareMatchResultHeaderBinding
import com.priverix.sportlinked.share.model.MatchDetailsShareMatchResultModel

class MatchDetailsShareMatchResultViewHolder(val binding: ItemShareMatchResultHeaderBinding) :
    MatchDetailsShareBaseViewHolder(binding.root) {

    fun fillWith(model: MatchDetailsShareMatchResultModel) {
        super.fillWith(model)

        with(binding.textLiveScore) {
            // The live score is shown only when the match is neither cancelled nor suspended. If
            // both flags are set, the cancelled and suspended texts both appear.
            visibility =
                if (!model.matchResultDetails.isCancelled && !model.matchResultDetails.isSuspended) View.VISIBLE else View.GONE
            text = "${model.matchResultDetails.homeTeamScoreString} - ${model.matchResultDetails.awayTeamScoreString}"
        }
        binding.textCancelled.visibility = if (model.matchResultDetails.isCancelled) View.VISIBLE else View.GONE
        binding.textSuspended.visibility = if (model.matchResultDetails.isSuspended) View.VISIBLE else View.GONE
        binding.textExtension.visibility = if (model.matchResultDetails.shouldShowExtension()) View.VISIBLE else View.GONE
        binding.textAutoResult.visibility = if (model.matchResultDetails.shouldShowAutoResult()) View.VISIBLE else View.GONE
        binding.textScorePenalties.apply {
            visibility = if (model.matchResultDetails.shouldShowPenalties()) View.VISIBLE else View.GONE
            val homePenaltyScore = model.matchResultDetails.homeResult.penaltyScore
            val awayPenaltyScore = model.matchResultDetails.awayResult.penaltyScore
            // The penalty text is set even when the view is hidden. For penalty scores 4 and 3 it
            // reads "4 - 3".
            text = "$homePenaltyScore - $awayPenaltyScore"
        }
    }
}
