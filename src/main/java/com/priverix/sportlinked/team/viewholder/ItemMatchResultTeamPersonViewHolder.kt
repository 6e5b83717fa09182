/*
 * Binds a match-result model to a person row built from two bindings: the shared person layout and
 * a strip of action badges. The base ItemPersonViewHolder is constructed on the person layout's
 * root only. fillWith first lets the base class fill the common person fields. It then sets the
 * shirt number, motm and captain badges and the primary text. Last, for each of nine event badges
 * it copies visibility and counter text from the model, sets a fixed icon and applies a start
 * margin. The holder keeps no state beyond its two bindings, and every shown value comes from the
 * model.
 */
package com.priverix.sportlinked.team.viewholder

import android.view.View
import android.view.ViewGroup
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ActionsMatchResultBinding
import com.priverix.sportlinked.databinding.ItemPersonBinding
import com.priverix.sportlinked.person.viewholder.ItemPersonViewHolder
import com.priverix.sportlinked.team.viewmodel.ItemMatchResultTeamPersonModel

class ItemMatchResultTeamPersonViewHolder(
    private val itemPersonBinding: ItemPersonBinding,
    private val actionsMatchResultBinding: ActionsMatchResultBinding,
) : ItemPersonViewHolder<ItemMatchResultTeamPersonModel>(itemPersonBinding.root) {

    /**
     * Apply a start margin of 6 to a View.
     */
    private fun View.applyStartMargin() {
        // Layout margins are in pixels, so this is 6 px whatever the screen density.
        val marginValue = 6
        // The cast throws if layoutParams is null or is not a MarginLayoutParams, so the badge
        // roots must sit in a parent that supplies margin params.
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        // The existing params object is changed in place and no requestLayout is issued; the
        // margin applies when the view is next laid out.
        layoutParams.marginStart = marginValue
    }

    override fun fillWith(model: ItemMatchResultTeamPersonModel) {
        // This runs first, so anything the base class writes to a view that is also set below is
        // overwritten by this method.
        super.fillWith(model)

        // Visibility values arrive ready from the model; the holder makes no show or hide decision
        // itself.
        itemPersonBinding.includeBadgeShirtNumber.root.visibility = model.shirtNumberVisibility
        itemPersonBinding.includeBadgeShirtNumber.textBadge.text = model.shirtNumberText

        itemPersonBinding.includeBadgeIconTopRight.root.visibility = model.motmVisibility
        // Each badge icon is a fixed resource, set on every bind whether or not the badge is
        // visible.
        itemPersonBinding.includeBadgeIconTopRight.imageBadgeIcon.setImageResource(R.drawable.ic_matchcup)

        itemPersonBinding.includeBadgeIconBottomRight.root.visibility = model.captainVisibility
        itemPersonBinding.includeBadgeIconBottomRight.imageBadgeIcon.setImageResource(R.drawable.ic_captain)

        itemPersonBinding.textPrimary.text = model.textPrimaryLabel

        // Every action badge follows the same four steps: visibility, icon, counter text, start
        // margin. A new event type needs a matching include in the actions layout and matching
        // fields on the model.
        actionsMatchResultBinding.includeFaults.root.visibility = model.faultsVisibility
        actionsMatchResultBinding.includeFaults.imageBadgeVertical.setImageResource(R.drawable.ic_eventfault)
        actionsMatchResultBinding.includeFaults.textBadgeVertical.text = model.faultsCounterText
        // The margin is a fixed value, so reapplying it on each bind of a recycled row gives the
        // same result.
        actionsMatchResultBinding.includeFaults.root.applyStartMargin()

        actionsMatchResultBinding.includeGoals.root.visibility = model.goalVisibility
        actionsMatchResultBinding.includeGoals.imageBadgeVertical.setImageResource(R.drawable.ic_ball)
        actionsMatchResultBinding.includeGoals.textBadgeVertical.text = model.goalCounterText
        actionsMatchResultBinding.includeGoals.root.applyStartMargin()

        // The three-pointer badge gets its own counter, separate from the goal counter above.
        actionsMatchResultBinding.includeThreePointer.root.visibility = model.threePointerVisibility
        actionsMatchResultBinding.includeThreePointer.imageBadgeVertical.setImageResource(R.drawable.ic_ball_3p)
        actionsMatchResultBinding.includeThreePointer.textBadgeVertical.text = model.threePointerCounterText
        actionsMatchResultBinding.includeThreePointer.root.applyStartMargin()

        actionsMatchResultBinding.includeRedCard.root.visibility = model.redVisibility
        actionsMatchResultBinding.includeRedCard.imageBadgeVertical.setImageResource(R.drawable.ic_eventredcard)
        actionsMatchResultBinding.includeRedCard.textBadgeVertical.text = model.redCounterText
        actionsMatchResultBinding.includeRedCard.root.applyStartMargin()

        actionsMatchResultBinding.includeYellowCard.root.visibility = model.yellowVisibility
        actionsMatchResultBinding.includeYellowCard.imageBadgeVertical.setImageResource(R.drawable.ic_eventyellowcard)
        actionsMatchResultBinding.includeYellowCard.textBadgeVertical.text = model.yellowCounterText
        actionsMatchResultBinding.includeYellowCard.root.applyStartMargin()

        // The yellow captain card has its own include, visibility flag and counter, separate from
        // the plain yellow card.
        actionsMatchResultBinding.includeYellowCaptainCard.root.visibility = model.yellowCaptainVisibility
        actionsMatchResultBinding.includeYellowCaptainCard.imageBadgeVertical.setImageResource(R.drawable.ic_eventyellowcaptaincard)
        actionsMatchResultBinding.includeYellowCaptainCard.textBadgeVertical.text = model.yellowCaptainCounterText
        actionsMatchResultBinding.includeYellowCaptainCard.root.applyStartMargin()

        actionsMatchResultBinding.includeGreenCard.root.visibility = model.greenVisibility
        actionsMatchResultBinding.includeGreenCard.imageBadgeVertical.setImageResource(R.drawable.ic_eventgreencard)
        actionsMatchResultBinding.includeGreenCard.textBadgeVertical.text = model.greenCounterText
        actionsMatchResultBinding.includeGreenCard.root.applyStartMargin()

        // Substitution out and in are two separate badges, each with its own visibility and
        // counter.
        actionsMatchResultBinding.includeSubstituteOut.root.visibility = model.substituteOutVisibility
        actionsMatchResultBinding.includeSubstituteOut.imageBadgeVertical.setImageResource(R.drawable.ic_substituteoutsingle)
        actionsMatchResultBinding.includeSubstituteOut.textBadgeVertical.text = model.substituteOutCounterText
        actionsMatchResultBinding.includeSubstituteOut.root.applyStartMargin()

        actionsMatchResultBinding.includeSubstituteIn.root.visibility = model.substituteInVisibility
        actionsMatchResultBinding.includeSubstituteIn.imageBadgeVertical.setImageResource(R.drawable.ic_substituteinsingle)
        actionsMatchResultBinding.includeSubstituteIn.textBadgeVertical.text = model.substituteInCounterText
        // The margin is applied to hidden badges as well, so it is already in place if a later
        // bind makes them visible.
        actionsMatchResultBinding.includeSubstituteIn.root.applyStartMargin()
    }
}
