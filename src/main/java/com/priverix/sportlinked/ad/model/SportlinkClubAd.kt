/*
 * Loads one random sponsor image, for a team when a public team id is given and for the club
 * otherwise. Each path builds a sponsors service with a cached-or-refresh loading policy, runs the
 * request on the IO scheduler and delivers on the main thread. It then picks one sponsor at random
 * and emits that sponsor's image. When there is no sponsor, or the sponsor has no image, it emits
 * an Image built from two empty strings.
 */
package com.priverix.sportlinked.ad.model

import android.content.Context

import com.priverix.sportlinked.club.service.ClubSponsorsService
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.networking.HttpApiCallerFactory
import com.priverix.sportlinked.networking.LoadingPolicy
import com.priverix.sportlinked.team.service.TeamSponsorsService

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Shows an advertisement from a club
 */
class SportlinkClubAd @JvmOverloads constructor(val clubId: String, val publicTeamId: String? = null) : Ad {

    /**
     * Returns a single that emits a random sponsor image, or an empty image if none was found
     */
    fun image(context: Context): Single<Image> {
        // A non-null publicTeamId always wins, and the club id is used only when it is null.
        return publicTeamId?.let { imageForTeamSponsor(context, it) } ?: imageForClubSponsor(context, clubId)
    }

    fun imageForClubSponsor(context: Context, clubId: String): Single<Image> {
        return HttpApiCallerFactory
            .entity(context, LoadingPolicy.cachedOrRefresh())
            .create(ClubSponsorsService::class.java)
            .getClubSponsors(clubId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { clubSponsors ->
                val sponsor =
                    if (clubSponsors.categories.isEmpty()) {
                        null
                    } else {
                        // Only the first category is sampled, and any other categories are
                        // ignored.
                        val sponsors = clubSponsors.categories[0]
                        // Math.random() is in [0,1), so with 3 sponsors the product is below 3 and
                        // truncates to index 0, 1 or 2, never 3.
                        sponsors[(Math.random() * sponsors.size).toInt()]
                    }
                // A chosen sponsor whose image is null yields the same empty image as having no
                // sponsors.
                val image = sponsor?.image ?: Image("", "")
                Single.just(image)
            }
    }

    fun imageForTeamSponsor(context: Context, publicTeamId: String): Single<Image> {
        return HttpApiCallerFactory
            .entity(context, LoadingPolicy.cachedOrRefresh())
            .create(TeamSponsorsService::class.java)
            .getTeamSponsors(publicTeamId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { teamSponsors ->
                val sponsorList = teamSponsors.sponsorList
                val sponsor =
                    if (sponsorList.isEmpty()) {
                        null
                    } else {
                        // Same sampling as the club path: with 4 sponsors the index is 0 to 3.
                        sponsorList[(Math.random() * sponsorList.size).toInt()]
                    }
                val image = sponsor?.image ?: Image("", "")
                Single.just(image)
            }
    }
}
