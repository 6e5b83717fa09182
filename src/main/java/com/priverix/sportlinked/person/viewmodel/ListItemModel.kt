/*
 * Holds a row's three text labels. The primary label defaults to empty, and the others default to
 * null, which the view holder treats as hidden.
 */
package com.priverix.sportlinked.person.viewmodel

import com.priverix.sportlinked.favorites.viewmodel.FavoritableViewModel

import java.io.Serializable

open class ListItemModel : Serializable, FavoritableViewModel {
    var textPrimaryLabel: String = ""
    var textSecondaryLabel: String? = null
    var textTertiaryLabel: String? = null
}
