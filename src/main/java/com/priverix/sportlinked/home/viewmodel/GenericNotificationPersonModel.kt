/*
 * Holds a person's name, optional subtitle and optional image for display.
 */
package com.priverix.sportlinked.home.viewmodel

import com.priverix.sportlinked.image.logic.Image

data class GenericNotificationPersonModel(
    val personName: String,
    val subTitle: String?,
    val personImage: Image?
)
