/*
 * Declares a single callback for reloading ads on request.
 */
package com.priverix.sportlinked.util.fragments

interface AdsReloadable {
    fun reloadAds()
}
