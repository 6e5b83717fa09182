/*
 * Pairs an ad with its list position and a visibility flag, plus a mutable loaded flag.
 */
package com.priverix.sportlinked.ad.model

import kotlin.jvm.JvmField

class AdCellModel @JvmOverloads constructor(val ad: Ad, val position: Int, val isForcedVisible: Boolean = true) {

    @JvmField var isLoaded: Boolean = false

}
