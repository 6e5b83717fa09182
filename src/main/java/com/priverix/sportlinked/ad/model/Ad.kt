package com.priverix.sportlinked.ad.model

import java.io.Serializable

/**
 * An ad that can be shown in an AdViewHolder
 */
interface Ad : Serializable
