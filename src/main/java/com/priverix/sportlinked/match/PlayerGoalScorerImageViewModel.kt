/*
 * Adapts a player goal scorer for binary-store image loading: the person's photo, which may be
 * null, is the image to load, and a neutral player drawable is the fallback.
 */
package com.priverix.sportlinked.match

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.priverix.sportlinked.R
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel

class PlayerGoalScorerImageViewModel(
    private val playerGoalScorer: PlayerGoalScorer,
) : BinaryStoreImageViewModel {
    override fun getImage(): Image? =
        playerGoalScorer.person.photo

    override fun getDefaultImage(context: Context): Bitmap? {
        // Gives null if the drawable can't be resolved; otherwise it is drawn into a bitmap at its
        // intrinsic size.
        return ContextCompat.getDrawable(context, R.drawable.default_player_neutral)?.toBitmap()
    }

    /**
     * Always false, since this view model holds only the scorer and no scroll state.
     */
    override fun isScrolling(): Boolean {
        return false
    }

}
