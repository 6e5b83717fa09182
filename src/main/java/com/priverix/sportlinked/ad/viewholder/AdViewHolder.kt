/*
 * Shows an ad in a list item through AdvertisingContext and falls back to another ad when filling
 * fails. fill hides all three ad slots, makes the item visible and delegates the work. If the
 * error is an AdErrorWithAlternative, fill recursively fills with the alternative ad. Otherwise it
 * hides the item and passes the error on. fillWith and fillWithNoReload subscribe to fill and
 * record the outcome in hasLoadedAd.
 */
package com.priverix.sportlinked.ad.viewholder

import android.view.View
import android.view.ViewGroup

import com.priverix.sportlinked.R
import com.priverix.sportlinked.ad.AdvertisingContext
import com.priverix.sportlinked.ad.model.Ad
import com.priverix.sportlinked.util.viewholder.ViewHolder

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdViewHolder(viewGroup: ViewGroup) : ViewHolder<Ad>(viewGroup, R.layout.list_item_ad) {

    /**
     * Resets every ad slot so a previous ad does not stay visible before the next one is filled.
     */
    fun clear() {
        itemView.findViewById<View>(R.id.webview).visibility = View.GONE
        itemView.findViewById<View>(R.id.sponsor).visibility = View.GONE
        itemView.findViewById<View>(R.id.google_mobile_ad_container)
            .visibility = View.GONE
    }

    /**
     * Any successful emission, even false for a null ad, sets this to true in the subscribers
     * below, and only an error sets it to false.
     */
    var hasLoadedAd = false

    @JvmOverloads
    fun fill(ad: Ad?, forceReload: Boolean = true): Single<Boolean> {
        // A null ad emits false without touching any view.
        ad ?: return Single.just(false)

        // Without forceReload the views are left as they are and true is emitted, so no ad is
        // requested.
        if (!forceReload) {
            return Single.just(true)
        }
        clear()
        itemView.visibility = View.VISIBLE
        return AdvertisingContext
            .fillWith(itemView, ad)
            .onErrorResumeNext { error ->
                ((error as? AdErrorWithAlternative)?.alternative)
                    ?.let { alternativeAd -> fill(alternativeAd) }
                    ?: Single
                        .error<Boolean>(error)
                        .apply { itemView.visibility = View.GONE }
            }
    }

    fun fillWithNoReload(ad: Ad?) {
        fill(ad, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hasLoadedAd = true }, { hasLoadedAd = false })
    }

    override fun fillWith(ad: Ad?) {
        fill(ad)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hasLoadedAd = true }, { hasLoadedAd = false })
    }

    companion object {
        @JvmStatic
        fun create(viewGroup: ViewGroup): AdViewHolder {
            // Existing children are removed first so the group holds only this holder's item view.
            viewGroup.removeAllViews()
            return AdViewHolder(viewGroup)
                .also { viewGroup.addView(it.itemView) }
        }
    }
}
