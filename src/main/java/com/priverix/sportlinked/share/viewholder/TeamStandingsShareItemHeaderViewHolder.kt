/*
 * Wraps an existing HeaderViewHolder instead of extending a view holder. fillWith looks up the
 * header title text view by id on each call and sets the model's title in it.
 */
package com.priverix.sportlinked.share.viewholder

import android.widget.TextView
import com.priverix.sportlinked.R
import com.priverix.sportlinked.share.model.TeamStandingsShareItemHeaderModel
import com.priverix.sportlinked.viewholder.HeaderViewHolder

class TeamStandingsShareItemHeaderViewHolder(private val headerViewHolder: HeaderViewHolder) {

    fun fillWith(model: TeamStandingsShareItemHeaderModel) {
        headerViewHolder.itemView.findViewById<TextView>(R.id.text_header_title).text = model.headerTitle
    }
}
