/*
 * Shows an edit form for an existing goal event in a match. It reads an EditGoalEventModel from
 * the fragment arguments, fills in the goal scorer row and the minute and extra-minute fields, and
 * then picks one of three Scenario modes. The mode decides what can be edited and what the footer
 * buttons do. A new scorer is chosen in a child dialog, and the result comes back through the
 * listener registered in onCreate. The typed times are kept in offsetTime and extraTime, which
 * updateSaveButton and the save paths read. Each save, clear or delete action writes through the
 * update or remove function held by the model.
 */
package com.priverix.sportlinked.match

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.priverix.sportlinked.R
import com.priverix.sportlinked.constants.MatchEventType
import com.priverix.sportlinked.databinding.EditGoalOverlayBinding
import com.priverix.sportlinked.databinding.MatchEventAddOffsetTimeBinding
import com.priverix.sportlinked.databinding.MatchEventSelectedPlayerBinding
import com.priverix.sportlinked.match.datamodel.MatchPeriodEntity
import com.priverix.sportlinked.match.logic.MatchEvent
import com.priverix.sportlinked.match.logic.MatchEventDetail
import com.priverix.sportlinked.match.logic.getOffsetTimeAndExtraTime
import com.priverix.sportlinked.match.logic.getOffsetValidEndTime
import com.priverix.sportlinked.match.logic.getPeriodId
import com.priverix.sportlinked.util.viewholder.ImageViewHolder

class EditGoalOverlayDialogFragment : BaseBottomSheetDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(editGoalEventModel: EditGoalEventModel): EditGoalOverlayDialogFragment {
            // The model goes into the arguments bundle and is read back with getSerializable, so
            // EditGoalEventModel must be Serializable.
            return EditGoalOverlayDialogFragment().apply {
                arguments = bundleOf(
                    "keyEditGoalEventModel" to editGoalEventModel
                )
            }
        }
    }


    /**
     * Read lazily from the arguments on first use. It is mutable shared state: onGoalScorerResult
     * replaces its selectedGoalScorer, and the save paths write into its matchEvent before passing
     * it on.
     */
    private val eventModel: EditGoalEventModel by lazy {
        (requireArguments().getSerializable("keyEditGoalEventModel") as EditGoalEventModel )
    }

    private var binding: EditGoalOverlayBinding? = null
    /**
     * Non-null access to the binding. It throws if called before onCreateView or after
     * onDestroyView, so it may only be used while the view exists.
     */
    private val self get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scorer dialog is shown on childFragmentManager in openGoalScorerDialog, so its
        // result is delivered to this listener. Registering it here, with this fragment as
        // lifecycle owner, keeps it in place across view recreation.
        childFragmentManager.setFragmentResultListener("keyGoalScorerFragmentResult", this, ::onGoalScorerResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = EditGoalOverlayBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance stays around.
        binding = null
    }

    /**
     * Minutes typed by the user; null while the field is empty. The time selection fields set
     * them, and updateSaveButton, saveEvent and saveTimeOnly read them.
     */
    private var offsetTime: Int? = null
    private var extraTime: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        self.includeMatchEventHeaderTitle.textMatchEventHeaderTitle.apply {
            text = context.getString(R.string.event_type_goal)
            setOnClickListener(::dismissOnHeaderClick)
        }

        val mEGBinding = self.includeMatchEventGoal

        showSelectedGoalScorer(eventModel.selectedGoalScorer)
        mEGBinding.root.setOnClickListener(::openGoalScorerDialog)

        val mEATBinding = self.includeMatchEventTimeSelection.includeMatchEventAddOffsetTime

        // Splits the stored event time into a pair of strings for the base minute and the extra
        // minutes, using the match duration and extra time. An empty part becomes null below.
        val times = eventModel.matchEvent.getOffsetTimeAndExtraTime(eventModel.duration, eventModel.extraTime)
        offsetTime = if (times.first.isNotEmpty()) Integer.parseInt(times.first) else null
        extraTime = if (times.second.isNotEmpty()) Integer.parseInt(times.second) else null
        // Evaluated before any watcher exists, so the button state reflects the initial scorer and
        // time.
        updateSaveButton()

        // The initial text is set before the watchers are added on purpose. If the offset watcher
        // already existed, this setText would clear the extra time that was just loaded.
        mEATBinding.editOffsetTime.setText(offsetTime?.toString() ?: "")
        mEATBinding.editOffsetExtraTime.setText(extraTime?.toString() ?: "")
        // Extra time can only be entered when the base minute is one of the values in
        // listTimeSelection. For example, if 45 is in the list, typing 45 enables the extra field,
        // while 30 leaves it disabled.
        setOffsetExtraTimeEnabled(mEATBinding, eventModel.listTimeSelection.contains(offsetTime))

        mEATBinding.editOffsetTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Any change to the base minute drops the extra minutes, because they only belong
                // to the minute they were entered for. Clearing the extra field also fires its own
                // watcher, which sets extraTime to null again.
                offsetTime = if (p0.toString().isNotEmpty()) Integer.parseInt(p0.toString()) else null
                extraTime = null
                mEATBinding.editOffsetExtraTime.text.clear()
                setOffsetExtraTimeEnabled(mEATBinding, eventModel.listTimeSelection.contains(offsetTime))
                updateSaveButton()
            }
        })

        mEATBinding.editOffsetExtraTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Extra minutes do not affect whether save is enabled, so updateSaveButton is not
                // called here.
                extraTime = if (p0.toString().isNotEmpty()) Integer.parseInt(p0.toString()) else null
            }
        })

        self.includeMatchEventFooterButtonCancelSave.apply {
            buttonFooter1.setOnClickListener(::dismissOnCancel)
        }

        setMatchEventIcon(R.drawable.ic_ball, R.color.primary)

        // Runs last, because the scenario overrides the visibility, enabled state and click
        // listeners set up above.
        bindScenario(eventModel.matchEvent, eventModel.isOwnTeamEvent)

    }

    private fun setMatchEventIcon(@DrawableRes res: Int, @ColorRes colorRes: Int?) {
        self.includeMatchEventGoal.includeMatchEventSelectedGoalScorer.includeMatchEventIcon.imageMatchEventIcon.apply {
            visibility = View.VISIBLE

            setImageResource(res)

            // A null colour leaves the drawable untinted. SRC_IN tints the visible pixels of the
            // icon with the given colour.
            colorRes?.let {
                setColorFilter(
                    ContextCompat.getColor(context, colorRes),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    private fun dismissOnHeaderClick(v: View) {
        dismiss()
    }

    private fun dismissOnCancel(v: View) {
        dismiss()
    }


    private fun onGoalScorerResult(requestKey: String, data: Bundle) {
        // A missing key yields null, which showSelectedGoalScorer shows as the "Select Goal
        // Scorer" state.
        eventModel.selectedGoalScorer = data.getSerializable("keySelectedGoalScorer") as SelectedGoalScorer?
        showSelectedGoalScorer(eventModel.selectedGoalScorer)
    }

    private fun openGoalScorerDialog(v: View) {
        // Passes the current choice so the dialog can open with it selected. The choice is
        // returned under keyGoalScorerFragmentResult to the listener registered in onCreate.
        val fragment = MatchEventSelectGoalScorerDialogFragment.newInstance(
            eventModel.publicMatchId,
            eventModel.isGoalForHomeTeam,
            eventModel.selectedGoalScorer,
            eventModel.ownGoalTeamLogo
        )
        fragment.show(childFragmentManager, fragment.tag)
    }

    private fun showSelectedGoalScorer(goalScorer: SelectedGoalScorer?) {
        // UnknownGoalScorer is matched by identity rather than with is, so it is a singleton
        // object. A null scorer falls into the else branch.
        when (goalScorer) {
            is OwnGoalScorer -> updateOwnGoalScorer(goalScorer)
            is PlayerGoalScorer -> updatePlayerGoalScorer(goalScorer)
            UnknownGoalScorer -> showUnknownGoalScorer()
            else -> {
                // Show "Select Goal Scorer" view
                self.includeMatchEventGoal.apply {
                    includeMatchEventAddGoalScorer.root.visibility = View.VISIBLE
                    includeMatchEventSelectedGoalScorer.root.visibility = View.GONE
                }
            }
        }
        // The save button depends on the scorer type, so it is refreshed after each change of
        // scorer.
        updateSaveButton()
    }

    private fun showUnknownGoalScorer() {
        self.includeMatchEventGoal.apply {
            includeMatchEventAddGoalScorer.root.visibility = View.GONE
            includeMatchEventSelectedGoalScorer.apply {
                root.visibility = View.VISIBLE
                textPlayerName.setText(R.string.goal_scorer_unknown)
                textSecondaryName.visibility = View.GONE
                includeShirtNumber.root.visibility = View.GONE
                imagePlayer.apply {
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_player_neutral))
                }
            }
        }
    }

    private fun updatePlayerGoalScorer(goalScorer: PlayerGoalScorer) {
        self.includeMatchEventGoal.apply {
            includeMatchEventAddGoalScorer.root.visibility = View.GONE
            includeMatchEventSelectedGoalScorer.apply {
                root.visibility = View.VISIBLE
                // For a player, the name comes from the person record and the image is loaded
                // through ImageViewHolder. The shirt number is shown only when the person has one.
                textPlayerName.text = goalScorer.person.getFullName(false)
                textSecondaryName.apply {
                    visibility = View.VISIBLE
                    setText(R.string.goal_scorer)
                }
                ImageViewHolder(imagePlayer).fillWith(PlayerGoalScorerImageViewModel(goalScorer))
                setShirtNumber(this, goalScorer.person.shirtNumber)
            }
        }
    }

    private fun updateOwnGoalScorer(goalScorer: OwnGoalScorer) {
        self.includeMatchEventGoal.apply {
            includeMatchEventAddGoalScorer.root.visibility = View.GONE
            includeMatchEventSelectedGoalScorer.apply {
                root.visibility = View.VISIBLE
                // For an own-team event, an own goal is labelled as a player of the other team.
                // Otherwise it is labelled as an own goal.
                if (eventModel.isOwnTeamEvent) {
                    textPlayerName.setText(R.string.player_other_team)
                } else {
                    textPlayerName.setText(R.string.match_event_own_goal)
                }
                textSecondaryName.apply {
                    visibility = View.VISIBLE
                    setText(R.string.goal_scorer)
                }
                includeShirtNumber.root.visibility = View.GONE
                ImageViewHolder(imagePlayer).fillWith(OwnGoalScorerImageViewModel(goalScorer))
            }
        }
    }

    private fun setShirtNumber(binding: MatchEventSelectedPlayerBinding, shirtNumber: Int?) {
        // A non-null number is written into the root of the included shirt-number view, which is
        // then made visible. For null, the shirtNumber view inside it is hidden.
        shirtNumber?.let {
            binding.includeShirtNumber.root.apply {
                visibility = View.VISIBLE
                text = shirtNumber.toString()
            }
        } ?: kotlin.run { binding.includeShirtNumber.shirtNumber.visibility = View.GONE }
    }

    private fun updateSaveButton() {
        // Save is enabled when a player or own goal scorer is chosen, or a base minute is typed.
        // With an unknown or absent scorer and an empty minute field, the button is greyed and
        // disabled.
        val isEnabled = eventModel.selectedGoalScorer is PlayerGoalScorer || eventModel.selectedGoalScorer is OwnGoalScorer ||
                offsetTime != null
        self.includeMatchEventFooterButtonCancelSave.buttonFooter2.apply {
            this.isEnabled = isEnabled
            if (isEnabled) applyPrimaryStyle() else applyGreyStyle()
            // Asks for a redraw so the style change appears at once.
            postInvalidate()
        }
    }



    private fun saveEvent() {
        val matchEvent = eventModel.matchEvent

        // An own goal is booked to the opposing team. For example, with isGoalForHomeTeam true and
        // an OwnGoalScorer, the type is OWN_GOAL and publicTeamId is the away team's id. A normal
        // goal goes to the team that scored.
        if (eventModel.selectedGoalScorer is OwnGoalScorer) {
            matchEvent.typeOfEvent = MatchEventType.OWN_GOAL.sportlinkCode
            matchEvent.publicTeamId = if(eventModel.isGoalForHomeTeam) eventModel.awayTeamPublicTeamId else eventModel.homeTeamPublicTeamId
        } else {
            matchEvent.typeOfEvent = MatchEventType.GOAL.sportlinkCode
            matchEvent.publicTeamId = if(eventModel.isGoalForHomeTeam) eventModel.homeTeamPublicTeamId else eventModel.awayTeamPublicTeamId
        }

        // Only a PlayerGoalScorer carries a person, so own and unknown scorers clear personId.
        matchEvent.personId = if (eventModel.selectedGoalScorer is PlayerGoalScorer) (eventModel.selectedGoalScorer as PlayerGoalScorer).person.personId else null

        // The period is looked up from the base minute only, without extra time. A result of -1
        // shows the valid end time and returns without calling updateMatchEventFunction. With no
        // minute, periodId stays null.
        val periodId = offsetTime?.let { eventModel.matchPeriodList.getPeriodId(it) }
        if(periodId == -1){
            showOffsetTimeError(eventModel.matchPeriodList)
            return
        }
        matchEvent.periodId = periodId
        // The stored offset is the base minute plus the extra minutes, as a string. For example,
        // offsetTime 45 and extraTime 3 give "48", and 45 with no extra time gives "45".
        matchEvent.offsetTime = offsetTime?.let { (it + (extraTime ?: 0)).toString() }

        eventModel.updateMatchEventFunction(requireContext(), eventModel.matchEvent.eventId, eventModel.publicMatchId, matchEvent)
    }

    private fun showOffsetTimeError(matchPeriodList: List<MatchPeriodEntity>) {
        // Uses the view's context for the alert, so it must be called while the binding exists.
        val context = self.root.context
        AlertDialog.Builder(context)
            .setTitle(R.string.validation_error_title)
            .setMessage(context.getString(R.string.offset_time_incorrect, matchPeriodList.getOffsetValidEndTime().toString() ))
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setCancelable(true)
            .create()
            .show()
    }

    private fun removeEvent() {
        eventModel.removeMatchEventFunction(requireContext(), eventModel.matchEvent.eventId, eventModel.publicMatchId)
    }

    /**
     * Resets the event to having no time and no details, then sends it through the same update
     * function used for saving.
     */
    private fun clearTime() {
        val matchEvent = eventModel.matchEvent
        matchEvent.periodId = null
        matchEvent.offsetTime = null
        matchEvent.matchEventDetailsList = emptyList()
        eventModel.updateMatchEventFunction(requireContext(), eventModel.matchEvent.eventId, eventModel.publicMatchId, matchEvent)
    }

    private fun setGoalEnabled(isEnabled: Boolean) {
        self.includeMatchEventGoal.root.also {
            it.isEnabled = isEnabled
            // Dimmed to 20% opacity when disabled. A disabled root does not fire the click
            // listener that opens the scorer dialog.
            it.alpha = if (isEnabled) 1f else 0.2f
        }
    }

    private fun setTimeSelectionEnabled(isEnabled: Boolean) {
        self.includeMatchEventTimeSelection.root.also {
            it.isEnabled = isEnabled
            it.alpha = if (isEnabled) 1f else 0.2f
            // Disabling the parent does not disable the child edit fields, so focus is blocked as
            // well. This stops the fields from taking input.
            it.descendantFocusability = if (isEnabled) ViewGroup.FOCUS_BEFORE_DESCENDANTS else ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }

    /**
     * In read-only mode, only the close button is shown, and the delete and cancel/save buttons
     * are hidden. Editable modes show the reverse.
     */
    private fun setFooterState(isReadOnly: Boolean) {
        self.apply {
            buttonClose.apply {
                visibility = if (isReadOnly) View.VISIBLE else View.GONE
                setOnClickListener(::dismissOnClose)
            }
            includeEditGoalDeleteButton.apply {
                root.visibility = if (isReadOnly) View.GONE else View.VISIBLE
            }
            includeMatchEventFooterButtonCancelSave.apply {
                root.visibility = if (isReadOnly) View.GONE else View.VISIBLE
            }
        }
    }

    private fun dismissOnClose(v: View) {
        dismiss()
    }

    private fun dismissOnReadOnlyClose(v: View) {
        dismiss()
    }

    private fun onSaveClicked(v: View) {
        saveEvent()
    }

    private fun onDeleteClicked(v: View) {
        removeEvent()
    }

    private fun onConfirmTimeClicked(v: View) {
        saveTimeOnly()
    }

    private fun onClearTimeClicked(view: View) {
        clearTime()
    }

    private fun saveTimeOnly() {
        // Replaces the whole detail list with a single TIME_BY detail that records the logged-in
        // person. Later bindScenario calls then treat the event as having an editable time.
        MatchEventDetail().also {
            it.matchEventDetailType = MatchEventDetail.MatchEventDetailType.TIME_BY.toString()
            it.matchEventDetailValue = eventModel.loggedInPersonId
            eventModel.matchEvent.also { entity ->
                entity.matchEventDetailsList = listOf(it)
                val periodId = offsetTime?.let { time -> eventModel.matchPeriodList.getPeriodId(time) }
                if(periodId == -1) {
                    showOffsetTimeError(eventModel.matchPeriodList)
                    // Because also is inline, this return exits saveTimeOnly itself. The update is
                    // skipped, but the detail list set above stays on the entity.
                    return
                }
                entity.periodId = periodId
                // Uses the same rules as saveEvent: the period comes from the base minute, and the
                // offset string is the minute plus the extra minutes.
                entity.offsetTime = offsetTime?.let { (it + (extraTime ?: 0)).toString() }
                requireContext().also { context -> eventModel.updateMatchEventFunction(context, eventModel.matchEvent.eventId, eventModel.publicMatchId, entity) }
            }
        }
    }

    private fun setOffsetExtraTimeEnabled(binding: MatchEventAddOffsetTimeBinding, isEnabled: Boolean) {
        binding.editOffsetExtraTime.also {
            it.isEnabled = isEnabled
            it.alpha = if (isEnabled) 1f else 0.2f
        }
    }
    private fun bindScenario(matchEvent: MatchEvent, isOwnTeamEvent: Boolean) {

        // The order of checks sets the priority. A person id starting with PRIVATE makes the event
        // read-only whatever details it has. EVENT_BY is checked before TIME_BY, so an event with
        // both allows full edit. For example, no details with periodId 2 gives READ_ONLY, while no
        // details with a null periodId gives ONLY_TIME_IS_EDITABLE.
        val scenario = when {
            matchEvent.personId?.startsWith("PRIVATE") == true  -> {
                Scenario.READ_ONLY
            }
            matchEvent.matchEventDetailsList.any { it.matchEventDetailType == MatchEventDetail.MatchEventDetailType.EVENT_BY.toString() } -> {
                Scenario.FULL_EDIT_ALLOWED
            }
            matchEvent.matchEventDetailsList.any { it.matchEventDetailType == MatchEventDetail.MatchEventDetailType.TIME_BY.toString() } -> {
                Scenario.ONLY_TIME_IS_EDITABLE
            }
            matchEvent.periodId != null -> {
                Scenario.READ_ONLY
            }
            else -> {
                Scenario.ONLY_TIME_IS_EDITABLE
            }
        }

        when (scenario) {
            Scenario.FULL_EDIT_ALLOWED -> {
                // Even in full edit, the scorer can only be changed for the user's own team. Save
                // goes to saveEvent and delete goes to removeEvent.
                setGoalEnabled(isOwnTeamEvent)
                setTimeSelectionEnabled(true)
                setFooterState(false)

                self.includeMatchEventFooterButtonCancelSave.buttonFooter2.setOnClickListener(::onSaveClicked)
                self.includeEditGoalDeleteButton.buttonDelete.setOnClickListener(::onDeleteClicked)
            }
            Scenario.ONLY_TIME_IS_EDITABLE -> {
                setGoalEnabled(false)
                setTimeSelectionEnabled(true)
                setFooterState(false)

                self.includeMatchEventGoal.includeMatchEventSelectedGoalScorer.textSecondaryName.setText(R.string.event_by_official)
                // Save here only confirms the time. Delete turns into a clear-time action, which
                // only appears once a period has been set.
                self.includeMatchEventFooterButtonCancelSave.buttonFooter2.setOnClickListener(::onConfirmTimeClicked)

                self.includeEditGoalDeleteButton.buttonDelete.apply {
                    if (matchEvent.periodId == null) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        setButtonText(R.string.clear_time)
                        setOnClickListener(::onClearTimeClicked)
                    }
                }
            }

            Scenario.READ_ONLY -> {
                setGoalEnabled(false)
                setTimeSelectionEnabled(false)
                setFooterState(true)

                // The subtitle is hidden first. It is shown again only when the event has neither
                // an EVENT_BY nor a TIME_BY detail but does have an offset time.
                self.includeMatchEventTimeSelection.textTimeSubtitle.visibility = View.GONE

                if (matchEvent.matchEventDetailsList.none { it.matchEventDetailType == MatchEventDetail.MatchEventDetailType.EVENT_BY.toString() }) {
                    self.includeMatchEventGoal.includeMatchEventSelectedGoalScorer.textSecondaryName.setText(R.string.event_by_official)

                    if (matchEvent.matchEventDetailsList.none { it.matchEventDetailType == MatchEventDetail.MatchEventDetailType.TIME_BY.toString() }) {
                        matchEvent.offsetTime?.also {
                            self.includeMatchEventTimeSelection.apply {
                                textTimeSubtitle.visibility = View.VISIBLE
                                textTimeSubtitle.setText(R.string.event_by_official)
                            }
                        }
                    }
                }
                self.buttonClose.setOnClickListener(::dismissOnReadOnlyClose)
            }
        }
    }

    /**
     * Chosen once per view in bindScenario from the person id, the detail types and the period of
     * the event. It is then applied there to the views and listeners.
     */
    enum class Scenario {

        /**
         * The event has an EVENT_BY detail.
         * - Time field can be edited
         * - Goal scorer field can only be edited for an own team event
         * - Save button and delete button are shown
         */
        FULL_EDIT_ALLOWED,

        /**
         * The event has a TIME_BY detail, or it has neither detail and no period.
         * - Time field can be edited
         * - Goal scorer field cannot be edited
         * - Delete button clears the time and is hidden when there is no period
         */
        ONLY_TIME_IS_EDITABLE,

        /**
         * The person is private, or the event has neither detail but has a period.
         * - Time field and goal scorer field cannot be edited
         * - Close button is shown and delete/save buttons are hidden
         */
        READ_ONLY,
    }
}
