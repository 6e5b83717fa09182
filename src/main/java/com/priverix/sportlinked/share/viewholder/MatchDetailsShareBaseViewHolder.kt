/*
 * Shared header binding for match share items. fillWith finds the home and away club-logo include
 * views by id, fills each logo through an ImageViewHolder and sets each team name. Subclasses call
 * it first and then fill their own fields.
 */
package com.priverix.sportlinked.share.viewholder

import android.view.View
import com.priverix.sportlinked.R
import com.priverix.sportlinked.share.model.MatchDetailsShareBaseModel
import com.priverix.sportlinked.util.ui.EllipsizingTextView
import com.priverix.sportlinked.util.viewholder.ImageViewHolder
import com.priverix.sportlinked.util.viewholder.ViewHolder

open class MatchDetailsShareBaseViewHolder(val view: View) : ViewHolder<MatchDetailsShareBaseModel>(view) {

    private lateinit var homeViewHolder: ImageViewHolder
    private lateinit var awayViewHolder: ImageViewHolder

    override fun fillWith(model: MatchDetailsShareBaseModel) {
        view.findViewById<View>(R.id.include_home_club_logo).let {
            // A new ImageViewHolder replaces the field on every bind. The lateinit fields are set
            // only here, so reading them before fillWith has run would throw.
            homeViewHolder = ImageViewHolder(it.findViewById(R.id.image_club_logo))

            val textTeamName = it.findViewById<EllipsizingTextView>(R.id.text_team_name)
            homeViewHolder.fillWith(model.homeTeamViewModel.clubLogoViewModel)
            textTeamName.text = model.homeTeam.teamName
        }

        view.findViewById<View>(R.id.include_away_club_logo).let {
            awayViewHolder = ImageViewHolder(it.findViewById(R.id.image_club_logo))

            val textTeamName = it.findViewById<EllipsizingTextView>(R.id.text_team_name)
            awayViewHolder.fillWith(model.awayTeamViewModel.clubLogoViewModel)
            textTeamName.text = model.awayTeam.teamName
        }
    }
}
