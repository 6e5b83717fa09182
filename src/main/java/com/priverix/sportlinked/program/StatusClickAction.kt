/*
 * Click callback that turns a chosen status for a person into a MatchTaskAssignment and hands it
 * to the dialog fragment's view model. The assignment takes its match and team ids from the
 * overview and its task id from the task info. The status is set after construction. Any (String,
 * String) -> Unit slot can take an instance.
 */
package com.priverix.sportlinked.program

import com.priverix.sportlinked.match.logic.MatchTaskAssignment
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview
import com.priverix.sportlinked.viewholder.HeaderViewHolder

class StatusClickAction(
    private val overview: MatchTeamTaskOverview,
    private val info: MatchTeamTaskOverview.TaskInfo,
    private val fragment: AssignTaskDialogFragment,
    private val holder: HeaderViewHolder
)
    : (String, String) -> Unit {

    /**
     * The first argument is the person id and the second is the status. Both are plain strings, so
     * swapping them would not be caught.
     */
    override fun invoke(personId: String, clickedStatus: String) {
        assignPersonStatus(personId, clickedStatus)
    }

    fun assignPersonStatus(personId: String, clickedStatus: String) {
        MatchTaskAssignment(
            overview.publicMatchId,
            overview.publicTeamId,
            personId,
            info.teamTaskId
        )
            .apply { status = clickedStatus }
            .also {
                // The holder's item view supplies the Context that the update call takes.
                fragment.viewModel.updateMatchTaskAssignment(holder.itemView.context, it)
            }
    }
}
