/*
 * Generic base for view holders of match-detail my-team models; it only passes the parent and
 * layout id up.
 */
package com.priverix.sportlinked.program.viewholder

import android.view.ViewGroup
import com.priverix.sportlinked.program.viewmodel.MatchDetailsBaseMyTeamModel
import com.priverix.sportlinked.util.viewholder.ViewHolder

abstract class MatchDetailsBaseMyTeamViewHolder<T : MatchDetailsBaseMyTeamModel>
constructor(parent: ViewGroup, layoutId: Int) : ViewHolder<T>(parent, layoutId)
