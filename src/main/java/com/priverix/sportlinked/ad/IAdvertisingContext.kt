/*
 * Contract for supplying ads to screens. Callers ask by a Location or by a zone string and get ads
 * wrapped as AdCellModel arrays for insertion into lists. fillWith renders a single ad into a
 * view. setupAds and showConsentForm cover initialization and the consent prompt.
 */
package com.priverix.sportlinked.ad

import android.content.Context
import android.view.View
import com.priverix.sportlinked.ad.model.Ad
import com.priverix.sportlinked.ad.model.AdCellModel
import io.reactivex.Completable
import io.reactivex.Single

interface IAdvertisingContext {

    /**
     * Screen slots where an ad may appear; each implementation decides which of them get one.
     */
    enum class Location {
        HOME,
        STANDINGS,
        CLUB_EVENTDETAILS,
        CLUB_PROGRAM,
        CLUB_INFO,
        CLUB_INFO_SPONSOR,
        CLUB_RESULTS,
        TRAINING_DETAILS,
        POST_LOGIN_INTERSTITIAL,
        MATCH_RESULT_SUMMARY,
        MATCH_RESULT_SUMMARY_CLUBSPONSOR,
        VOLUNTEER_TASK_DETAILS,
        USER_RESULTS,
        USER_PROGRAM,
        TEAM_RESULTS,
        TEAM_PLAYERS,
        TEAM_PLAYERS_SPONSOR,
        TEAM_PLAYERS_CLUB_SPONSOR,
        TEAM_PROGRAM,
        TEAM_STANDINGS,
        MATCH_DETAILS_OFFICIALS,
        MATCH_DETAILS_TRANSPORT,
        MATCH_DETAILS_LOCATION,
        MATCH_DETAILS_PRESENCE,
        MEDIA
    }

    /**
     * Default null ids let callers omit them; DefaultAdvertisingContext returns no ad without a
     * club id.
     */
    fun adCellsFor(location: Location, clubId: String? = null, publicTeamId: String? = null): Array<AdCellModel>
    fun adFor(location: Location, clubId: String? = null, publicTeamId: String? = null): Ad?
    fun adCellsForClubInfoTab(clubId: String?, hasLocationSection: Boolean): Array<AdCellModel>
    fun adCellsForMatchMyTeamTab(numberOfTasks: Int): Array<AdCellModel>

    fun adCellsForZone(adZone: String): Array<AdCellModel>
    fun adForZone(adZone: String): Ad?

    fun fillWith(itemView: View, ad: Ad?): Single<Boolean>
    fun setupAds(context: Context): Completable
    fun showConsentForm(context: Context): Single<Boolean>
}
