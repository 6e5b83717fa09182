/*
 * Binds an InternalNewsItemHolderModel into a news list row. It logs a card-show analytics event
 * for non-internal news, then fills the title block with the club logo, title, subtitle and type
 * icon. It then switches between the media image and the separator, and sets the header and body
 * text. Images go to ImageViewHolder through anonymous BinaryStoreImageViewModel adapters that
 * read from the model.
 */
package com.priverix.sportlinked.club.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View

import com.priverix.sportlinked.R
import com.priverix.sportlinked.analytics.AnalyticsLogger
import com.priverix.sportlinked.databinding.ListItemInternalNewsBinding
import com.priverix.sportlinked.home.viewholder.BaseHomeItemViewHolder
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.util.viewholder.ImageViewHolder
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel

class InternalNewsItemViewHolder(val binding: ListItemInternalNewsBinding) :
    BaseHomeItemViewHolder<InternalNewsItemHolderModel>(binding.root) {

    override fun fillWith(model: InternalNewsItemHolderModel) {
        // The event is logged on every bind of a non-internal item, so a recycled row that is
        // bound again logs again.
        if (!model.isNewsTypeInternal) {
            AnalyticsLogger.logNewsFeedCardShow(
                model.analyticsContentType,
                model.analyticsContent
            )
        }

        binding.includeListItemInternalNewsTitle.apply {
            imageLeftLogo.apply {
                // With no logo the view is hidden. Otherwise the logo is loaded, and
                // getDefaultImage decodes default_club_logo from resources each time it is asked
                // for.
                model.clubLogoImage?.let {
                    visibility = View.VISIBLE
                    ImageViewHolder(this).fillWith(object : BinaryStoreImageViewModel {
                        override fun getImage(): Image {
                            return model.clubLogoImage
                        }

                        override fun getDefaultImage(context: Context?): Bitmap? {
                            return BitmapFactory.decodeResource(
                                resources,
                                R.drawable.default_club_logo
                            )
                        }

                        override fun isScrolling(): Boolean = false
                    })
                } ?: run {
                    visibility = View.GONE
                }
            }
            textTitle.apply {
                // Only null hides the title; an empty string still leaves the view visible.
                visibility = if (model.title == null) View.GONE else View.VISIBLE
                text = model.title
            }
            textSubtitle.text = model.subTitle
            imageNewsType.setImageBitmap(model.newsTypeImage)
        }

        // The separator and the media frame are mutually exclusive: when isMediaImageVisible is
        // true the separator is gone and the frame and image show.
        binding.includeSeparator.root.visibility = if (model.isMediaImageVisible) View.GONE else View.VISIBLE
        binding.frameContainerMedia.visibility = if (model.isMediaImageVisible) View.VISIBLE else View.GONE
        binding.imageMedia.visibility = if (model.isMediaImageVisible) View.VISIBLE else View.GONE
        // The media image loads whenever mediaImage is non-null, regardless of
        // isMediaImageVisible, and null height and width leave the size unspecified.
        model.mediaImage?.let {
            ImageViewHolder(binding.imageMedia).fillWith(object : BinaryStoreImageViewModel {
                override fun getImage(): Image = it

                override fun getHeight(): Int? = null

                override fun getWidth(): Int? = null

                override fun isScrolling(): Boolean = false
            })
        }

        binding.textHeaderTitle.apply {
            // Unlike the title, the header is hidden on an empty string rather than on null.
            visibility = if (model.newsHeaderTitle.isEmpty()) View.GONE else View.VISIBLE
            text = model.newsHeaderTitle
        }
        binding.textDescription.apply {
            text = model.newsText
            // Internal news is cut to four lines and other news is unlimited; both branches set
            // maxLines on each bind.
            maxLines = if (model.isNewsTypeInternal) 4 else Int.MAX_VALUE
        }
    }
}
