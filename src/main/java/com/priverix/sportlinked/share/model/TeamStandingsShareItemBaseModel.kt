/*
 * Sealed, Serializable root type shared by the standings share row models.
 */
package com.priverix.sportlinked.share.model

import java.io.Serializable

sealed class TeamStandingsShareItemBaseModel : Serializable
