/*
 * Popup item that lists several status rows for one task, plus an optional status.
 */
package com.priverix.sportlinked.program.viewmodel

data class SingleTaskMultiStatusModel(
    val statusInfoList: List<MyTeamTaskStatusInfo>,
    val status: String?
) : MyTeamTasksPopupBaseModel
