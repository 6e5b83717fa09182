/*
 * Supplies the image for an own-goal row: the scoring team's logo from the OwnGoalScorer, with the
 * club logo drawable as the bitmap default.
 */
package com.priverix.sportlinked.match.viewholder

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.priverix.sportlinked.R
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.match.OwnGoalScorer
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel

class OwnGoalScorerImageViewModel(val scorer: OwnGoalScorer) : BinaryStoreImageViewModel
{
	// Returns null when the drawable can't be resolved. toBitmap renders the drawable at its
	// intrinsic size.
	override fun getDefaultImage(context: Context): Bitmap?
	{
		val drawable = ContextCompat.getDrawable(context, R.drawable.default_club_logo)
		return drawable?.toBitmap()
	}

	override fun getImage(): Image? = scorer.teamLogo

	// Always reports not scrolling.
	override fun isScrolling(): Boolean = false
}
