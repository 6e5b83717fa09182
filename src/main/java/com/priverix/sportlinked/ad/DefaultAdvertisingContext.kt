/*
 * Decides which club sponsor ad fills which screen slot and wraps it in cell models. Every adCells
 * method goes through adFor, which returns a SportlinkClubAd only when there is a club id and the
 * location is a club or team sponsor slot. fillWith later renders such an ad into a view through
 * SponsorAdViewHolder. Setup, consent and zone lookups complete at once or report nothing. The
 * class is open, so subclasses can override adFor and the rest.
 */
package com.priverix.sportlinked.ad

import android.content.Context
import android.view.View
import com.priverix.sportlinked.ad.model.Ad
import com.priverix.sportlinked.ad.model.AdCellModel
import com.priverix.sportlinked.ad.model.SportlinkClubAd
import com.priverix.sportlinked.ad.viewholder.SponsorAdViewHolder
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Default Implementation of IAdvertisingContext. It only provides club sponsor ads.
 */
open class DefaultAdvertisingContext : IAdvertisingContext {

    override fun adCellsFor(location: IAdvertisingContext.Location, clubId: String?, publicTeamId: String?): Array<AdCellModel> {
        val ad = adFor(location, clubId, publicTeamId)

        // Gives one cell (second argument 2, third true) when adFor found an ad, otherwise an
        // empty array.
        return ad?.let { arrayOf( AdCellModel( ad, 2, true) ) } ?: emptyArray()
    }

    override fun adCellsForClubInfoTab(clubId: String?, hasLocationSection: Boolean): Array<AdCellModel> {
        // CLUB_INFO hits the else branch of this class's adFor, so ad1 stays null unless a
        // subclass overrides adFor.
        val ad1 = adFor(IAdvertisingContext.Location.CLUB_INFO, null, null)
        val ad2 = adFor(IAdvertisingContext.Location.CLUB_INFO_SPONSOR, clubId, null)

        // ChapterIndex is either 1 or 2 depending on whether there is a location section above this insection/cell
        return mutableListOf<AdCellModel>().apply {
            ad1?.let { add( AdCellModel( it, 1, false ) ) }
            ad2?.let { add( AdCellModel( it, if (hasLocationSection) 2 else 1, false ) ) }
        }.toTypedArray()
    }

    /**
     * The club id passed is null, so this class's adFor returns null and the array is empty unless
     * overridden; otherwise, for example, 3 tasks give AdCellModel(ad, 3, false).
     */
    override fun adCellsForMatchMyTeamTab(numberOfTasks: Int): Array<AdCellModel> {
        val ad = adFor(IAdvertisingContext.Location.MATCH_DETAILS_PRESENCE, null, null)

        return mutableListOf<AdCellModel>().apply {
            ad?.let { add( AdCellModel( it, numberOfTasks, false ) ) }
        }.toTypedArray()
    }

    override fun adFor(location: IAdvertisingContext.Location, clubId: String?, publicTeamId: String?): Ad? {

        // Without a club there is no ad, whatever the location.
        if( clubId == null)
            return null

        return when (location) {
            IAdvertisingContext.Location.CLUB_EVENTDETAILS,
            IAdvertisingContext.Location.CLUB_INFO_SPONSOR,
            IAdvertisingContext.Location.TRAINING_DETAILS,
            IAdvertisingContext.Location.MATCH_RESULT_SUMMARY_CLUBSPONSOR,
            IAdvertisingContext.Location.VOLUNTEER_TASK_DETAILS,
            IAdvertisingContext.Location.TEAM_PLAYERS_CLUB_SPONSOR->                SportlinkClubAd(clubId)
            // The team sponsor ad also carries publicTeamId, which may itself be null.
            IAdvertisingContext.Location.TEAM_PLAYERS_SPONSOR->                     SportlinkClubAd(clubId, publicTeamId)
            else ->  null
        }

    }

    override fun fillWith(itemView: View, ad: Ad?): Single<Boolean> {
        // Only a SportlinkClubAd can be rendered; null or any other Ad type emits false without
        // touching the view.
        return if( ad is SportlinkClubAd)               SponsorAdViewHolder(itemView).fillWith(ad)
        else                                            Single.just(false)
    }

    override fun setupAds(context: Context): Completable {
        return Completable.complete()
    }

    override fun showConsentForm(context: Context): Single<Boolean> {
        return Single.just(false)
    }

    /**
     * Zone-based ads are not provided here: there are no cells and no ad for any zone.
     */
    override fun adCellsForZone(adZone: String): Array<AdCellModel> {
        return emptyArray()
    }

    override fun adForZone(adZone: String): Ad? {
        return null
    }
}
