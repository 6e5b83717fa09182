/*
 * Adapts a statistics person to the image-view-model contract: the person's stored photo is the
 * image, a neutral player drawable is the fallback, and scrolling is always reported as false.
 */
package com.priverix.sportlinked.user.viewholder

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.priverix.sportlinked.R
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.user.viewmodel.StatisticsPersonModel
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel

class PersonImageViewModel(private val model: StatisticsPersonModel)
    : BinaryStoreImageViewModel {

    override fun getDefaultImage(context: Context): Bitmap? {
        // Returns null when the drawable cannot be resolved; otherwise it is rendered into a new
        // bitmap.
        return ContextCompat.getDrawable(context, R.drawable.default_player_neutral)?.toBitmap()
    }

    override fun getImage(): Image? {
        return model.personStatistics.photo
    }

    /**
     * This constant false does not depend on the list's scroll state.
     */
    override fun isScrolling(): Boolean {
        return false
    }
}
