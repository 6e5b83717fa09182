/*
 * Wraps one user's competition data as an official list row model.
 */
package com.priverix.sportlinked.user.viewmodel

import com.priverix.sportlinked.user.logic.UserCompetitionData

data class OfficialModel(val userCompetitionData: UserCompetitionData) : OfficialBaseHolderModel()
