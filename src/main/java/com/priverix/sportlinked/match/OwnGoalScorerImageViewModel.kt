/*
 * Adapts an own-goal scorer for binary-store image loading: the team logo is the image to load,
 * and a club-logo drawable is the fallback.
 */
package com.priverix.sportlinked.match

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.priverix.sportlinked.R
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel

class OwnGoalScorerImageViewModel(
    private val ownGoalScorer: OwnGoalScorer,
) : BinaryStoreImageViewModel {
    override fun getImage(): Image? =
        ownGoalScorer.teamLogo

    /**
     * Gives null if the drawable can't be resolved; otherwise it is drawn into a bitmap at its
     * intrinsic size.
     */
    override fun getDefaultImage(context: Context): Bitmap? =
        ContextCompat.getDrawable(context, R.drawable.default_club_logo)?.toBitmap()

    override fun isScrolling(): Boolean = false

}
