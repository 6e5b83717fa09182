/*
 * Binds one match report to a list row: it logs the card as shown, fills the title and body text,
 * then fills or hides the author header. The author's avatar goes through an ImageViewHolder, fed
 * by an inline BinaryStoreImageViewModel built on each bind.
 */
package com.priverix.sportlinked.match.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.priverix.sportlinked.R
import com.priverix.sportlinked.analytics.AnalyticsLogger
import com.priverix.sportlinked.databinding.ListItemMatchReportBinding
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.match.viewmodel.MatchReportsViewModel
import com.priverix.sportlinked.util.viewholder.ImageViewHolder
import com.priverix.sportlinked.util.viewholder.ViewHolder
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel

class MatchReportsViewHolder(val binding: ListItemMatchReportBinding): ViewHolder<MatchReportsViewModel>(binding.root) {
    override fun fillWith(matchReportsViewModel: MatchReportsViewModel) {
        val matchReport = matchReportsViewModel.matchReport;

        // This runs on every fillWith call, so each rebind of this holder logs another card show.
        AnalyticsLogger.logNewsFeedCardShow(matchReport.analyticsContentType, matchReport.analyticsContent)

        // Visibility is set on every bind rather than left to the layout default.
        binding.itemTitle.visibility = View.VISIBLE
        binding.itemTitle.text = matchReport.title
        binding.text.text = matchReport.text

        val includeHomeItemTitleBinding = binding.includeHomeItemTitle
        // With no author the header is hidden, so a recycled holder does not show the previous
        // report's author.
        matchReport.author?.let { author ->
            includeHomeItemTitleBinding.root.visibility = View.VISIBLE
            // In the header the type label is removed from layout. The time is made INVISIBLE, so
            // it still keeps its space.
            includeHomeItemTitleBinding.type.visibility = View.GONE
            includeHomeItemTitleBinding.time.visibility = View.INVISIBLE
            includeHomeItemTitleBinding.title.text = author.name
            // getDefaultImage returns the app icon as a bitmap, or null if the drawable cannot be
            // resolved.
            val imageViewModel = object : BinaryStoreImageViewModel {
                override fun getDefaultImage(context: Context): Bitmap? {
                    return ContextCompat.getDrawable(context, R.drawable.appicon)?.toBitmap()
                }

                override fun getImage(): Image? {
                    return author.image
                }

                // Returns false whatever the list's real scroll state is.
                override fun isScrolling(): Boolean {
                    return false
                }
            }
            val imageViewHolder = ImageViewHolder(includeHomeItemTitleBinding.image)
            imageViewHolder.fillWith(imageViewModel)
        } ?: run {
            includeHomeItemTitleBinding.root.visibility = View.GONE
        }
    }
}
