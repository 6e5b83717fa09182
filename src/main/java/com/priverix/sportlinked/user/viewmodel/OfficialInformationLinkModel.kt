/*
 * Row model holding the icon, title, subtitle and url of one official information link.
 */
package com.priverix.sportlinked.user.viewmodel

import android.graphics.drawable.Drawable

data class OfficialInformationLinkModel(
        val icon: Drawable,
        val title: String,
        val subTitle: String,
        val url: String
) : OfficialBaseHolderModel()
