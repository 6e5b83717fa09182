/*
 * Holds a consent entry's description text and its drawable resource.
 */
package com.priverix.sportlinked.user.viewmodel

import androidx.annotation.DrawableRes

data class UserConsentViewHolderModel(val description: String, @DrawableRes val imageResource: Int)
