/*
 * Holds the same image logic as PlayerInImageViewModel: it wraps a match player and exposes that
 * person's photo, with the neutral player drawable as the default. Dimensions, scale type, tag,
 * loading task and view model are taken from the default helpers, which receive this instance.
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

class PlayerOutImageViewModel(val person: MatchResultTeamPerson) : BinaryStoreImageViewModel {
    /**
     * Yields null when the drawable lookup fails, since no conversion to a bitmap happens.
     */
    override fun getDefaultImage(context: Context): Bitmap? {
        return ContextCompat.getDrawable(context, R.drawable.default_player_neutral)?.toBitmap()
    }

    override fun getHeight(): Int? = BinaryStoreImageDefaults.height(this)
    /**
     * Nullable, taken directly from the person.
     */
    override fun getImage(): Image? = person.photo
    override fun getImageTask(context: Context?, flag: Boolean): Observable<Bitmap> = BinaryStoreImageDefaults.imageTask(this, context, flag)
    override fun getScaleType(): BinaryStoreImageViewModel.ScaleType = BinaryStoreImageDefaults.scaleType(this)
    override fun getTag(): Any? = BinaryStoreImageDefaults.tag(this)
    override fun getViewModel(context: Context?): Observable<Bitmap> = ImageViewModelDefaults.viewModel(this, context)
    override fun getWidth(): Int? = BinaryStoreImageDefaults.width(this)
    override fun shortCircuitEnabled(): Boolean = ImageViewModelDefaults.shortCircuit(this)
    /**
     * Fixed at false, whatever the state of the list showing it.
     */
    override fun isScrolling(): Boolean = false
}
