/*
 * Runs an in-list form that records a new match event, either a goal or a substitution, and turns
 * the user's choices into a MatchEvent handed to the model's insert function. fillWith wires the
 * listeners on each bind. From then on the user's picks live in the private fields, which text
 * watchers, the public update callbacks and the reset helpers keep in step with the visible views.
 * Most changes end in updateSubmitButton, which reads those fields and the type toggle states to
 * enable or grey the add button. The click handlers sit in the companion object and take the
 * holder as a parameter, so they reach its private fields and binding directly.
 */
package com.priverix.sportlinked.match.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.priverix.sportlinked.R
import com.priverix.sportlinked.constants.MatchEventType
import com.priverix.sportlinked.databinding.MatchEventAddOffsetTimeBinding
import com.priverix.sportlinked.databinding.MatchEventAddWidgetBinding
import com.priverix.sportlinked.databinding.MatchEventGoalBinding
import com.priverix.sportlinked.databinding.MatchEventSelectedPlayerBinding
import com.priverix.sportlinked.databinding.MatchEventSubstitutionBinding
import com.priverix.sportlinked.databinding.MatchEventTypeSectionBinding
import com.priverix.sportlinked.home.NavigationActivity
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.match.AddMatchEventModel
import com.priverix.sportlinked.match.MatchEventPlayerInSubstitutionDialogFragment
import com.priverix.sportlinked.match.MatchEventPlayerOutSubstitutionDialogFragment
import com.priverix.sportlinked.match.MatchEventSelectGoalScorerDialogFragment
import com.priverix.sportlinked.match.MatchEventViewHolderModel
import com.priverix.sportlinked.match.MatchEventWidgetBottomSheet
import com.priverix.sportlinked.match.OwnGoalScorer
import com.priverix.sportlinked.match.PlayerGoalScorer
import com.priverix.sportlinked.match.PlayerInSubstitute
import com.priverix.sportlinked.match.PlayerOutSubstitute
import com.priverix.sportlinked.match.SelectedGoalScorer
import com.priverix.sportlinked.match.SelectedSubstitutePlayer
import com.priverix.sportlinked.match.UnknownGoalScorer
import com.priverix.sportlinked.match.UnknownSubstitutePlayerIn
import com.priverix.sportlinked.match.UnknownSubstitutePlayerOut
import com.priverix.sportlinked.match.logic.MatchEvent
import com.priverix.sportlinked.match.logic.MatchEventDetail
import com.priverix.sportlinked.match.logic.MatchPeriod
import com.priverix.sportlinked.match.logic.MatchPeriodExtension
import com.priverix.sportlinked.match.logic.MatchResultTeamPerson
import com.priverix.sportlinked.util.ui.buttons.ToggleBarSelectedState
import com.priverix.sportlinked.util.ui.buttons.ToggleButtonState
import com.priverix.sportlinked.util.viewholder.ImageViewHolder
import com.priverix.sportlinked.util.viewholder.ViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * binding is public so the companion handlers can walk its nested includes; bottomSheetBehavior is
 * read only by onCancelClick, to collapse the sheet.
 */
class MatchEventAddViewHolder(
    val binding: MatchEventAddWidgetBinding,
    private val bottomSheetBehavior: BottomSheetBehavior<MatchEventWidgetBottomSheet>
) :
    ViewHolder<MatchEventViewHolderModel>(binding.root) {
    /**
     * Minute typed in the goal time field, or null while the field is empty. A non-null value
     * alone is enough to enable the add button while the goal type is selected.
     */
    private var goalOffsetTime: Int? = null
    /**
     * Extra minutes for the goal, added to goalOffsetTime on submit. It is reset to null whenever
     * the main minute changes, so it never outlives the minute it was typed for.
     */
    private var goalExtraOffsetTime: Int? = null
    /**
     * Set only by updateGoalScorer and cleared by resetGoalSelection. A PlayerGoalScorer or
     * OwnGoalScorer enables the add button, but an UnknownGoalScorer does not count on its own.
     */
    private var selectedGoalScorer: SelectedGoalScorer? = null
    /**
     * Holds either PlayerOutSubstitute or UnknownSubstitutePlayerOut. Only the former yields a
     * personId when the event is built.
     */
    private var selectedPlayerOut: SelectedSubstitutePlayer? = null
    /**
     * Holds either PlayerInSubstitute or UnknownSubstitutePlayerIn. Only the former yields
     * otherPersonId when the event is built.
     */
    private var selectedPlayerIn: SelectedSubstitutePlayer? = null
    /**
     * Substitution counterpart of goalOffsetTime, kept separately so switching event type can
     * clear one section without touching the other.
     */
    private var substitutionOffsetTime: Int? = null
    private var substitutionExtraOffsetTime: Int? = null

    /**
     * Sets up every section in order: the type buttons, the goal team toggle and scorer picker,
     * the goal time fields, the substitution team toggle and player pickers, the substitution time
     * fields, and the footer. Each section starts in its picker state, with the selected-player
     * views hidden.
     */
    @SuppressLint("SwitchIntDef")
    override fun fillWith(viewModel: MatchEventViewHolderModel) {
        // Kotlin's as throws ClassCastException for any other model type, so this holder must only
        // be bound to an AddMatchEventModel.
        val addMatchEventModel = viewModel as AddMatchEventModel
        binding.includeMatchEventHeaderTitle.textMatchEventHeaderTitle.setText(R.string.add_match_events)
        // Event Type Section
        val includeMatchEventTypeSection = binding.includeMatchEventTypeSection
        // The lambda passes this holder and the type-section binding to the companion handler,
        // which switches the visible section and resets the other one.
        includeMatchEventTypeSection.buttonEventTypeGoal.setOnClickListener {
            onGoalTypeClick(
                this,
                includeMatchEventTypeSection,
                addMatchEventModel,
                it
            )
        }
        includeMatchEventTypeSection.buttonEventTypeSubstitution.setOnClickListener {
            onSubstitutionTypeClick(
                this,
                includeMatchEventTypeSection,
                addMatchEventModel,
                it
            )
        }
        // Both type buttons start unselected. The model flags decide whether a type can be picked
        // at all, and UNSELECTED_DISABLED keeps the button unusable.
        if (addMatchEventModel.isGoalEnabled) {
            binding.includeMatchEventTypeSection.buttonEventTypeGoal.setToggleButtonState(ToggleButtonState.UNSELECTED)
        } else {
            binding.includeMatchEventTypeSection.buttonEventTypeGoal.setToggleButtonState(ToggleButtonState.UNSELECTED_DISABLED)
        }
        if (addMatchEventModel.isSubstitutionEnabled) {
            binding.includeMatchEventTypeSection.buttonEventTypeSubstitution.setToggleButtonState(
                ToggleButtonState.UNSELECTED
            )
        } else {
            binding.includeMatchEventTypeSection.buttonEventTypeSubstitution.setToggleButtonState(
                ToggleButtonState.UNSELECTED_DISABLED
            )
        }
        // Goal Team Section
        val includeAddGoal = binding.includeAddGoal
        val toggleBarComponentGoalTeamsSection =
            includeAddGoal.toggleBarComponentGoalTeamsSection
        // Any change of goal team throws away the scorer and times picked for the previous team,
        // because the scorer list depends on the team. The scorer picker is then enabled from the
        // model's isPartOfHomeTeam or isPartOfAwayTeam flag, matching left to home and right to
        // away.
        toggleBarComponentGoalTeamsSection.setToggleBarSelectedStateListener {
            when (it) {
                ToggleBarSelectedState.LEFT_SELECTED, ToggleBarSelectedState.DISABLED_LEFT_SELECTED -> {
                    resetGoalSelection()
                    setGoalScorerEnabled(addMatchEventModel.isPartOfHomeTeam)
                }
                ToggleBarSelectedState.RIGHT_SELECTED, ToggleBarSelectedState.DISABLED_RIGHT_SELECTED -> {
                    resetGoalSelection()
                    setGoalScorerEnabled(addMatchEventModel.isPartOfAwayTeam)
                }
                else -> resetGoalSelection()
            }
            updateSubmitButton()
        }
        // The first argument picks the left side, and the second is true only when both teams are
        // enabled for goals. For example, if only the home team is enabled, the second argument is
        // false.
        toggleBarComponentGoalTeamsSection.setInitialToggleBarState(
            addMatchEventModel.isHomeTeamSelectedForGoal,
            addMatchEventModel.isHomeTeamEnabledForGoal && addMatchEventModel.isAwayTeamEnabledForGoal
        )
        // Goal Scorer
        val includeMatchEventGoal = includeAddGoal.includeMatchEventGoal
        // onGoalRootClick checks the enabled flag that setGoalScorerEnabled sets, so a click on a
        // disabled picker opens nothing.
        includeMatchEventGoal.root.setOnClickListener {
            onGoalRootClick(
                includeMatchEventGoal,
                this,
                addMatchEventModel,
                it
            )
        }
        // set up for add goal scorer view
        includeMatchEventGoal.includeMatchEventAddGoalScorer.rootMatchEventAddGoalScorer.visibility =
            View.VISIBLE
        // clear out the selected view
        includeMatchEventGoal.includeMatchEventSelectedGoalScorer.rootMatchEventSelectedPlayer.visibility =
            View.GONE
        // submit button
        updateSubmitButton()
        // Goal Offset Section
        val c = includeAddGoal.includeMatchEventTimeSelection.includeMatchEventAddOffsetTime
        // The extra-time field is enabled only when the current minute appears in
        // listTimeSelection. It is rechecked every time the main minute changes.
        setOffsetExtraTimeEnabled(c, addMatchEventModel.listTimeSelection.contains(goalOffsetTime))
        val editOffsetTime = c.editOffsetTime
        // Example: typing "45" stores 45, wipes any extra minutes, and enables the extra field if
        // listTimeSelection contains 45. Changing it to "46" when 46 is not listed disables and
        // clears that field again.
        editOffsetTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An empty field maps to null rather than 0, which keeps the submit check and the
                // period lookup treating it as "no time given".
                goalOffsetTime = if (s.toString().isNotEmpty()) s.toString().toInt() else null
                goalExtraOffsetTime = null
                // Clearing here runs the extra-time watcher below when the field has text, which
                // sets goalExtraOffsetTime to null again.
                c.editOffsetExtraTime.text.clear()
                setOffsetExtraTimeEnabled(
                    c,
                    addMatchEventModel.listTimeSelection.contains(goalOffsetTime)
                )
                updateSubmitButton()
            }
        })
        val editOffsetExtraTime = c.editOffsetExtraTime
        // This watcher only stores the value. Extra minutes play no part in enabling the add
        // button, so it does not call updateSubmitButton.
        editOffsetExtraTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Kept in step with the field so onAddEventClick can add it to the main minute.
                goalExtraOffsetTime = if (s.toString().isNotEmpty()) s.toString().toInt() else null
            }
        })
        // Substitution Team Section
        val includeSubstitution = binding.includeSubstitution
        val toggleBarComponentSubstitutionTeamsSection =
            includeSubstitution.toggleBarComponentSubstitutionTeamsSection
        // Left is preselected when the model's isPartOfHomeTeam flag is set, and the toggle is
        // fully enabled only when both isPartOf flags hold.
        val isSelectedLeft = addMatchEventModel.isPartOfHomeTeam
        val bothEnabled = addMatchEventModel.isPartOfHomeTeam && addMatchEventModel.isPartOfAwayTeam
        // Switching team clears the chosen players and time, since they belong to one team's
        // roster.
        toggleBarComponentSubstitutionTeamsSection.setToggleBarSelectedStateListener {
            resetSubstitutionSelection()
            updateSubmitButton()
        }
        toggleBarComponentSubstitutionTeamsSection.setInitialToggleBarState(
            isSelectedLeft,
            bothEnabled
        )
        // Player Out toggle
        val includeMatchEventSubstitutionPlayerOut =
            includeSubstitution.includeMatchEventSubstitutionPlayerOut
        // Both player pickers start in "choose" mode, with their selected-player views hidden.
        includeMatchEventSubstitutionPlayerOut.includeMatchEventSelectedPlayerOut.root.visibility =
            View.GONE
        includeMatchEventSubstitutionPlayerOut.includeMatchEventSelectPlayerOut.root.visibility =
            View.VISIBLE
        // The handler reads the team toggle at click time, so the dialog always matches the team
        // currently shown.
        includeMatchEventSubstitutionPlayerOut.root.setOnClickListener {
            onSubstitutionPlayerOutClick(
                includeSubstitution,
                this,
                addMatchEventModel,
                it
            )
        }
        // Player In toggle
        val includeMatchEventSubstitutionPlayerIn =
            includeSubstitution.includeMatchEventSubstitutionPlayerIn
        // Same start state as the player-out picker: the choose view is visible and the selected
        // view is hidden.
        includeMatchEventSubstitutionPlayerIn.includeMatchEventSelectedPlayerIn.root.visibility =
            View.GONE
        includeMatchEventSubstitutionPlayerIn.includeMatchEventSelectPlayerIn.root.visibility =
            View.VISIBLE
        includeMatchEventSubstitutionPlayerIn.root.setOnClickListener {
            onSubstitutionPlayerInClick(
                includeSubstitution,
                this,
                addMatchEventModel,
                it
            )
        }
        // Substitution Offset Section
        val includeMatchEventAddOffsetTime =
            includeSubstitution.includeMatchEventTimeSelection.includeMatchEventAddOffsetTime
        // Mirrors the goal time setup, but uses the substitution fields so each section keeps its
        // own minute.
        setOffsetExtraTimeEnabled(
            includeMatchEventAddOffsetTime,
            addMatchEventModel.listTimeSelection.contains(substitutionOffsetTime)
        )
        val editOffsetTime1 = includeMatchEventAddOffsetTime.editOffsetTime
        editOffsetTime1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty text becomes null. Any other text is parsed as an Int, and the extra field
                // is cleared and rechecked against listTimeSelection.
                substitutionOffsetTime =
                    if (s.toString().isNotEmpty()) s.toString().toInt() else null
                substitutionExtraOffsetTime = null
                includeMatchEventAddOffsetTime.editOffsetExtraTime.text.clear()
                setOffsetExtraTimeEnabled(
                    includeMatchEventAddOffsetTime,
                    addMatchEventModel.listTimeSelection.contains(
                        substitutionOffsetTime
                    )
                )
                // A typed minute alone can enable the add button while the substitution type is
                // selected.
                updateSubmitButton()
            }
        })
        val editOffsetExtraTime1 = includeMatchEventAddOffsetTime.editOffsetExtraTime
        // Like the goal extra-time watcher, this only records the value for onAddEventClick.
        editOffsetExtraTime1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                substitutionExtraOffsetTime =
                    if (s.toString().isNotEmpty()) s.toString().toInt() else null
            }
        })
        //Authorise the AddButton : action for clicks
        updateSubmitButton()
        // Footer Section
        val includeMatchEventFooterButtonCancelAdd = binding.includeMatchEventFooterButtonCancelAdd
        // buttonFooter1 cancels the form and buttonFooter2 submits it.
        includeMatchEventFooterButtonCancelAdd.buttonFooter1.setOnClickListener {
            onCancelClick(
                this,
                addMatchEventModel,
                it
            )
        }
        // The add button's enabled state comes from updateSubmitButton, so this listener only
        // fires once that check has passed.
        includeMatchEventFooterButtonCancelAdd.buttonFooter2.setOnClickListener {
            onAddEventClick(
                addMatchEventModel,
                this,
                it
            )
        }
    }

    /**
     * Returns the goal section to its blank state: no scorer, picker view shown, and both time
     * fields emptied. Called when the goal team changes, when the user switches to substitution,
     * and on cancel.
     */
    private fun resetGoalSelection() {
        selectedGoalScorer = null
        // goal scorer view selections
        val includeMatchEventGoal =
            binding.includeAddGoal.includeMatchEventGoal
        // goal Scorer add view
        includeMatchEventGoal.includeMatchEventAddGoalScorer.root.visibility =
            View.VISIBLE
        // clear out the selected view
        includeMatchEventGoal.includeMatchEventSelectedGoalScorer.root.visibility =
            View.GONE
        // goal Time Selection
        goalOffsetTime = null
        // Nulling the fields directly also covers the case where the edit texts are already empty
        // and their watchers have nothing to react to.
        goalExtraOffsetTime = null
        val includeMatchEventAddOffsetTime =
            binding.includeAddGoal.includeMatchEventTimeSelection.includeMatchEventAddOffsetTime
        // With text present, clearing runs the goal watchers from fillWith, which null the minutes
        // again, disable the extra field, and refresh the add button.
        includeMatchEventAddOffsetTime.editOffsetTime.text.clear()
        includeMatchEventAddOffsetTime.editOffsetExtraTime.text.clear()
    }

    /**
     * Returns the substitution section to its blank state: no players, both pickers in choose
     * mode, and both time fields emptied. Called when the substitution team changes, when the user
     * switches to goal, and on cancel.
     */
    private fun resetSubstitutionSelection() {
        selectedPlayerIn = null
        selectedPlayerOut = null
        // player in add view
        val includeMatchEventSubstitutionPlayerIn =
            binding.includeSubstitution.includeMatchEventSubstitutionPlayerIn
        // clear out the selected player in
        includeMatchEventSubstitutionPlayerIn.includeMatchEventSelectedPlayerIn.root.visibility =
            View.GONE
        // add selected view
        includeMatchEventSubstitutionPlayerIn.includeMatchEventSelectPlayerIn.root.visibility =
            View.VISIBLE
        // player out add view
        val includeMatchEventSubstitutionPlayerOut =
            binding.includeSubstitution.includeMatchEventSubstitutionPlayerOut
        // clear out the selected player out
        includeMatchEventSubstitutionPlayerOut.includeMatchEventSelectedPlayerOut.root.visibility =
            View.GONE
        // add selected view
        includeMatchEventSubstitutionPlayerOut.includeMatchEventSelectPlayerOut.root.visibility =
            View.VISIBLE
        // substitution Time Selection
        substitutionOffsetTime = null
        substitutionExtraOffsetTime = null
        val includeMatchEventAddOffsetTime =
            binding.includeSubstitution.includeMatchEventTimeSelection.includeMatchEventAddOffsetTime
        // As in resetGoalSelection, clearing a non-empty field also runs the substitution watchers
        // registered in fillWith.
        includeMatchEventAddOffsetTime.editOffsetTime.text.clear()
        includeMatchEventAddOffsetTime.editOffsetExtraTime.text.clear()
    }

    /**
     * Decides whether the add button can be pressed. Example: with goal selected, an
     * UnknownGoalScorer and no minute give false. Typing "12" makes goalOffsetTime 12 and the
     * result true. Any one of the listed conditions is enough.
     */
    private fun updateSubmitButton() {
        val isGoalTypeChosen =
            binding.includeMatchEventTypeSection.buttonEventTypeGoal.getToggleButtonState() == ToggleButtonState.SELECTED
        // Within the goal type, a known player, an own goal, or a typed minute each count. The
        // unknown scorer is deliberately absent from this list.
        val isGoalTypeSelected =
            (isGoalTypeChosen
                    && (selectedGoalScorer is PlayerGoalScorer
                    || selectedGoalScorer is OwnGoalScorer
                    || goalOffsetTime != null))
        // For a substitution, a known player in, a known player out, or a typed minute each count.
        val isSubstitutionTypeSelected =
            (binding.includeMatchEventTypeSection.buttonEventTypeSubstitution.getToggleButtonState() == ToggleButtonState.SELECTED
                    && (selectedPlayerIn is PlayerInSubstitute
                    || selectedPlayerOut is PlayerOutSubstitute
                    || substitutionOffsetTime != null))
        // The goal state wins whenever the goal button is selected. If neither type is selected,
        // the substitution check returns false and the button stays disabled.
        val enableSubmitButton = if (isGoalTypeChosen) isGoalTypeSelected else isSubstitutionTypeSelected
        val footerButton2 = binding.includeMatchEventFooterButtonCancelAdd.buttonFooter2
        footerButton2.isEnabled = enableSubmitButton
        if (enableSubmitButton) {
            footerButton2.applyPrimaryStyle()
        } else {
            footerButton2.applyGreyStyle()
        }
        // postInvalidate queues a redraw so the new style shows.
        footerButton2.postInvalidate()
    }

    /**
     * Besides enabling or dimming both scorer views to alpha 0.2, this also puts the section back
     * into picker mode by showing the add view and hiding the selected one.
     */
    private fun setGoalScorerEnabled(isEnabled: Boolean) {
        val includeMatchEventGoal =
            binding.includeAddGoal.includeMatchEventGoal
        // goal Scorer add view
        includeMatchEventGoal.includeMatchEventAddGoalScorer.root.visibility =
            View.VISIBLE
        includeMatchEventGoal.includeMatchEventAddGoalScorer.root.isEnabled = isEnabled
        includeMatchEventGoal.includeMatchEventAddGoalScorer.root.alpha =
            if (isEnabled) 1.0f else 0.2f
        // clear out the selected view
        includeMatchEventGoal.includeMatchEventSelectedGoalScorer.root.visibility =
            View.GONE
        includeMatchEventGoal.includeMatchEventSelectedGoalScorer.root.isEnabled = isEnabled
        includeMatchEventGoal.includeMatchEventSelectedGoalScorer.root.alpha =
            if (isEnabled) 1.0f else 0.2f
    }

    /**
     * The extra-time field is shown dimmed at 0.2 alpha when disabled, matching the scorer picker.
     */
    private fun setOffsetExtraTimeEnabled(
        offsetTimeBinding: MatchEventAddOffsetTimeBinding,
        isEnabledValue: Boolean
    ) {
        val editOffsetExtraTime = offsetTimeBinding.editOffsetExtraTime
        editOffsetExtraTime.isEnabled = isEnabledValue
        editOffsetExtraTime.alpha = if (isEnabledValue) 1.0f else 0.2f
    }

    /**
     * Shown when the typed minute falls in no match period. The message is filled with
     * MatchPeriodExtension.getOffsetValidEndTime for the same period list, and OK uses
     * dismissDialog as its click listener.
     */
    private fun showInvalidOffsetTimeDialog(periodList: List<MatchPeriod>) {
        val builder = AlertDialog.Builder(binding.root.context)
        builder.setTitle(R.string.validation_error_title)
            .setMessage(
                binding.root.context.getString(
                    R.string.offset_time_incorrect,
                    MatchPeriodExtension.getOffsetValidEndTime(periodList).toString()
                )
            )
            .setPositiveButton(R.string.ok, ::dismissDialog)
            .setCancelable(true)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The current player out is passed along with the player in, so the dialog knows both picks.
     * The context must be a NavigationActivity, or the cast throws.
     */
    private fun showPlayerInDialog(
        context: Context,
        addMatchEventModel: AddMatchEventModel,
        selectedPlayerOut: SelectedSubstitutePlayer?,
        selectedPlayerIn: SelectedSubstitutePlayer?,
        isHomeTeam: Boolean
    ) {
        // isHomeTeam carries the left/right toggle state computed by the click handler.
        val dialog = MatchEventPlayerInSubstitutionDialogFragment.newInstance(
            addMatchEventModel.publicMatchId,
            isHomeTeam,
            selectedPlayerOut,
            selectedPlayerIn
        )
        dialog.show(
            (context as NavigationActivity).supportFragmentManager,
            dialog.tag
        )
    }

    /**
     * Only the current player out is passed, to this dialog's newInstance.
     */
    private fun showPlayerOutDialog(
        context: Context,
        addMatchEventModel: AddMatchEventModel,
        selectedPlayerOut: SelectedSubstitutePlayer?,
        isHomeTeam: Boolean
    ) {
        val dialog = MatchEventPlayerOutSubstitutionDialogFragment.newInstance(
            addMatchEventModel.publicMatchId,
            isHomeTeam,
            selectedPlayerOut
        )
        dialog.show(
            (context as NavigationActivity).supportFragmentManager,
            dialog.tag
        )
    }

    /**
     * The holder's current selectedGoalScorer is passed so the dialog receives the existing pick.
     * ownGoalScorerImage is chosen by onGoalRootClick.
     */
    private fun showGoalScorerDialog(
        context: Context,
        addMatchEventModel: AddMatchEventModel,
        ownGoalScorerImage: Image?,
        selectedTeamIsHomeTeam: Boolean
    ) {
        val dialog = MatchEventSelectGoalScorerDialogFragment.newInstance(
            addMatchEventModel.publicMatchId,
            selectedTeamIsHomeTeam,
            selectedGoalScorer,
            ownGoalScorerImage
        )
        dialog.show(
            (context as NavigationActivity).supportFragmentManager,
            dialog.tag
        )
    }

    /**
     * Shows the event icon on a selected-player row. The tint is applied only when a colour is
     * given; a null colour leaves the ImageView's colour filter as it was.
     */
    private fun setEventIcon(
        matchEventSelectedPlayerBinding: MatchEventSelectedPlayerBinding,
        @DrawableRes imageResource: Int,
        @ColorRes tintColor: Int?
    ) {
        val iconImageView =
            matchEventSelectedPlayerBinding.includeMatchEventIcon.imageMatchEventIcon
        iconImageView.apply {
            visibility = View.VISIBLE
            setImageResource(imageResource)
            if (tintColor != null) {
                setColorFilter(
                    ContextCompat.getColor(context, tintColor),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Own goals have no person, so the shirt number is hidden and the row shows fixed strings
     * instead of a name. The image comes from the ownGoalScorer value.
     */
    private fun showOwnGoalScorer(ownGoalScorer: OwnGoalScorer) {
        val includeMatchEventGoal = binding.includeAddGoal.includeMatchEventGoal
        val includeMatchEventSelectedGoalScorer =
            includeMatchEventGoal.includeMatchEventSelectedGoalScorer
        // goal scorer add view
        includeMatchEventGoal.includeMatchEventAddGoalScorer.rootMatchEventAddGoalScorer.visibility =
            View.GONE
        // show the selected view
        includeMatchEventGoal.includeMatchEventSelectedGoalScorer.rootMatchEventSelectedPlayer.visibility =
            View.VISIBLE
        // A new ImageViewHolder wraps the existing image view for each call, so nothing is kept
        // between selections.
        ImageViewHolder(includeMatchEventSelectedGoalScorer.imagePlayer).fillWith(
            OwnGoalScorerImageViewModel(
                ownGoalScorer
            )
        )
        setShirtNumber(includeMatchEventSelectedGoalScorer, null)
        setEventIcon(includeMatchEventSelectedGoalScorer, R.drawable.ic_ball, R.color.primary)
        setPlayerNames(
            includeMatchEventSelectedGoalScorer,
            itemView.context.getString(R.string.player_other_team),
            itemView.context.getString(R.string.goal_scorer)
        )
        updateSubmitButton()
    }

    /**
     * Fills the selected-scorer row from the scorer's MatchResultTeamPerson. Callers must store
     * selectedGoalScorer first, because updateSubmitButton at the end reads it.
     */
    private fun showPlayerGoalScorer(playerGoalScorer: PlayerGoalScorer) {
        val includeMatchEventGoal = binding.includeAddGoal.includeMatchEventGoal
        val includeMatchEventSelectedGoalScorer =
            includeMatchEventGoal.includeMatchEventSelectedGoalScorer
        val person = playerGoalScorer.person

        // goal scorer add view
        includeMatchEventGoal.includeMatchEventAddGoalScorer.rootMatchEventAddGoalScorer.visibility =
            View.GONE
        // show the selected view
        includeMatchEventGoal.includeMatchEventSelectedGoalScorer.rootMatchEventSelectedPlayer.visibility =
            View.VISIBLE
        ImageViewHolder(includeMatchEventSelectedGoalScorer.imagePlayer).fillWith(
            PlayerGoalScorerImageViewModel(
                person
            )
        )
        // The shirt number is hidden when the person has none.
        setShirtNumber(includeMatchEventSelectedGoalScorer, person)
        setEventIcon(includeMatchEventSelectedGoalScorer, R.drawable.ic_ball, R.color.primary)
        setPlayerNames(
            includeMatchEventSelectedGoalScorer,
            person.getFullName(false),
            itemView.context.getString(R.string.goal_scorer)
        )
        // submit button
        updateSubmitButton()
    }

    /**
     * Swaps the player-in picker for a filled row. The name is built as firstName plus a space
     * plus lastName, unlike the goal row, which uses getFullName(false).
     */
    private fun showPlayerIn(selectedSubstitutePlayerIn: PlayerInSubstitute) {
        val player = selectedSubstitutePlayerIn.person

        // player in add view
        val includeMatchEventSubstitutionPlayerIn =
            binding.includeSubstitution.includeMatchEventSubstitutionPlayerIn
        // hide the add player in view
        includeMatchEventSubstitutionPlayerIn.includeMatchEventSelectPlayerIn.rootMatchEventPlayerIn.visibility =
            View.GONE
        // player in add view
        val includeMatchEventSelectedPlayerIn =
            includeMatchEventSubstitutionPlayerIn.includeMatchEventSelectedPlayerIn
        // show the selected player in
        val selectedPlayerInBinding = includeMatchEventSubstitutionPlayerIn
            .includeMatchEventSelectedPlayerIn.rootMatchEventSelectedPlayer
        // The selected view is made visible before it is filled, so its image and texts load into
        // a shown row.
        selectedPlayerInBinding.visibility = View.VISIBLE
        ImageViewHolder(includeMatchEventSelectedPlayerIn.imagePlayer).fillWith(
            PlayerInImageViewModel(player)
        )
        setShirtNumber(includeMatchEventSelectedPlayerIn, player)

        setPlayerNames(
            includeMatchEventSelectedPlayerIn,
            player.firstName + " " + player.lastName,
            itemView.context.getString(R.string.player_in)
        )
        // submit button
        updateSubmitButton()
        // The icon is set after the submit refresh. The order does not matter, since
        // updateSubmitButton reads only the fields and toggle states.
        setEventIcon(
            includeMatchEventSelectedPlayerIn,
            R.drawable.ic_substitute_in,
            null
        )
    }

    /**
     * Player-out counterpart of showPlayerIn, using the player_out label and the substitute-out
     * icon.
     */
    private fun showPlayerOut(selectedSubstitutePlayerOut: PlayerOutSubstitute) {
        val player = selectedSubstitutePlayerOut.person

        // player out add view
        val includeMatchEventSubstitutionPlayerOut =
            binding.includeSubstitution.includeMatchEventSubstitutionPlayerOut
        // hide the add player out view
        includeMatchEventSubstitutionPlayerOut.includeMatchEventSelectPlayerOut.rootMatchEventPlayerOut.visibility =
            View.GONE
        // player out add view
        val includeMatchEventSelectedPlayerOut =
            includeMatchEventSubstitutionPlayerOut.includeMatchEventSelectedPlayerOut
        // show the selected player out
        val selectedPlayerOutBinding = includeMatchEventSubstitutionPlayerOut
            .includeMatchEventSelectedPlayerOut.rootMatchEventSelectedPlayer
        // The selected view is made visible before it is filled, as in showPlayerIn.
        selectedPlayerOutBinding.visibility = View.VISIBLE
        ImageViewHolder(includeMatchEventSelectedPlayerOut.imagePlayer).fillWith(
            PlayerOutImageViewModel(player)
        )
        setShirtNumber(includeMatchEventSelectedPlayerOut, player)
        setPlayerNames(
            includeMatchEventSelectedPlayerOut,
            player.firstName + " " + player.lastName,
            itemView.context.getString(R.string.player_out)
        )
        // submit button
        updateSubmitButton()
        setEventIcon(
            includeMatchEventSelectedPlayerOut,
            R.drawable.ic_substitute_out,
            null
        )
    }

    /**
     * A null secondaryName hides the second line instead of leaving stale text from an earlier
     * pick visible.
     */
    private fun setPlayerNames(
        matchEventSelectedPlayerBinding: MatchEventSelectedPlayerBinding,
        playerName: String,
        secondaryName: String?
    ) {
        matchEventSelectedPlayerBinding.textPlayerName.text = playerName

        if (secondaryName != null) {
            matchEventSelectedPlayerBinding.textSecondaryName.apply {
                visibility = View.VISIBLE
                text = secondaryName
            }
        } else {
            matchEventSelectedPlayerBinding.textSecondaryName.visibility = View.GONE
        }
    }

    /**
     * Example: a person with shirtNumber 7 shows "7". A null person or a null shirtNumber hides
     * the view, so a reused row never keeps an old number.
     */
    private fun setShirtNumber(
        matchEventSelectedPlayerBinding: MatchEventSelectedPlayerBinding,
        matchResultTeamPerson: MatchResultTeamPerson?
    ) {
        matchResultTeamPerson?.let { person ->
            person.shirtNumber?.let {
                matchEventSelectedPlayerBinding.includeShirtNumber.shirtNumber.apply {
                    visibility = View.VISIBLE
                    text = it.toString()
                }
            } ?: kotlin.run {
                matchEventSelectedPlayerBinding.includeShirtNumber.shirtNumber.visibility =
                    View.GONE
            }
        } ?: kotlin.run {
            matchEventSelectedPlayerBinding.includeShirtNumber.shirtNumber.visibility = View.GONE
        }
    }

    /**
     * Shows a placeholder row with a neutral default image, the unknown-scorer label and no
     * secondary line. The add button still stays off unless a minute is typed.
     */
    private fun showUnknownGoalScorer() {
        val includeMatchEventGoal = binding.includeAddGoal.includeMatchEventGoal
        val includeMatchEventSelectedGoalScorer =
            includeMatchEventGoal.includeMatchEventSelectedGoalScorer

        // goal scorer add view
        includeMatchEventGoal.includeMatchEventAddGoalScorer.rootMatchEventAddGoalScorer.visibility =
            View.GONE
        // show the selected view
        includeMatchEventGoal.includeMatchEventSelectedGoalScorer.rootMatchEventSelectedPlayer.visibility =
            View.VISIBLE

        // set the image resource
        val defaultPlayerImage = includeMatchEventSelectedGoalScorer.imagePlayer
        // A fixed drawable is set directly, because there is no person or image model to load
        // from.
        defaultPlayerImage.setImageDrawable(
            ContextCompat.getDrawable(
                defaultPlayerImage.context,
                R.drawable.default_player_neutral
            )
        )
        setPlayerNames(
            includeMatchEventSelectedGoalScorer,
            itemView.context.getString(R.string.goal_scorer_unknown),
            null
        )
        setShirtNumber(includeMatchEventSelectedGoalScorer, null)
        setEventIcon(includeMatchEventSelectedGoalScorer, R.drawable.ic_ball, R.color.primary)

        // submit button
        updateSubmitButton()
    }

    /**
     * Placeholder row for an unknown incoming player: neutral image, substitute-in icon, no shirt
     * number and no secondary line.
     */
    private fun showUnknownPlayerIn() {
        // player in add view
        val includeMatchEventSubstitutionPlayerIn =
            binding.includeSubstitution.includeMatchEventSubstitutionPlayerIn
        // hide the add player in view
        includeMatchEventSubstitutionPlayerIn.includeMatchEventSelectPlayerIn.rootMatchEventPlayerIn.visibility =
            View.GONE
        // player in add view
        val includeMatchEventSelectedPlayerIn =
            includeMatchEventSubstitutionPlayerIn.includeMatchEventSelectedPlayerIn
        // show the selected player in
        includeMatchEventSubstitutionPlayerIn.includeMatchEventSelectedPlayerIn.rootMatchEventSelectedPlayer.visibility =
            View.VISIBLE

        // set the image resource
        val defaultPlayerImage = includeMatchEventSelectedPlayerIn.imagePlayer
        defaultPlayerImage.setImageDrawable(
            ContextCompat.getDrawable(
                defaultPlayerImage.context,
                R.drawable.default_player_neutral
            )
        )
        setShirtNumber(includeMatchEventSelectedPlayerIn, null)
        setEventIcon(
            includeMatchEventSelectedPlayerIn,
            R.drawable.ic_substitute_in,
            null
        )
        // This row's label comes from R.string.player_out_unknown.
        setPlayerNames(
            includeMatchEventSelectedPlayerIn,
            itemView.context.getString(R.string.player_out_unknown),
            null
        )
        // submit button
        updateSubmitButton()
    }

    /**
     * Placeholder row for an unknown outgoing player, built the same way with the substitute-out
     * icon.
     */
    private fun showUnknownPlayerOut() {
        // player out add view
        val includeMatchEventSubstitutionPlayerOut =
            binding.includeSubstitution.includeMatchEventSubstitutionPlayerOut
        // hide the add player out view
        includeMatchEventSubstitutionPlayerOut.includeMatchEventSelectPlayerOut.rootMatchEventPlayerOut.visibility =
            View.GONE
        // player out add view
        val includeMatchEventSelectedPlayerOut =
            includeMatchEventSubstitutionPlayerOut.includeMatchEventSelectedPlayerOut
        // show the selected player out
        includeMatchEventSubstitutionPlayerOut.includeMatchEventSelectedPlayerOut.rootMatchEventSelectedPlayer.visibility =
            View.VISIBLE

        // set the image resource
        val defaultPlayerImage = includeMatchEventSelectedPlayerOut.imagePlayer
        defaultPlayerImage.setImageDrawable(
            ContextCompat.getDrawable(
                defaultPlayerImage.context,
                R.drawable.default_player_neutral
            )
        )
        setShirtNumber(includeMatchEventSelectedPlayerOut, null)
        setEventIcon(
            includeMatchEventSelectedPlayerOut,
            R.drawable.ic_substitute_out,
            null
        )
        setPlayerNames(
            includeMatchEventSelectedPlayerOut,
            itemView.context.getString(R.string.player_out_unknown),
            null
        )
        // submit button
        updateSubmitButton()
    }

    /**
     * Entry point for a chosen scorer. The field is stored before the matching show method runs,
     * because each show method ends in updateSubmitButton, which reads it.
     */
    fun updateGoalScorer(selectedGoalScorer: SelectedGoalScorer) {
        this.selectedGoalScorer = selectedGoalScorer
        // The when lists three subtypes of SelectedGoalScorer. Any other value is stored but
        // leaves the views unchanged.
        when (selectedGoalScorer) {
            is PlayerGoalScorer -> showPlayerGoalScorer(selectedGoalScorer)
            is OwnGoalScorer -> showOwnGoalScorer(selectedGoalScorer)
            is UnknownGoalScorer -> showUnknownGoalScorer()
        }
    }

    /**
     * Routes a pick to the in or out slot by its type. Unknown variants are stored too, so they
     * take the slot, but they give no person id on submit.
     */
    fun updateSubstitutePlayer(selectedSubstitutePlayer: SelectedSubstitutePlayer) {
        when (selectedSubstitutePlayer) {
            is PlayerOutSubstitute -> {
                selectedPlayerOut = selectedSubstitutePlayer
                showPlayerOut(selectedSubstitutePlayer)
            }
            is PlayerInSubstitute -> {
                selectedPlayerIn = selectedSubstitutePlayer
                showPlayerIn(selectedSubstitutePlayer)
            }
            is UnknownSubstitutePlayerIn -> {
                selectedPlayerIn = selectedSubstitutePlayer
                showUnknownPlayerIn()
            }
            is UnknownSubstitutePlayerOut -> {
                selectedPlayerOut = selectedSubstitutePlayer
                showUnknownPlayerOut()
            }
        }
    }

    /**
     * Handlers live here as plain functions that receive the holder explicitly. Inside the class
     * they can still read its private fields and call its private methods.
     */
    companion object {

        /**
         * Matches the signature of DialogInterface.OnClickListener so it can be passed as a
         * function reference.
         */
        private fun dismissDialog(dialog: DialogInterface, dialogButton: Int) {
            dialog.dismiss()
        }

        /**
         * Opens the scorer dialog only while one of the scorer views is enabled. Left (home)
         * selected passes the away logo, so an own goal by the other team shows that team's logo;
         * right passes the home logo.
         */
        private fun onGoalRootClick(
            binding: MatchEventGoalBinding,
            viewHolder: MatchEventAddViewHolder,
            addMatchEventModel: AddMatchEventModel,
            view: View
        ) {
            if (binding.includeMatchEventAddGoalScorer.root.isEnabled ||
                binding.includeMatchEventSelectedGoalScorer.root.isEnabled
            ) {
                // Left counts as selected in both its enabled and its disabled state, so a locked
                // toggle still reports its side.
                val isLeftSelected =
                    viewHolder.binding.includeAddGoal.toggleBarComponentGoalTeamsSection.toggleBarSelectedState == ToggleBarSelectedState.LEFT_SELECTED || viewHolder.binding.includeAddGoal.toggleBarComponentGoalTeamsSection.toggleBarSelectedState == ToggleBarSelectedState.DISABLED_LEFT_SELECTED
                viewHolder.showGoalScorerDialog(
                    view.context,
                    addMatchEventModel,
                    if (isLeftSelected) addMatchEventModel.awayTeamLogo else addMatchEventModel.homeTeamLogo,
                    isLeftSelected
                )
            }
        }

        /**
         * Reads the substitution toggle at click time. Left, whether enabled or disabled, is sent
         * as isHomeTeam true.
         */
        private fun onSubstitutionPlayerOutClick(
            binding: MatchEventSubstitutionBinding,
            viewHolder: MatchEventAddViewHolder,
            addMatchEventModel: AddMatchEventModel,
            view: View
        ) {
            val isLeftSelected =
                binding.toggleBarComponentSubstitutionTeamsSection.toggleBarSelectedState == ToggleBarSelectedState.LEFT_SELECTED || binding.toggleBarComponentSubstitutionTeamsSection.toggleBarSelectedState == ToggleBarSelectedState.DISABLED_LEFT_SELECTED
            // player out add view
            viewHolder.showPlayerOutDialog(
                view.context,
                addMatchEventModel,
                viewHolder.selectedPlayerOut,
                isLeftSelected
            )
        }

        /**
         * The player-in dialog receives both current picks, so it can take the outgoing player
         * into account.
         */
        private fun onSubstitutionPlayerInClick(
            binding: MatchEventSubstitutionBinding,
            viewHolder: MatchEventAddViewHolder,
            addMatchEventModel: AddMatchEventModel,
            view: View
        ) {
            val isLeftSelected =
                binding.toggleBarComponentSubstitutionTeamsSection.toggleBarSelectedState == ToggleBarSelectedState.LEFT_SELECTED || binding.toggleBarComponentSubstitutionTeamsSection.toggleBarSelectedState == ToggleBarSelectedState.DISABLED_LEFT_SELECTED
            // player in add view
            viewHolder.showPlayerInDialog(
                view.context,
                addMatchEventModel,
                viewHolder.selectedPlayerOut,
                viewHolder.selectedPlayerIn,
                isLeftSelected
            )
        }

        /**
         * Switching to goal first clears any substitution picks, so they can't be submitted later.
         * The substitution button is unselected only if it is enabled, which keeps a disabled
         * button disabled.
         */
        private fun onGoalTypeClick(
            viewHolder: MatchEventAddViewHolder,
            binding: MatchEventTypeSectionBinding,
            addMatchEventModel: AddMatchEventModel,
            view: View
        ) {
            viewHolder.resetSubstitutionSelection()
            binding.buttonEventTypeGoal.setToggleButtonState(ToggleButtonState.SELECTED)
            val buttonEventTypeSubstitution = binding.buttonEventTypeSubstitution
            if (addMatchEventModel.isSubstitutionEnabled) {
                buttonEventTypeSubstitution.setToggleButtonState(ToggleButtonState.UNSELECTED)
            }
            // Only one section is visible at a time. The visible section matches the selected type
            // button that onAddEventClick checks.
            viewHolder.binding.includeSubstitution.root.visibility = View.GONE
            viewHolder.binding.includeAddGoal.root.visibility = View.VISIBLE
            viewHolder.updateSubmitButton()
        }

        /**
         * Mirror of onGoalTypeClick. It clears the goal picks, selects substitution, and unselects
         * goal only when goal is enabled.
         */
        private fun onSubstitutionTypeClick(
            viewHolder: MatchEventAddViewHolder,
            binding: MatchEventTypeSectionBinding,
            addMatchEventModel: AddMatchEventModel,
            view: View
        ) {
            viewHolder.resetGoalSelection()
            binding.buttonEventTypeSubstitution.setToggleButtonState(ToggleButtonState.SELECTED)
            val buttonEventTypeGoal = binding.buttonEventTypeGoal
            if (addMatchEventModel.isGoalEnabled) {
                buttonEventTypeGoal.setToggleButtonState(ToggleButtonState.UNSELECTED)
            }
            viewHolder.binding.includeAddGoal.root.visibility = View.GONE
            viewHolder.binding.includeSubstitution.root.visibility = View.VISIBLE
            viewHolder.updateSubmitButton()
        }

        /**
         * Collapses an expanded sheet, wipes both sections, hides them, then runs fillWith again
         * so the type buttons go back to their initial states.
         */
        private fun onCancelClick(
            viewHolder: MatchEventAddViewHolder,
            addMatchEventModel: AddMatchEventModel,
            view: View
        ) {
            if (viewHolder.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                viewHolder.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            viewHolder.resetGoalSelection()
            viewHolder.resetSubstitutionSelection()
            viewHolder.binding.includeSubstitution.root.visibility = View.GONE
            viewHolder.binding.includeAddGoal.root.visibility = View.GONE
            // fillWith resets the type buttons and the team toggles from the model, and refreshes
            // the add button.
            viewHolder.fillWith(addMatchEventModel)
        }

        /**
         * Builds the event. Every event gets an EVENT_BY detail holding loggedInPersonId and
         * roleId PLAYER_DEFAULT; the type, team, people, period and time depend on which type
         * button is selected.
         */
        private fun onAddEventClick(
            addMatchEventModel: AddMatchEventModel,
            viewHolder: MatchEventAddViewHolder,
            view: View
        ) {
            val matchEventDetail = MatchEventDetail()
            matchEventDetail.matchEventDetailType =
                MatchEventDetail.MatchEventDetailType.EVENT_BY.toString()
            matchEventDetail.matchEventDetailValue = addMatchEventModel.loggedInPersonId
            val matchEvent =
                MatchEvent(addMatchEventModel.publicMatchId, listOf(matchEventDetail))
            matchEvent.roleId = "PLAYER_DEFAULT"
            // add event
            val goalButtonState =
                viewHolder.binding.includeMatchEventTypeSection.buttonEventTypeGoal.getToggleButtonState()
            if (goalButtonState == ToggleButtonState.SELECTED) {
                // Left, in either its enabled or disabled state, means the home team.
                val isLeftSelected =
                    viewHolder.binding.includeAddGoal.toggleBarComponentGoalTeamsSection.toggleBarSelectedState == ToggleBarSelectedState.LEFT_SELECTED || viewHolder.binding.includeAddGoal.toggleBarComponentGoalTeamsSection.toggleBarSelectedState == ToggleBarSelectedState.DISABLED_LEFT_SELECTED
                // An own goal is booked to the opposite team. With left (home) selected the event
                // gets awayTeamPublicTeamId, and with right it gets the home id.
                if (viewHolder.selectedGoalScorer is OwnGoalScorer) {
                    matchEvent.typeOfEvent = MatchEventType.OWN_GOAL.sportlinkCode
                    matchEvent.publicTeamId =
                        if (isLeftSelected) addMatchEventModel.awayTeamPublicTeamId else addMatchEventModel.homeTeamPublicTeamId
                } else {
                    matchEvent.typeOfEvent = MatchEventType.GOAL.sportlinkCode
                    matchEvent.publicTeamId =
                        if (isLeftSelected) addMatchEventModel.homeTeamPublicTeamId else addMatchEventModel.awayTeamPublicTeamId
                }
                // Only a PlayerGoalScorer has a person. Own and unknown scorers leave personId
                // null.
                matchEvent.personId = (viewHolder.selectedGoalScorer as? PlayerGoalScorer)?.person?.personId
                // Offset Time
                val offsetTime = viewHolder.goalOffsetTime
                // No typed minute means periodId stays null. The event is then sent with a null
                // period and a null time instead of being rejected.
                val periodId = offsetTime?.let {
                    MatchPeriodExtension.getPeriodId(
                        addMatchEventModel.matchPeriodList,
                        it
                    )
                }
                // A result of -1 from getPeriodId means the minute fits no period. The error
                // dialog shows and the method returns before anything is inserted.
                if (periodId == -1) {
                    // show error dialog
                    viewHolder.showInvalidOffsetTimeDialog(addMatchEventModel.matchPeriodList)
                    return
                } else {
                    matchEvent.periodId = periodId
                    // Example: minute 45 with 3 extra gives "48". With no extra minutes it adds 0,
                    // so 45 gives "45".
                    matchEvent.offsetTime = offsetTime?.let { time ->
                        (time + (viewHolder.goalExtraOffsetTime ?: 0)).toString()
                    }
                }
            } else {
                // If neither type button is selected, no branch runs and only the base event, with
                // its EVENT_BY detail, reaches the insert call.
                val substitutionButtonState =
                    viewHolder.binding.includeMatchEventTypeSection.buttonEventTypeSubstitution.getToggleButtonState()
                if (substitutionButtonState == ToggleButtonState.SELECTED) {
                    val isLeftSelected =
                        viewHolder.binding.includeSubstitution.toggleBarComponentSubstitutionTeamsSection.toggleBarSelectedState == ToggleBarSelectedState.LEFT_SELECTED || viewHolder.binding.includeSubstitution.toggleBarComponentSubstitutionTeamsSection.toggleBarSelectedState == ToggleBarSelectedState.DISABLED_LEFT_SELECTED
                    // For a substitution, the outgoing player goes to personId and the incoming
                    // player to otherPersonId. Unknown picks leave these null.
                    matchEvent.typeOfEvent = MatchEventType.SUBSTITUTE.sportlinkCode
                    matchEvent.publicTeamId =
                        if (isLeftSelected) addMatchEventModel.homeTeamPublicTeamId else addMatchEventModel.awayTeamPublicTeamId
                    matchEvent.personId = (viewHolder.selectedPlayerOut as? PlayerOutSubstitute)?.person?.personId
                    matchEvent.otherPersonId =
                        (viewHolder.selectedPlayerIn as? PlayerInSubstitute)?.person?.personId
                    // Offset Time
                    val offsetTime = viewHolder.substitutionOffsetTime
                    val periodId = offsetTime?.let {
                        MatchPeriodExtension.getPeriodId(
                            addMatchEventModel.matchPeriodList,
                            it
                        )
                    }
                    // Same period check as for goals: -1 aborts with the error dialog and no
                    // insert.
                    if (periodId == -1) {
                        // show error dialog
                        viewHolder.showInvalidOffsetTimeDialog(addMatchEventModel.matchPeriodList)
                        return
                    } else {
                        matchEvent.periodId = periodId
                        // Example: minute 70 with 2 extra gives "72". An empty extra field counts
                        // as 0.
                        matchEvent.offsetTime = offsetTime?.let { time ->
                            (time + (viewHolder.substitutionExtraOffsetTime
                                ?: 0)).toString()
                        }
                    }
                }
            }
            // add match event
            addMatchEventModel.insertMatchEventFunction(
                viewHolder.binding.root.context,
                null,
                addMatchEventModel.publicMatchId,
                matchEvent
            )
        }
    }
}
