/*
 * Serializable marker interface with no members, which the task popup item models implement.
 */
package com.priverix.sportlinked.program.viewmodel

import java.io.Serializable

interface MyTeamTasksPopupBaseModel : Serializable
