/*
 * Supplies the image for a match player: the wrapped person's photo, with a neutral player
 * drawable as the fallback bitmap. Sizing, scale type, tag, loading task and view model are all
 * handed to the shared default helpers, which each receive this instance.
 */
package com.priverix.sportlinked.match

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.priverix.sportlinked.R
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.match.logic.MatchResultTeamPerson
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel
import io.reactivex.Observable
import unnamed.BinaryStoreImageDefaults
import unnamed.ImageViewModelDefaults

class PlayerInImageViewModel(val person: MatchResultTeamPerson) : BinaryStoreImageViewModel {
    /**
     * Returns null when the drawable cannot be resolved, because the safe call then skips the
     * bitmap conversion.
     */
    override fun getDefaultImage(context: Context): Bitmap? {
        return ContextCompat.getDrawable(context, R.drawable.default_player_neutral)?.toBitmap()
    }

    override fun getHeight(): Int? = BinaryStoreImageDefaults.height(this)
    /**
     * The photo is the only value read from the person, and it may be null.
     */
    override fun getImage(): Image? = person.photo
    override fun getImageTask(context: Context?, flag: Boolean): Observable<Bitmap> = BinaryStoreImageDefaults.imageTask(this, context, flag)
    override fun getScaleType(): BinaryStoreImageViewModel.ScaleType = BinaryStoreImageDefaults.scaleType(this)
    override fun getTag(): Any? = BinaryStoreImageDefaults.tag(this)
    override fun getViewModel(context: Context?): Observable<Bitmap> = ImageViewModelDefaults.viewModel(this, context)
    override fun getWidth(): Int? = BinaryStoreImageDefaults.width(this)
    override fun shortCircuitEnabled(): Boolean = ImageViewModelDefaults.shortCircuit(this)
    /**
     * Always false, so this model never reports that its view is scrolling.
     */
    override fun isScrolling(): Boolean = false
}
