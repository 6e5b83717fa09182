/*
 * Fills a substitution row from a MatchEventPlayerViewModel, or as an unknown player. Both paths
 * make the substitute icon visible. The icon choice follows the model's runtime type or the
 * caller's flag, not this holder's class, so the same holder can draw either the incoming or the
 * outgoing icon.
 */
package com.priverix.sportlinked.match.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ListItemDetailBinding
import com.priverix.sportlinked.match.viewmodel.MatchEventPlayerInViewModel
import com.priverix.sportlinked.match.viewmodel.MatchEventPlayerViewModel
import com.priverix.sportlinked.person.viewholder.PersonViewHolder

class MatchEventPlayerInViewHolder(val binding: ListItemDetailBinding) : PersonViewHolder<MatchEventPlayerViewModel>(binding.root)
{
	/**
	 * A true isUnknownPlayerIn picks the incoming icon and false picks the outgoing one. The name
	 * parts, function and shirt number are hidden, and the photo is replaced by the neutral player
	 * drawable.
	 */
	fun updateUnknownPlayerUi(isUnknownPlayerIn: Boolean)
	{
		binding.firstName.visibility = View.GONE
		binding.nameSeparator.visibility = View.GONE
		binding.function.visibility = View.GONE
		binding.lastName.setText(R.string.player_out_unknown)

		val shirtNumber = binding.includeShirtNumber.shirtNumber
		shirtNumber.visibility = View.GONE

		binding.image.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.default_player_neutral))

		val imageSubstitute = binding.imageSubstitute
		imageSubstitute.visibility = View.VISIBLE
		val imageRes = if (isUnknownPlayerIn) R.drawable.ic_substitute_in else R.drawable.ic_substitute_out
		imageSubstitute.setImageDrawable(ContextCompat.getDrawable(itemView.context, imageRes))
	}

	/**
	 * Function text comes from functionDescription, or from roleDescription when that is null. The
	 * shirt badge is shown only when a number exists. Both views are set visible again because
	 * updateUnknownPlayerUi hides them on a reused row.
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
		// A MatchEventPlayerInViewModel gets the incoming icon, and any other
		// MatchEventPlayerViewModel gets the outgoing one.
		val imageRes = if (matchEventPlayerViewModel is MatchEventPlayerInViewModel) R.drawable.ic_substitute_in else R.drawable.ic_substitute_out
		imageSubstitute.setImageDrawable(ContextCompat.getDrawable(itemView.context, imageRes))
	}
}
