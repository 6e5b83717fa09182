/*
 * Fills one goal-scorer row of a match event list from a shared detail layout, in one of three
 * modes. An own goal shows the other team's label and that team's logo, an unknown scorer shows a
 * neutral player picture, and a known player is filled through fillWith. Because rows are reused,
 * each mode sets the visibility of the views it relies on. fillWith makes the function and
 * shirt-number views visible again, since both other modes may have hidden them.
 */
package com.priverix.sportlinked.match.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ListItemDetailBinding
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.match.OwnGoalScorer
import com.priverix.sportlinked.match.viewmodel.GoalScorerViewModel
import com.priverix.sportlinked.person.viewholder.PersonViewHolder
import com.priverix.sportlinked.util.viewholder.ImageViewHolder
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel

class MatchEventGoalScorerViewHolder(val binding: ListItemDetailBinding) : PersonViewHolder<GoalScorerViewModel>(binding.getRoot())
{
	fun updateOwnGoalScorerUi(item: OwnGoalScorer)
	{
		binding.firstName.visibility = View.GONE
		binding.nameSeparator.visibility = View.GONE
		binding.lastName.setText(R.string.player_other_team)

		val function = binding.function
		function.setText(R.string.match_event_own_goal)

		val shirtNumber = binding.includeShirtNumber.shirtNumber
		shirtNumber.visibility = View.GONE

		// The image view model is built inline. getDefaultImage turns the club logo drawable into
		// a bitmap, or returns null if the drawable can't be resolved. getImage passes the scoring
		// team's logo, which may itself be null.
		val imageViewHolder = ImageViewHolder(binding.image)
		imageViewHolder.fillWith(object : BinaryStoreImageViewModel
		{
			override fun getDefaultImage(context: Context): Bitmap?
			{
				val drawable = ContextCompat.getDrawable(context, R.drawable.default_club_logo)
				return drawable?.toBitmap()
			}

			override fun getImage(): Image? = item.teamLogo

			override fun isScrolling(): Boolean = false
		})
	}

	fun updateUnknownGoalScorerUi()
	{
		binding.firstName.visibility = View.GONE
		binding.nameSeparator.visibility = View.GONE
		val function = binding.function
		function.visibility = View.GONE
		binding.lastName.setText(R.string.goal_scorer_unknown)

		val shirtNumber = binding.includeShirtNumber.shirtNumber
		shirtNumber.visibility = View.GONE

		binding.image.setImageDrawable(ContextCompat.getDrawable(binding.image.context, R.drawable.default_player_neutral))
	}

	override fun fillWith(goalScorerViewModel: GoalScorerViewModel)
	{
		super.fillWith(goalScorerViewModel)

		val function = binding.function
		function.visibility = View.VISIBLE
		val teamPersonFunction = goalScorerViewModel.teamPerson.teamPersonFunction
		var text = teamPersonFunction.functionDescription
		// The specific function is preferred and the role is the fallback. For example, a null
		// functionDescription with a non-null roleDescription shows the role. If both are null,
		// the TextView shows empty text.
		if (text == null) text = teamPersonFunction.roleDescription

		function.text = text

		val shirtNumber = binding.includeShirtNumber.shirtNumber
		val number = goalScorerViewModel.teamPerson.shirtNumber
		// The number badge is shown only when a number exists. For example, shirt number 7 is
		// shown as the text 7.
		if (number != null)
		{
			shirtNumber.visibility = View.VISIBLE
			shirtNumber.text = number.toString() + ""
		}
		else
		{
			shirtNumber.visibility = View.GONE
		}
	}
}
