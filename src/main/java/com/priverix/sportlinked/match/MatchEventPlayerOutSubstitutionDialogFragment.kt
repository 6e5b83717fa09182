/*
 * Shows a bottom sheet listing one team's players so the user can pick who leaves the field in a
 * substitution. When the view is created, the sheet expands and attaches observers to a per-match
 * view model. It then asks that view model for the home or away players. The player list flows
 * into PlayerOutAdapter, loading state drives a progress dialog, and network errors go to
 * ErrorDialogUtil. Tapping a row flips its card, and when the flip ends the chosen entry is posted
 * as a fragment result and the sheet closes, while a player passed to newInstance starts already
 * flipped and highlighted.
 */
package com.priverix.sportlinked.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ListItemDetailBinding
import com.priverix.sportlinked.databinding.MatchEventNoHeaderOverlayBinding
import com.priverix.sportlinked.match.logic.sortPlayers
import com.priverix.sportlinked.match.logic.MatchResultTeamPerson
import com.priverix.sportlinked.match.viewholder.MatchEventPlayerOutViewHolder
import com.priverix.sportlinked.match.viewmodel.MatchEventPlayerViewModel
import com.priverix.sportlinked.match.viewmodel.MatchEventSelectPlayerOutViewModel
import com.priverix.sportlinked.match.viewmodel.MatchEventSelectPlayerOutViewModelFactory
import com.priverix.sportlinked.networking.ErrorDialogUtil
import com.priverix.sportlinked.util.ui.AdapterSection
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter
import com.priverix.sportlinked.util.ui.FlipAnimation
import com.priverix.sportlinked.util.ui.ProgressDialog
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.JvmStatic

class MatchEventPlayerOutSubstitutionDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Arguments are read lazily on first access, so requireArguments must succeed by then, as it
     * does after newInstance; a missing match id becomes an empty string.
     */
    private val matchIdLazy = lazy { requireArguments().getString("publicMatchId") ?: "" }
    private val partOfHomeTeamLazy = lazy { requireArguments().getBoolean("keyIsPartOfHomeTeam") }
    /**
     * Yields null when no player was preselected or when the stored value is not a
     * SelectedSubstitutePlayer.
     */
    private val selectedPlayerOutLazy = lazy {
        requireArguments().get("keySelectedSubstitutePlayerOut") as? SelectedSubstitutePlayer
    }
    private var progressDialog: ProgressDialog? = null
    /**
     * The match id is both passed to the factory and used as the store key, so within this
     * fragment each match id maps to one view model instance.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, MatchEventSelectPlayerOutViewModelFactory(getMatchId))
            .get(getMatchId, MatchEventSelectPlayerOutViewModel::class.java)
    }
    /**
     * Created once with the fragment, so it outlives view recreation and is reattached to each new
     * RecyclerView in onViewCreated.
     */
    private val playerOutAdapter = PlayerOutAdapter()

    private val selectedPlayerOut get() = selectedPlayerOutLazy.value
    private val isPartOfHomeTeam get() = partOfHomeTeamLazy.value
    private var binding: MatchEventNoHeaderOverlayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    private val getBinding get() = binding!!
    private val getMatchId get() = matchIdLazy.value
    val viewModel get() = viewModelLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MatchEventNoHeaderOverlayBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding.apply {
            includeMatchEventBottomSheetNoHeaderTitle.root.setOnClickListener { onCloseClicked(it) }

            includeMatchEventBottomSheetNoHeaderTitle.textMatchEventNoHeaderTitle.setText(R.string.player_out_title)

            includeFragmentList.list.apply {
                layoutManager = LinearLayoutManager(requireActivity())
                adapter = playerOutAdapter
                addItemDecoration(SimpleDividerItemDecoration(requireActivity()))
            }

            // Opens the sheet fully instead of at peek height; the cast throws ClassCastException
            // if the dialog is not a BottomSheetDialog.
            val bottomSheetBehavior = (dialog as BottomSheetDialog).behavior
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Observers use the fragment itself as lifecycle owner and are attached before getPlayers
        // is called; the player list reaches the adapter through updateUI.
        viewModel.teamPersonList.observe(this, FunctionObserver(::updateUI))
        viewModel.networkError.observe(this, FunctionObserver { ErrorDialogUtil.handleNetworkException(requireContext(), it) })
        observeLoadingAndUpdateViewModel()

        // isPartOfHomeTeam selects which team's players the view model loads.
        viewModel.getPlayers(requireContext(), isPartOfHomeTeam)
    }

    private fun observeLoadingAndUpdateViewModel() {
        // True shows a non-cancelable progress dialog and keeps it in progressDialog so a later
        // false can dismiss it; false with no dialog yet does nothing.
        viewModel.isLoading.observe(this, FunctionObserver { isLoading ->
            if (isLoading) {
                progressDialog = ProgressDialog(requireContext()).apply {
                    setMessage(getString(R.string.loading))
                    setCancelable(false)
                    show()
                }
            } else {
                progressDialog?.dismiss()
            }
        })
    }

    private fun updateUI(playerList: List<MatchResultTeamPerson>) {
        playerOutAdapter.notifySectionsChanged(playerList)
    }

    inner class PlayerOutAdapter : AdvancedRecyclerViewAdapter<MatchEventPlayerOutViewHolder, SelectedSubstitutePlayer>(false) {

        fun notifySectionsChanged(playerList: List<MatchResultTeamPerson>) {
            try {
                // Only persons passing isPlayer are kept and ordered by sortPlayers, and the
                // unknown entry is appended last. For example, four persons of whom three are
                // players give four rows: the three players, then the unknown option.
                val currentPlayerList = playerList.filter(MatchResultTeamPerson::isPlayer).let { players ->
                    sortPlayers(players).map(::PlayerOutSubstitute) +
                            UnknownSubstitutePlayerOut
                }
                // Assigning sections replaces the whole list with a single section; an
                // IllegalStateException from building or assigning it is swallowed, leaving the
                // previous sections shown.
                sections = listOf(AdapterSection(currentPlayerList))
            } catch (_: IllegalStateException) {
            }
        }

        override fun getSectionHeaderLayout(): Int = R.layout.list_item_header

        override fun onCreateContentViewHolder(parent: ViewGroup): MatchEventPlayerOutViewHolder {
            return MatchEventPlayerOutViewHolder(ListItemDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindContentViewHolder(holder: MatchEventPlayerOutViewHolder, item: SelectedSubstitutePlayer) {
            // PlayerOutSubstitute rows get the person's data plus the adapter's isScrolling flag,
            // while the unknown entry uses its own layout update.
            when (item) {
                is PlayerOutSubstitute -> holder.fillWith(MatchEventPlayerViewModel(item.person, isScrolling))
                is UnknownSubstitutePlayerOut -> holder.updateUnknownPlayerUi()
                else -> {}
            }

            // Every row, including the unknown entry, starts the flip on tap, and the row, image
            // and back views are looked up by id on each bind.
            holder.itemView.setOnClickListener {
                // Card flipping
                flipCard(item, holder.itemView.findViewById(R.id.row), holder.itemView.findViewById(R.id.image), holder.itemView.findViewById(R.id.back))
            }

            // Rows matching the preselected player start flipped and tinted, and other rows are
            // reset because holders are recycled. When nothing was preselected, this block is
            // skipped and the row's back view and color are left as they were.
            selectedPlayerOut?.let { selectedPlayerOut ->
                if (selectedPlayerOut == item) {
                    // Flip back card of the current player out
                    holder.itemView.findViewById<View>(R.id.back).visibility = View.VISIBLE
                    // Change background color of the card
                    holder.itemView.findViewById<View>(R.id.row).setBackgroundColor(
                        ResourcesCompat.getColor(resources, R.color.tertiary, null)
                    )
                } else {
                    // Reset necessary views
                    holder.itemView.findViewById<View>(R.id.back).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.row).setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, null))
                }
            }
        }

        /**
         * Locks on the adapter instance, and the animation runs on the front view's parent
         * container rather than on the front view itself.
         */
        @Synchronized
        fun flipCard(current: SelectedSubstitutePlayer, itemViewRow: View, front: View, back: View?) {
            val cardFlip = ((front.parent) as ViewGroup)
            val flipAnimation = FlipAnimation(front, back)
            // If card is already show back part then we should reverse
            // the flip effect
            if (front.visibility == View.GONE) flipAnimation.reverse()
            flipAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) { /* No-op */ }
                override fun onAnimationRepeat(animation: Animation) { /* No-op */ }
                // Selection only takes effect here, after the flip finishes, so a tap whose
                // animation never ends sends no result.
                override fun onAnimationEnd(animation: Animation) {
                    // Change background color of the card
                    itemViewRow.setBackgroundColor(ResourcesCompat.getColor(itemViewRow.resources, R.color.tertiary, null))
                    // Animation completed, send the selected item as fragment result and dismiss the current dialog fragment
                    setFragmentResult("keySubstitutePlayerOutFragmentResult", Bundle().apply {
                        // Stored under the same key newInstance uses for its argument, so the
                        // caller can read it back and pass it into the next newInstance call.
                        putSerializable("keySelectedSubstitutePlayerOut", current)
                    })
                    dismiss()
                }
            })
            // Clearing first cancels any animation still running on the container before the new
            // flip starts.
            cardFlip.clearAnimation()
            cardFlip.startAnimation(flipAnimation)
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(publicMatchId: String, isPartOfHomeTeam: Boolean, selectedSubstitutePlayer: SelectedSubstitutePlayer?) =
            MatchEventPlayerOutSubstitutionDialogFragment().apply {
                // The keys must match those read by the lazy properties above; a null
                // selectedSubstitutePlayer means no row starts highlighted.
                arguments = bundleOf(
                    "publicMatchId" to publicMatchId,
                    "keyIsPartOfHomeTeam" to isPartOfHomeTeam,
                    "keySelectedSubstitutePlayerOut" to selectedSubstitutePlayer,
                )
            }
    }

    /**
     * Closes the sheet without setting a fragment result, so the caller receives no selection.
     */
    fun onCloseClicked(view: View) {
        dismiss()
    }

}
