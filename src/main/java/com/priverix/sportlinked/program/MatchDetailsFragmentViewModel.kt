/*
 * Holds one match for a details screen, plus viewer state that callers set after construction. The
 * home/away check is derived from that state.
 */
package com.priverix.sportlinked.program

import com.priverix.sportlinked.program.logic.ProgramItemMatch
import com.priverix.sportlinked.user.helper.UserChildPerspective
import com.priverix.sportlinked.util.viewmodel.BaseViewModel

class MatchDetailsFragmentViewModel(val match: ProgramItemMatch) : BaseViewModel() {
    var userChildPerspective: UserChildPerspective? = null
    var publicTeamId: String? = null
    var isTeamManager: Boolean = false

    /**
     * Recomputed on each read, so it follows later changes to publicTeamId. It is true only when
     * the home team's public id equals it.
     */
    val isHome: Boolean
        get() = match.match.homeTeam.publicTeamId == publicTeamId

}
