package com.priverix.sportlinked.ad

/**
 * The concrete advertising context used by the app.
 */

object AdvertisingContext : DefaultAdvertisingContext()
