/*
 * Switch for sponsor features: SPONSOR_ATTENDANCE is on only when Config.isVoetbalnlApp() returns
 * true.
 */
package com.priverix.sportlinked.util

import com.priverix.sportlinked.constants.Config

enum class SponsorFeatureToggle {
    SPONSOR_ATTENDANCE;

    fun isEnabled(): Boolean {
        return isFeatureEnabled(this)
    }

    companion object {
        /**
         * The when has no else branch, so any new constant needs its own branch here to compile.
         */
        private fun isFeatureEnabled(sponsorFeatureToggle: SponsorFeatureToggle): Boolean {
            return when (sponsorFeatureToggle) {
                SPONSOR_ATTENDANCE -> Config.isVoetbalnlApp()
            }
        }
    }
}
