/*
 * Binds one team-standings share row: position, club logo, team name, match count and points come
 * from the model. shouldHighlight switches both the row background and the text colours. The
 * layout's original background is captured once at construction, so rows that are not highlighted
 * can restore it.
 */
package com.priverix.sportlinked.share.viewholder

import androidx.core.content.res.ResourcesCompat
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ItemShareTeamStandingsBinding
import com.priverix.sportlinked.share.model.TeamStandingsShareItemModel
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel
import com.priverix.sportlinked.util.Util
import com.priverix.sportlinked.util.viewholder.ImageViewHolder
import com.priverix.sportlinked.util.viewholder.ViewHolder

class TeamStandingsShareItemViewHolder(val binding: ItemShareTeamStandingsBinding) :
    ViewHolder<TeamStandingsShareItemModel>(binding.root) {

    /**
     * This is read before any bind, so it holds the background defined in the layout, not one set
     * by a later highlight.
     */
    private val defaultBackground = binding.containerTeamStanding.background

    override fun fillWith(model: TeamStandingsShareItemModel) {
        binding.apply {
            textPosition.text = model.position.toString()
            ImageViewHolder(imageClubLogo).fillWith(ClubLogoViewModel(model.club, false))
            textRankingTeamName.text = model.teamName
            // Matches and points are shown with toString, so a team with no matches reads "0" in
            // both columns.
            textNrMatches.text = model.totalMatches.toString()
            textNrPoints.text = model.totalPoints.toString()
            // The background is set when highlighting and restored to the layout's default
            // otherwise, so reused views do not keep an earlier highlight background.
            if (model.shouldHighlight) {
                containerTeamStanding.setBackgroundColor(
                    ResourcesCompat.getColor(
                        itemView.resources,
                        R.color.background,
                        null
                    )
                )
            } else {
                containerTeamStanding.background = defaultBackground
            }
        }
        // Text colours are applied for both values of shouldHighlight. This way each of the four
        // text views is also reset when a reused row is no longer highlighted.
        Util.highlightTextColor(model.shouldHighlight, binding.textPosition, itemView.resources)
        Util.highlightTextColor(model.shouldHighlight, binding.textRankingTeamName, itemView.resources)
        Util.highlightTextColor(model.shouldHighlight, binding.textNrMatches, itemView.resources)
        Util.highlightTextColor(model.shouldHighlight, binding.textNrPoints, itemView.resources)
    }
}
