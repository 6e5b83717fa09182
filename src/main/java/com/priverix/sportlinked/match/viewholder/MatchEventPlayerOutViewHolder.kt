/*
 * Fills a substitution row for the player leaving, either from a MatchEventPlayerViewModel or as
 * an unknown player. Unlike the incoming holder, both paths here draw the outgoing substitute icon
 * whatever the model's subtype. Drawables are resolved through the image view's context.
 */
package com.priverix.sportlinked.match.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ListItemDetailBinding
import com.priverix.sportlinked.match.viewmodel.MatchEventPlayerViewModel
import com.priverix.sportlinked.person.viewholder.PersonViewHolder

class MatchEventPlayerOutViewHolder(val binding: ListItemDetailBinding) : PersonViewHolder<MatchEventPlayerViewModel>(binding.root)
{
	/**
	 * Hides the first name, separator, function and shirt number. The unknown-player text goes
	 * into the last name, and a neutral picture takes the place of a photo.
	 */
	fun updateUnknownPlayerUi()
	{
		binding.firstName.visibility = View.GONE
		binding.nameSeparator.visibility = View.GONE
		binding.function.visibility = View.GONE
		binding.lastName.setText(R.string.player_out_unknown)

		val shirtNumber = binding.includeShirtNumber.shirtNumber
		shirtNumber.visibility = View.GONE

		binding.image.setImageDrawable(ContextCompat.getDrawable(binding.image.context, R.drawable.default_player_neutral))

		val imageSubstitute = binding.imageSubstitute
		imageSubstitute.visibility = View.VISIBLE
		imageSubstitute.setImageDrawable(ContextCompat.getDrawable(binding.image.context, R.drawable.ic_substitute_out))
	}

	/**
	 * Restores the function and shirt-number views that updateUnknownPlayerUi hides. The function
	 * is filled from functionDescription, or from roleDescription when that is null. A null shirt
	 * number keeps the badge hidden, while 10 is shown as 10.
	 */
	override fun fillWith(matchEventPlayerViewModel: MatchEventPlayerViewModel)
	{
		super.fillWith(matchEventPlayerViewModel)

		val function = binding.function
		function.visibility = View.VISIBLE
		val teamPersonFunction = matchEventPlayerViewModel.teamPerson.teamPersonFunction
		var text = teamPersonFunction.functionDescription
		if (text == null) text = teamPersonFunction.roleDescription

		function.text = text

		val shirtNumber = binding.includeShirtNumber.shirtNumber
		val number = matchEventPlayerViewModel.teamPerson.shirtNumber
		if (number != null)
		{
			shirtNumber.visibility = View.VISIBLE
			shirtNumber.text = number.toString() + ""
		}
		else
		{
			shirtNumber.visibility = View.GONE
		}

		val imageSubstitute = binding.imageSubstitute
		imageSubstitute.visibility = View.VISIBLE
		imageSubstitute.setImageDrawable(ContextCompat.getDrawable(binding.image.context, R.drawable.ic_substitute_out))
	}
}
