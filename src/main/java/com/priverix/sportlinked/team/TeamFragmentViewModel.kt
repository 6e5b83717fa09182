/*
 * Holds the team that a team screen shows, plus an optional user-child perspective that starts as
 * null.
 */
package com.priverix.sportlinked.team

import com.priverix.sportlinked.team.logic.Team
import com.priverix.sportlinked.user.helper.UserChildPerspective
import com.priverix.sportlinked.util.viewmodel.BaseViewModel

class TeamFragmentViewModel(val team: Team) : BaseViewModel() {
    var userChildPerspective: UserChildPerspective? = null
}
