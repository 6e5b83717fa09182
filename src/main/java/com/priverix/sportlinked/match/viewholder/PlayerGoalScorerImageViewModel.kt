/*
 * Supplies a goal scorer's photo from the MatchResultTeamPerson, with the neutral player drawable
 * as the bitmap default.
 */
package com.priverix.sportlinked.match.viewholder

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.priverix.sportlinked.R
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.match.logic.MatchResultTeamPerson
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel

class PlayerGoalScorerImageViewModel(val person: MatchResultTeamPerson) : BinaryStoreImageViewModel
{
	override fun getDefaultImage(context: Context): Bitmap?
	{
		// Yields null if the drawable can't be resolved. Otherwise toBitmap draws it at its
		// intrinsic size.
		val drawable = ContextCompat.getDrawable(context, R.drawable.default_player_neutral)
		return drawable?.toBitmap()
	}

	override fun getImage(): Image? = person.photo

	// A fixed false, whatever the list's state.
	override fun isScrolling(): Boolean = false
}
