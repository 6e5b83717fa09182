/*
 * Turns a NewsItem into a flat home-list model with a single factory call. The display strings and
 * the news-type bitmap are worked out in advance from the context's resources. Whether the news
 * type is internal decides which text fills the title and which fills the header.
 */
package com.priverix.sportlinked.club.viewholder

import android.content.Context
import android.graphics.Bitmap
import com.priverix.sportlinked.R
import com.priverix.sportlinked.home.viewmodel.HomeItemViewModel
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.news.logic.NewsItem
import com.priverix.sportlinked.util.DateUtil
import com.priverix.sportlinked.util.Util

data class InternalNewsItemHolderModel(
    val publicNewsItemId: String,
    val clubLogoImage: Image?,
    val title: String?,
    val subTitle: String,
    val newsTypeImage: Bitmap,
    val isMediaImageVisible: Boolean,
    val mediaImage: Image?,
    val newsHeaderTitle: String,
    val newsText: String,
    val isNewsTypeInternal: Boolean,
    val analyticsContent: String,
    val analyticsContentType: String
) : HomeItemViewModel {
    companion object {
        @JvmStatic
        fun createInternalNewsItemHolderModel(context: Context, newsItem: NewsItem): InternalNewsItemHolderModel {
            val clubLogoImage = newsItem.author?.image
            // The subtitle is the short time string followed by either the sticky suffix or the
            // empty string resource. For example, a sticky item gets the time string plus the
            // suffix.
            val time = DateUtil.toUnixTimestampFromServerTimestamp(newsItem.timestamp)
            val subTitle = (DateUtil.getShortTimeString(time)
                    + if (newsItem.sticky) context.getString(R.string.sticky_suffix) else context.getString(
                R.string.empty
            ))
            val newsTypeImage = Util.getBitmapResourceByIcName(
                context,
                newsItem.newsTypeIcon,
                "ic_news"
            )
            // This flag is true exactly when newsItem.image is non-null, so it always agrees with
            // the mediaImage argument passed below.
            val isMediaImageVisible = newsItem.image != null

            return InternalNewsItemHolderModel(
                newsItem.publicNewsItemId,
                clubLogoImage,
                if(newsItem.isNewsTypeInternal()) newsItem.title else newsItem.author?.name,
                subTitle,
                newsTypeImage!!,
                isMediaImageVisible,
                newsItem.image,
                if(newsItem.isNewsTypeInternal()) "" else newsItem.title ?: "",
                newsItem.text,
                newsItem.isNewsTypeInternal(),
                newsItem.analyticsContent,
                newsItem.analyticsContentType
            )
        }
    }
}
