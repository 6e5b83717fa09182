package com.priverix.sportlinked.match

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.priverix.sportlinked.R
import com.priverix.sportlinked.constants.MatchEventType
import com.priverix.sportlinked.databinding.EditSubstitutionOverlayBinding
import com.priverix.sportlinked.databinding.MatchEventAddOffsetTimeBinding
import com.priverix.sportlinked.databinding.MatchEventSelectedPlayerBinding
import com.priverix.sportlinked.match.logic.MatchEvent
import com.priverix.sportlinked.match.logic.MatchEventDetail
import com.priverix.sportlinked.match.logic.MatchPeriod
import com.priverix.sportlinked.match.logic.MatchPeriodExtension
import com.priverix.sportlinked.match.logic.getOffsetTimeAndExtraTime
import com.priverix.sportlinked.util.viewholder.ImageViewHolder

class EditSubstitutionOverlayDialogFragment: BaseBottomSheetDialogFragment() {

    /**
     * Backing field for the view binding; set in onCreateView and reset to null in onDestroyView,
     * so it is non-null only while the view exists.
     */
    private var _binding: EditSubstitutionOverlayBinding? = null
    /**
     * Reads the model from the fragment arguments on first access, under the same key that
     * newInstance writes; requireArguments throws if the fragment was built without arguments.
     */
    private val eventModelLazy: Lazy<EditSubstituteEventModel> = lazy { requireArguments().get("keyEditSubstitutionEventModel") as EditSubstituteEventModel }
    /**
     * Minute typed in the offset field, or null when the field is empty; read by
     * updateSaveButtonState and the two save paths.
     */
    var offsetTime: Int? = null
    /**
     * Extra minutes added on top of offsetTime when saving; reset to null whenever the offset
     * field changes.
     */
    var extraTime: Int? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Every call site reads the model through this getter, so all of them share the one instance
     * that came from the arguments.
     */
    private val eventModel get() = eventModelLazy.value

    /**
     * Hands deletion to the function stored in the model, passing the event id and the public
     * match id.
     */
    private fun removeMatchEvent() {
        eventModel.removeMatchEventFunction.invoke(requireContext(), eventModel.matchEvent.eventId, eventModel.publicMatchId)
    }
    /**
     * Used as the "clear time" action: the event keeps its players but loses its period, its
     * offset and all its details, and is then saved through the model's update function.
     */
    private fun clearMatchEventTime() {
        // Inside this block, offsetTime and periodId resolve to the event's own properties, not to
        // the fragment field of the same name.
        with(eventModel.matchEvent) {
            periodId = null
            offsetTime = null
            matchEventDetailsList = listOf()

            eventModel.updateMatchEventFunction.invoke(requireContext(), eventModel.matchEvent.eventId, eventModel.publicMatchId, this)
        }
    }

    /**
     * When only is true, just the close button shows; when false, the delete button and the
     * cancel/save footer show and close is hidden.
     */
    private fun setupButtons(only: Boolean) {
        with(binding) {
            buttonClose.isVisible = only
            buttonClose.setOnClickListener { this@EditSubstitutionOverlayDialogFragment.dismiss() }

            includeEditSubstitutionDeleteButton.root.isVisible = !only

            includeMatchEventFooterButtonCancelSave.root.isVisible = !only
        }
    }

    /**
     * Overload that acts on the extra-time field alone; the offset field stays editable. It is
     * driven by whether the current offset appears in listTimeSelection.
     */
    private fun setTimeSelectionEnabled(binding: MatchEventAddOffsetTimeBinding, enabled: Boolean) {
        with(binding) {
            editOffsetExtraTime.apply {
                isEnabled = enabled
                alpha = if (enabled) 1f else 0.2f
            }
        }
    }


    /**
     * Save is enabled as soon as any one of these holds: a known player in, a known player out, or
     * a non-null offset. The unknown-player types do not count, so an event with unknown players
     * and no offset keeps save disabled.
     */
    private fun updateSaveButtonState() {
        val isEnabled = eventModel.selectedSubstitutePlayerIn is PlayerInSubstitute
                || eventModel.selectedSubstitutePlayerOut is PlayerOutSubstitute
                || offsetTime != null

        binding.includeMatchEventFooterButtonCancelSave.buttonFooter2.apply {
            setEnabled(isEnabled)
            if (isEnabled) applyPrimaryStyle() else applyGreyStyle()
            // Asks for a redraw after the style switch so the new look appears even when called
            // from a text watcher.
            postInvalidate()
        }
    }

    /**
     * Disabling a ViewGroup does not disable its children, so the container also blocks focus for
     * its descendants and is dimmed to 0.2 alpha to show the inactive state.
     */
    private fun setTimeSelectionEnabled(enabled: Boolean) {
        with(binding.includeMatchEventTimeSelection.root) {
            descendantFocusability = if (enabled) {
                ViewGroup.FOCUS_AFTER_DESCENDANTS
            } else {
                ViewGroup.FOCUS_BLOCK_DESCENDANTS
            }
            isEnabled = enabled
            alpha = if (enabled) 1f else 0.2f
        }
    }

    /**
     * Shown when the offset maps to no period; the message embeds the valid end time that
     * MatchPeriodExtension computes from the same period list.
     */
    private fun showOffsetErrorDialog(periodList: List<MatchPeriod?>?) {
        val context = binding.root.context
        AlertDialog.Builder(context)
            .setTitle(R.string.validation_error_title)
            .setMessage(context.getString(R.string.offset_time_incorrect, MatchPeriodExtension.getOffsetValidEndTime(periodList).toString()))
            .setPositiveButton(R.string.ok) { ad, id ->
                ad.dismiss()
            }
            .setCancelable(true)
            .create()
            .show()
    }
    /**
     * Saves in full-edit mode. It writes the type, the player out as personId and the player in as
     * otherPersonId, taking null for unknown or missing players. It then resolves the period from
     * the offset. A result of -1 shows the error dialog and stops before the update call. A null
     * offset gives a null period and saves without a time.
     */
    private fun saveSubstitution() {
        val periodId: Int?
        with(eventModel.matchEvent) {
            typeOfEvent = MatchEventType.SUBSTITUTE.sportlinkCode
            publicTeamId = eventModel.matchEvent.publicTeamId
            personId = (eventModel.selectedSubstitutePlayerOut as? PlayerOutSubstitute)?.person?.personId
            otherPersonId = (eventModel.selectedSubstitutePlayerIn as? PlayerInSubstitute)?.person?.personId
            // The period is looked up from the base offset alone, without extra time; for example,
            // offset 45 with extra 3 resolves the period of minute 45.
            periodId = this@EditSubstitutionOverlayDialogFragment.offsetTime?.let { offset -> MatchPeriodExtension.getPeriodId(eventModel.matchPeriodList, offset.toInt()) }
            if (periodId == -1) {
                showOffsetErrorDialog(eventModel.matchPeriodList)
            } else {
                this.periodId = periodId
                // The stored offset is the sum as text: offset 45 with extra time 3 is saved as
                // "48", and a null extra time counts as 0.
                offsetTime = this@EditSubstitutionOverlayDialogFragment.offsetTime?.let { offset ->
                    (offset + (this@EditSubstitutionOverlayDialogFragment.extraTime ?: 0)).toString()
                }
                eventModel.updateMatchEventFunction.invoke(requireContext(), eventModel.matchEvent.eventId, eventModel.publicMatchId, this)
            }
        }
    }

    /**
     * Saves in time-only mode. The details list is first replaced by a single TIME_BY entry
     * holding the logged-in person id, and this happens even when the later period check fails and
     * nothing is sent.
     */
    private fun saveTimeOnly() {
        with(MatchEventDetail()) {
            matchEventDetailType = MatchEventDetail.MatchEventDetailType.TIME_BY.toString()
            matchEventDetailValue = eventModel.loggedInPersonId
            eventModel.matchEvent.matchEventDetailsList = listOf(this)
        }

        val periodId: Int?
        with(eventModel.matchEvent) {
            // The period check and the offset-plus-extra calculation match saveSubstitution; only
            // the player fields are left untouched.
            periodId = this@EditSubstitutionOverlayDialogFragment.offsetTime?.let { offset -> MatchPeriodExtension.getPeriodId(eventModel.matchPeriodList, offset.toInt()) }
            if (periodId == -1) {
                showOffsetErrorDialog(eventModel.matchPeriodList)
            } else {
                this.periodId = periodId
                offsetTime = this@EditSubstitutionOverlayDialogFragment.offsetTime?.let { offset ->
                    (offset + (this@EditSubstitutionOverlayDialogFragment.extraTime ?: 0)).toString()
                }
                eventModel.updateMatchEventFunction.invoke(requireContext(), eventModel.matchEvent.eventId, eventModel.publicMatchId, this)
            }
        }
    }

    /**
     * A non-null number shows the shirt-number view with its text; null hides the shirtNumber view
     * instead. The unknown-player views pass null here.
     */
    private fun setShirtNumber(uiBinding: MatchEventSelectedPlayerBinding, shirtNumber: Int?) {
        shirtNumber?.let { number ->
                with(uiBinding.includeShirtNumber.root) {
                    isVisible = true
                    text = number.toString()
                }
            }
                ?: run {
                    uiBinding.includeShirtNumber.shirtNumber.isVisible = false
                }

    }
    /**
     * Dims both player rows to 0.2 alpha when disabled; their click listeners are still attached,
     * so only the enabled flag decides whether a tap opens a picker.
     */
    fun setPlayersEnabled(enabled: Boolean) {
        with(binding.includeMatchEventSubstitutionPlayerOut.root) {
            isEnabled = enabled
            alpha = if (enabled) 1f else 0.2f
        }
        with(binding.includeMatchEventSubstitutionPlayerIn.root) {
            isEnabled = enabled
            alpha = if (enabled) 1f else 0.2f
        }
    }

    /**
     * Makes the icon visible, since the included layout may start with it hidden.
     */
    fun setEventIcon(uiBinding: MatchEventSelectedPlayerBinding, matchEventIcon: Int) {
        with(uiBinding.includeMatchEventIcon.imageMatchEventIcon) {
            isVisible = true
            setImageResource(matchEventIcon)
        }
    }

    /**
     * Swaps the empty "select player" row for the filled row and fills image, shirt number, name,
     * the player_in caption and the substitute-in icon from the chosen person.
     */
    fun showPlayerIn(selectedSubstitutePlayerIn: PlayerInSubstitute) {
        with(binding.includeMatchEventSubstitutionPlayerIn) {
            includeMatchEventSelectPlayerIn.rootMatchEventPlayerIn.isVisible = false
            includeMatchEventSelectedPlayerIn.apply {
                with(selectedSubstitutePlayerIn.person) {
                    root.isVisible = true
                    // Inside with(person), bare names such as shirtNumber and getFullName belong
                    // to the person, while this@apply points at the row's binding.
                    ImageViewHolder(imagePlayer).fillWith(PlayerInImageViewModel(this))
                    setShirtNumber(this@apply, shirtNumber)
                    val fullName = getFullName(false)
                    setPlayerNames(this@apply, fullName, getString(R.string.player_in))
                    setEventIcon(
                        this@apply,
                        R.drawable.ic_substitute_in
                    )
                }
            }
        }
    }

    /**
     * Mirror of showPlayerIn for the player leaving the field, using the player_out caption and
     * the substitute-out icon.
     */
    fun showPlayerOut(selectedSubstitutePlayer: PlayerOutSubstitute) {
        with(binding.includeMatchEventSubstitutionPlayerOut) {
            includeMatchEventSelectPlayerOut.rootMatchEventPlayerOut.isVisible = false
            includeMatchEventSelectedPlayerOut.apply {
                with(selectedSubstitutePlayer.person) {
                    root.isVisible = true
                    ImageViewHolder(imagePlayer).fillWith(PlayerOutImageViewModel(this))
                    setShirtNumber(this@apply, shirtNumber)
                    val fullName = getFullName(false)
                    setPlayerNames(this@apply, fullName, getString(R.string.player_out))
                    setEventIcon(
                        this@apply,
                        R.drawable.ic_substitute_out
                    )
                }
            }
        }
    }

    /**
     * The secondary line shows only when a caption is given; a null caption hides it, as the
     * unknown-player views rely on.
     */
    fun setPlayerNames(uiBinding: MatchEventSelectedPlayerBinding, primaryName: String, secondaryName: String?) {
        uiBinding.textPlayerName.text = primaryName
        secondaryName?.let {
            with(uiBinding.textSecondaryName) {
                isVisible = true
                text = secondaryName
            }
        }
                ?: with(uiBinding.textSecondaryName) {
                    isVisible = secondaryName != null
                }
    }

    /**
     * Chooses the edit mode from the event's detail entries. An EVENT_BY entry wins over TIME_BY.
     * For example, a list holding only TIME_BY gives ONLY_TIME_IS_EDITABLE; an empty list with
     * periodId 12 gives READ_ONLY; an empty list with a null periodId falls through to
     * ONLY_TIME_IS_EDITABLE.
     */
    fun updateScenario(matchEvent: MatchEvent) {

        val allowedToEditAllType = matchEvent.matchEventDetailsList.any { it.matchEventDetailType == MatchEventDetail.MatchEventDetailType.EVENT_BY.toString() }
        val editOnlyTime =  matchEvent.matchEventDetailsList.any { it.matchEventDetailType == MatchEventDetail.MatchEventDetailType.TIME_BY.toString() }
        val readOnly = !allowedToEditAllType && !editOnlyTime && matchEvent.periodId != null

        val scenario = when {
            allowedToEditAllType -> Scenario.FULL_EDIT_ALLOWED
            editOnlyTime -> Scenario.ONLY_TIME_IS_EDITABLE
            readOnly -> Scenario.READ_ONLY
            else -> Scenario.ONLY_TIME_IS_EDITABLE
        }

        when (scenario) {
            Scenario.FULL_EDIT_ALLOWED -> {
                // The player rows are editable here only when the model does not allow base
                // players.
                setPlayersEnabled(!eventModel.allowsBasePlayers)
                setTimeSelectionEnabled(true)
                // In this branch save runs saveSubstitution and delete removes the whole event.
                setupButtons(false)

                binding.includeMatchEventFooterButtonCancelSave.buttonFooter2.setOnClickListener { saveSubstitution() }
                binding.includeEditSubstitutionDeleteButton.buttonDelete.setOnClickListener { removeMatchEvent() }
            }

            Scenario.ONLY_TIME_IS_EDITABLE -> {
                setPlayersEnabled(false)
                setTimeSelectionEnabled(true)
                setupButtons(false)

                // Overwrites the player_in/player_out caption that showPlayerIn and showPlayerOut
                // set; this works because onViewCreated calls updateScenario after both player
                // updates.
                with(binding.includeMatchEventSubstitutionPlayerOut.includeMatchEventSelectedPlayerOut) {
                    textSecondaryName.setText(R.string.event_by_official)
                }

                with(binding.includeMatchEventSubstitutionPlayerIn.includeMatchEventSelectedPlayerIn) {
                    textSecondaryName.setText(R.string.event_by_official)
                }

                binding.includeMatchEventFooterButtonCancelSave.buttonFooter2.setOnClickListener { saveTimeOnly() }

                // Delete is shown only when the event already has a period, and then it is
                // relabelled as "clear time" and only clears the timing.
                with(binding.includeEditSubstitutionDeleteButton.buttonDelete){
                    if(matchEvent.periodId == null) {
                        visibility = View.GONE

                    } else {
                        visibility = View.VISIBLE
                        setButtonText(R.string.clear_time)
                        setOnClickListener { clearMatchEventTime() }
                    }
                }
            }

            // Everything is disabled and only the close button remains, so no save or delete
            // listener is attached in this mode.
            Scenario.READ_ONLY -> {
                setPlayersEnabled(false)
                setTimeSelectionEnabled(false)
                setupButtons(true)

                with(binding.includeMatchEventSubstitutionPlayerOut.includeMatchEventSelectedPlayerOut) {
                    textSecondaryName.setText(R.string.event_by_official)
                }

                with(binding.includeMatchEventSubstitutionPlayerIn.includeMatchEventSelectedPlayerIn) {
                    textSecondaryName.setText(R.string.event_by_official)
                }

                // The "by official" subtitle under the time shows only when the event actually has
                // an offset stored.
                if(matchEvent.offsetTime != null) {
                    binding.includeMatchEventTimeSelection.textTimeSubtitle.visibility = View.VISIBLE
                    binding.includeMatchEventTimeSelection.textTimeSubtitle.setText(R.string.event_by_official)
                } else {
                    binding.includeMatchEventTimeSelection.textTimeSubtitle.visibility = View.GONE
                }

                binding.buttonClose.setOnClickListener { dismiss() }
            }
        }
    }

    enum class Scenario {
        FULL_EDIT_ALLOWED,
        ONLY_TIME_IS_EDITABLE,
        READ_ONLY
    }

    /**
     * Known and unknown selections are stored in the model before display; any other value,
     * including null, brings back the empty selection row. The save state is recomputed in every
     * case.
     */
    fun updatePlayerIn(selectedSubstitutePlayerIn: SelectedSubstitutePlayer?) {
        when (selectedSubstitutePlayerIn) {
            is PlayerInSubstitute -> { // Handle adding player_in
                eventModel.selectedSubstitutePlayerIn = selectedSubstitutePlayerIn
                showPlayerIn(selectedSubstitutePlayerIn)
            }
            is UnknownSubstitutePlayerIn -> {
                eventModel.selectedSubstitutePlayerIn = selectedSubstitutePlayerIn
                showUnknownPlayerIn()
            }
            else -> { // No player selected
                with(binding.includeMatchEventSubstitutionPlayerIn) {
                    includeMatchEventSelectPlayerIn.root.isVisible = true
                    includeMatchEventSelectedPlayerIn.root.isVisible = false
                }
            }
        }
        updateSaveButtonState()
    }

    /**
     * Listeners sit on childFragmentManager because the player pickers are shown through it, so
     * their results arrive here. With this fragment as lifecycle owner, results are delivered only
     * while it is started, when the binding exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker's result is cast to SelectedSubstitutePlayer, so the bundle must hold a value
        // of that type under this key.
        childFragmentManager.setFragmentResultListener("keySubstitutePlayerOutFragmentResult", this) { _, bundle ->
            eventModel.selectedSubstitutePlayerOut = bundle.getSerializable("keySelectedSubstitutePlayerOut") as SelectedSubstitutePlayer
            updatePlayerOut(eventModel.selectedSubstitutePlayerOut)
        }
        childFragmentManager.setFragmentResultListener("keySubstitutePlayerInFragmentResult", this) { _, bundle ->
            eventModel.selectedSubstitutePlayerIn = (bundle.getSerializable("keySelectedSubstitutePlayerIn") as SelectedSubstitutePlayer)
            // updatePlayerIn stores the value again itself; updatePlayerOut does not, which is why
            // the out listener assigns before calling it.
            updatePlayerIn(eventModel.selectedSubstitutePlayerIn)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EditSubstitutionOverlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Drops the binding so the fragment does not hold views after they are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The order matters here: time fields are filled before their watchers are attached, and the
     * players are shown before updateScenario replaces their captions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            with(includeMatchEventHeaderTitle.textMatchEventHeaderTitle) {
                setText(R.string.event_type_substitution)
                setOnClickListener { this@EditSubstitutionOverlayDialogFragment.dismiss() }
            }

            // Opens the player-out picker seeded with the current choice; its answer comes back
            // through the listener registered in onCreate.
            includeMatchEventSubstitutionPlayerOut.root.setOnClickListener {
                childFragmentManager.also {
                    MatchEventPlayerOutSubstitutionDialogFragment.newInstance(
                        eventModel.publicMatchId,
                        eventModel.isEventForHomeTeam,
                        eventModel.selectedSubstitutePlayerOut
                    ).apply { show(it, tag) }
                }
            }

            // The player-in picker also gets the current player out, alongside the current player
            // in.
            includeMatchEventSubstitutionPlayerIn.root.setOnClickListener {
                childFragmentManager.also {
                    MatchEventPlayerInSubstitutionDialogFragment.newInstance(
                        eventModel.publicMatchId,
                        eventModel.isEventForHomeTeam,
                        eventModel.selectedSubstitutePlayerOut,
                        eventModel.selectedSubstitutePlayerIn
                    ).apply { show(it, tag) }
                }
            }

            with(includeMatchEventTimeSelection.includeMatchEventAddOffsetTime) {
                // The helper returns the stored time split into offset and extra minutes as
                // strings, with an empty string meaning no value.
                val offsetEventTimeAndExtra = eventModel.matchEvent.getOffsetTimeAndExtraTime(eventModel.duration, eventModel.extraTime)
                offsetTime = if (offsetEventTimeAndExtra.first.isNotEmpty()) {
                    offsetEventTimeAndExtra.first.toInt()
                } else {
                    null
                }
                extraTime = if (offsetEventTimeAndExtra.second.isNotEmpty()) {
                    offsetEventTimeAndExtra.second.toInt()
                } else {
                    null
                }
                // Runs before any watcher exists, so the initial save state reflects the stored
                // offset.
                updateSaveButtonState()
                // These setText calls run before the watchers below are added, so loading the
                // stored time does not clear the extra time.
                editOffsetTime.apply {
                    setText(offsetTime?.toString() ?: "")
                }
                editOffsetExtraTime.apply {
                    setText(extraTime?.toString() ?: "")
                }

                // Extra time is editable only when the offset is one of the values in
                // listTimeSelection; for example, if that list holds 45, typing 45 enables the
                // field and typing 44 disables it.
                setTimeSelectionEnabled(this, eventModel.listTimeSelection.contains(offsetTime))
                editOffsetTime.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

                    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

                    // Each change to the offset re-parses it, where empty text gives null, then
                    // resets extra time and re-evaluates both the extra-time field and the save
                    // button.
                    override fun afterTextChanged(editable: Editable?) {
                        val editOffsetTimeResult = editable.toString()
                        offsetTime = if (editOffsetTimeResult.isNotEmpty()) {
                            editOffsetTimeResult.toInt()
                        } else {
                            null
                        }
                        // clear the extra time field
                        extraTime = null
                        // Clearing the text also fires the extra-time watcher, which sets
                        // extraTime to null a second time.
                        editOffsetExtraTime.text.clear()
                        setTimeSelectionEnabled(this@with, eventModel.listTimeSelection.contains(offsetTime))
                        updateSaveButtonState()
                    }
                })

                editOffsetExtraTime.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

                    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

                    // Only updates the field; it does not touch the save button, which does not
                    // depend on extra time.
                    override fun afterTextChanged(editable: Editable?) {
                        val editOffsetExtraTimeResult = editable.toString()
                        extraTime = if (editOffsetExtraTimeResult.isNotEmpty()) {
                            editOffsetExtraTimeResult.toInt()
                        } else {
                            null
                        }
                    }
                })
            }

            // The cancel button dismisses the dialog without saving anything.
            includeMatchEventFooterButtonCancelSave.buttonFooter1.setOnClickListener {
                this@EditSubstitutionOverlayDialogFragment.dismiss()
            }

            updatePlayerOut(eventModel.selectedSubstitutePlayerOut)
            updatePlayerIn(eventModel.selectedSubstitutePlayerIn)

            // Must come last, because it configures buttons and captions on top of what the player
            // updates drew.
            updateScenario(eventModel.matchEvent)
        }

    }

    /**
     * Unlike updatePlayerIn, this does not write to the model; callers store the selection first.
     */
    fun updatePlayerOut(selectedSubstitutePlayer: SelectedSubstitutePlayer?) {
        when (selectedSubstitutePlayer) {
            is PlayerOutSubstitute -> { // Handle adding player_out
                showPlayerOut(selectedSubstitutePlayer)
            }
            is UnknownSubstitutePlayerOut -> {
                showUnknownPlayerOut()
            }
            else -> { // No player selected
                with(binding.includeMatchEventSubstitutionPlayerOut) {
                    includeMatchEventSelectPlayerOut.root.isVisible = true
                    includeMatchEventSelectedPlayerOut.root.isVisible = false
                }
            }
        }
        updateSaveButtonState()
    }

    /**
     * Shows a placeholder for an unknown incoming player: neutral image, no shirt number, no
     * caption, and the substitute-in icon.
     */
    fun showUnknownPlayerIn() {
        with(binding.includeMatchEventSubstitutionPlayerIn) {
            includeMatchEventSelectPlayerIn.rootMatchEventPlayerIn.isVisible = false
            includeMatchEventSelectedPlayerIn.apply {
                root.isVisible = true
                imagePlayer.apply {
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_player_neutral))
                }
                setShirtNumber(this, null)
                val fullName = getString(R.string.player_out_unknown)
                setPlayerNames(this, fullName, null)
                setEventIcon(
                    this,
                    R.drawable.ic_substitute_in
                )
            }
        }
    }

    /**
     * Same placeholder for the outgoing player, with the substitute-out icon.
     */
    fun showUnknownPlayerOut() {
        with(binding.includeMatchEventSubstitutionPlayerOut) {
            includeMatchEventSelectPlayerOut.rootMatchEventPlayerOut.isVisible = false
            includeMatchEventSelectedPlayerOut.apply {
                root.isVisible = true
                imagePlayer.apply {
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_player_neutral))
                }
                setShirtNumber(this, null)
                val fullName = getString(R.string.player_out_unknown)
                setPlayerNames(this, fullName, null)
                setEventIcon(
                    this,
                    R.drawable.ic_substitute_out
                )
            }
        }
    }

    companion object {

        /**
         * Lets Java callers use newInstance as a plain static method.
         */
        @JvmStatic
        fun newInstance(editSubstituteEventModel: EditSubstituteEventModel) =
            EditSubstitutionOverlayDialogFragment().apply {
                // The key must match the one read by eventModelLazy.
                arguments = bundleOf("keyEditSubstitutionEventModel" to editSubstituteEventModel)
            }
    }
}
