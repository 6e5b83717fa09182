/*
 * Sealed, serializable base for match event view-holder models.
 */
package com.priverix.sportlinked.match

import com.priverix.sportlinked.util.viewmodel.BaseViewModel
import java.io.Serializable

sealed class MatchEventViewHolderModel : BaseViewModel(), Serializable
