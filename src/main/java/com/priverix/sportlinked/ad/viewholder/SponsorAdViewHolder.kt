/*
 * Shows a club or team sponsor image inside an ad item view. fillWith asks the ad for its image
 * and turns any load error into an empty image. It then either hides the sponsor view and header
 * or shows the image through showImage. Finally it emits whether both image fields are non-empty.
 */
package com.priverix.sportlinked.ad.viewholder

import android.view.View

import com.priverix.sportlinked.R
import com.priverix.sportlinked.ad.model.SportlinkClubAd
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.util.viewholder.ImageViewHolder
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel

import io.reactivex.Single

class SponsorAdViewHolder(val itemView: View) {

    fun showImage(image: Image) {
        itemView.visibility = View.VISIBLE
        itemView.findViewById<View>(R.id.sponsor).visibility = View.VISIBLE

        // The header is looked up from the root view and may be absent, hence the safe call.
        itemView.rootView.findViewById<View>(R.id.ad_sponsor_header)?.visibility = View.VISIBLE

        ImageViewHolder(itemView.findViewById<View>(R.id.sponsor))
            .fillWith(object : BinaryStoreImageViewModel {
                override fun getImage(): Image = image
                // The image is requested at a fixed width of 120, with height left null.
                override fun getWidth(): Int? = 120
                override fun getHeight(): Int? = null
                override fun isScrolling(): Boolean = false
            })
    }

    fun fillWith(ad: SportlinkClubAd): Single<Boolean> {
        return ad
            .image(itemView.context)
            .onErrorReturnItem(Image("", ""))
            .doOnSuccess {
                // Only an image with both fields empty hides the sponsor. With just one empty
                // field the image is still shown, yet the map below emits false.
                if (it.bucket.isEmpty() && it.hash.isEmpty()) {
                    itemView.findViewById<View>(R.id.sponsor).visibility = View.GONE
                    itemView.rootView.findViewById<View>(R.id.ad_sponsor_header)?.visibility = View.GONE
                } else {
                    showImage(it)
                }
            }
            .map {
                it.bucket.isNotEmpty() && it.hash.isNotEmpty()
            }
    }
}
