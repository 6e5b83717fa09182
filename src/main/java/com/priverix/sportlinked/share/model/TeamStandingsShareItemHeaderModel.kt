/*
 * Standings share row that carries only a header title.
 */
package com.priverix.sportlinked.share.model

data class TeamStandingsShareItemHeaderModel(val headerTitle: String) : TeamStandingsShareItemBaseModel()
