/*
 * A bottom sheet in which the user picks the player coming on in a substitution. newInstance packs
 * the match id, team side and any already chosen outgoing and incoming players into the arguments,
 * and lazy properties read them back. onViewCreated sets up the list, expands the sheet, observes
 * the view model's team list, errors and loading flag, and then calls getPlayers. Each team list
 * reaches PlayerInAdapter, which builds an outgoing section and an incoming section. Tapping an
 * incoming row plays a flip animation; when it ends, the item is sent as a fragment result and the
 * sheet closes.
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
import com.priverix.sportlinked.match.logic.MatchResultTeamPerson
import com.priverix.sportlinked.match.logic.sortPlayers
import com.priverix.sportlinked.match.viewholder.MatchEventPlayerInViewHolder
import com.priverix.sportlinked.match.viewmodel.MatchEventPlayerInViewModel
import com.priverix.sportlinked.match.viewmodel.MatchEventPlayerOutViewModel
import com.priverix.sportlinked.match.viewmodel.MatchEventSelectPlayerInViewModel
import com.priverix.sportlinked.match.viewmodel.MatchEventSelectPlayerInViewModelFactory
import com.priverix.sportlinked.networking.ErrorDialogUtil
import com.priverix.sportlinked.util.ui.AdapterSection
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter
import com.priverix.sportlinked.util.ui.FlipAnimation
import com.priverix.sportlinked.util.ui.ProgressDialog
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class MatchEventPlayerInSubstitutionDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated uses it with !!, so it
     * must not be read outside that window.
     */
    private var binding: MatchEventNoHeaderOverlayBinding? = null

    /**
     * Falls back to an empty id when the key is absent; the same value feeds the factory and keys
     * the ViewModel.
     */
    private val publicMatchId by lazy { requireArguments().getString("publicMatchId", "") }
    private val isPartOfHomeTeam by lazy { requireArguments().getBoolean("keyIsPartOfHomeTeam") }
    /**
     * The as? cast yields null when the key is missing or holds another type, so a missing
     * argument is treated as "nothing selected".
     */
    private val selectedSubstitutePlayerIn by lazy { requireArguments().get("keySelectedSubstitutePlayerIn") as? SelectedSubstitutePlayer }
    private val selectedSubstitutePlayerOut by lazy { requireArguments().get("keySelectedSubstitutePlayerOut") as? SelectedSubstitutePlayer }

    /**
     * Lazy, so it is first built in onViewCreated, after the arguments exist; keying by the match
     * id gives each match id its own instance in this fragment's store.
     */
    private val viewModel: MatchEventSelectPlayerInViewModel by lazy {
        val viewModelProvider = ViewModelProvider(this, MatchEventSelectPlayerInViewModelFactory(publicMatchId))
        viewModelProvider[publicMatchId, MatchEventSelectPlayerInViewModel::class.java]
    }

    /**
     * An inner class, so it can read the selected players and call getString, setFragmentResult
     * and dismiss on the fragment.
     */
    private val adapter: PlayerInAdapter = PlayerInAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MatchEventNoHeaderOverlayBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            includeMatchEventBottomSheetNoHeaderTitle.root.setOnClickListener { dismiss() }
            includeMatchEventBottomSheetNoHeaderTitle.textMatchEventNoHeaderTitle.setText(R.string.player_in_title)

            includeFragmentList.list.apply {
                layoutManager = LinearLayoutManager(requireActivity())
                adapter = this@MatchEventPlayerInSubstitutionDialogFragment.adapter
                addItemDecoration(SimpleDividerItemDecoration(requireActivity()))
            }
        }

        // Assumes the base class supplies a BottomSheetDialog; forcing STATE_EXPANDED opens the
        // sheet at full height instead of its collapsed height.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.behavior
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED

        // All three observers are attached before getPlayers runs, so the loading flag, errors and
        // the first list are all handled.
        viewModel.teamPersonList.observe(this) { updateUI(it) }
        viewModel.networkError.observe(this) { ErrorDialogUtil.handleNetworkException(requireContext(), it) }
        viewModel.isLoading.observe(this) {
            // Each true value creates and shows a new dialog that can't be cancelled and stores it
            // here; a false value dismisses only the one stored last.
            if (it) progressDialog = ProgressDialog(requireContext()).apply {
                setMessage(getString(R.string.loading))
                setCancelable(false)
                show()
            } else {
                progressDialog?.dismiss()
            }
        }
        viewModel.getPlayers(requireContext(), isPartOfHomeTeam)
    }

    private var progressDialog: ProgressDialog? = null

    private fun updateUI(playerList: List<MatchResultTeamPerson>) {
        adapter.notifySectionsChanged(playerList)
    }

    inner class PlayerInAdapter : AdvancedRecyclerViewAdapter<MatchEventPlayerInViewHolder, SelectedSubstitutePlayer>(false) {
        /**
         * Rebuilds every section on each emission. For example, three people of whom two have
         * isPlayer set give an incoming section of those two, sorted, plus
         * UnknownSubstitutePlayerIn, for three rows.
         */
        fun notifySectionsChanged(playerList: List<MatchResultTeamPerson>) {
            // Fragment.getString throws IllegalStateException once the fragment is detached, which
            // this catch absorbs.
            try {
                val listOfSections: MutableList<AdapterSection<SelectedSubstitutePlayer>> = ArrayList()
                val sortedPlayers = playerList.filter { it.isPlayer }.let(::sortPlayers).map {
                    PlayerInSubstitute(it)
                }

                // The outgoing section always holds exactly one row: the given outgoing player, or
                // UnknownSubstitutePlayerOut when none was passed.
                if (selectedSubstitutePlayerOut != null) {
                    listOfSections.add(AdapterSection(getString(R.string.player_out), listOf(selectedSubstitutePlayerOut!!)))
                } else {
                    listOfSections.add(AdapterSection(getString(R.string.player_out), listOf(UnknownSubstitutePlayerOut)))
                }
                listOfSections.add(AdapterSection(getString(R.string.player_in), sortedPlayers.plus(UnknownSubstitutePlayerIn)))

                setSections(listOfSections)
            } catch (e: IllegalStateException) {
                // The sections could not be replaced; the current content stays
            }
        }

        private fun onItemClick(item: SelectedSubstitutePlayer, adapter: PlayerInAdapter, holder: MatchEventPlayerInViewHolder, v: View) {
            // Only incoming-section entries react to taps; outgoing rows are shown for reference
            // and ignore clicks.
            val isItemClickable = item is PlayerInSubstitute || item is UnknownSubstitutePlayerIn

            if (isItemClickable) {
                val row = holder.itemView.findViewById<View>(R.id.row)
                val iconFront = holder.itemView.findViewById<View>(R.id.image)
                val iconBack = holder.itemView.findViewById<View>(R.id.back)
                adapter.flipCard(item, row, iconFront, iconBack)
            }
        }

        /**
         * Synchronized on the adapter instance, so overlapping calls run one at a time.
         */
        @Synchronized
        fun flipCard(current: SelectedSubstitutePlayer, itemViewRow: View, front: View, back: View?) {
            // The animation runs on the parent of the front icon, so the front and back icons
            // change together.
            val v = front.parent as ViewGroup
            val rotation = FlipAnimation(front, back)
            // The direction is chosen from the current visibility of the front icon before the
            // animation starts.
            if (front.visibility == View.GONE) {
                rotation.reverse()
            }
            rotation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                // The result is sent only after the flip finishes. The row gets the same tertiary
                // colour that onBindContentViewHolder uses for the selected row.
                override fun onAnimationEnd(animation: Animation) {
                    itemViewRow.setBackgroundColor(ResourcesCompat.getColor(itemViewRow.resources, R.color.tertiary, null))

                    // Uses the same key that newInstance uses for the incoming player, so the
                    // caller can pass the result straight back in.
                    val bundleOfResult = Bundle().apply { putSerializable("keySelectedSubstitutePlayerIn", current) }
                    setFragmentResult("keySubstitutePlayerInFragmentResult", bundleOfResult)
                    dismiss()
                }
            })
            // Cancels any flip still running on the container before the new one starts.
            v.clearAnimation()
            v.startAnimation(rotation)
        }

        override fun getSectionHeaderLayout(): Int {
            return R.layout.list_item_header
        }

        override fun onCreateContentViewHolder(parent: ViewGroup): MatchEventPlayerInViewHolder {
            val viewHolderBinding = ListItemDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MatchEventPlayerInViewHolder(viewHolderBinding)
        }

        override fun onBindContentViewHolder(holder: MatchEventPlayerInViewHolder, item: SelectedSubstitutePlayer) {
            // True exactly when the item is a PlayerInSubstitute; that flag and
            // UnknownSubstitutePlayerIn also decide which rows can be highlighted further down.
            val isMatchInProgress = item is PlayerInSubstitute
            if (isMatchInProgress) {
                val playerInStats = MatchEventPlayerInViewModel((item as PlayerInSubstitute).person, isScrolling)
                holder.fillWith(playerInStats)
            } else if (item is PlayerOutSubstitute) {
                holder.fillWith(MatchEventPlayerOutViewModel(item.person, isScrolling))
            } else if (item is UnknownSubstitutePlayerIn) {
                holder.updateUnknownPlayerUi(true)
            } else if (item is UnknownSubstitutePlayerOut) {
                holder.updateUnknownPlayerUi(false)
            }

            // Set again on every bind because holders are reused for other items.
            holder.itemView.setOnClickListener { onItemClick(item, this, holder, it) }

            // Highlighting is applied only when a preselected incoming player exists. Each other
            // row has its back icon hidden and a white background.
            if (selectedSubstitutePlayerIn != null) {
                // The match relies on the equality of SelectedSubstitutePlayer. An outgoing entry
                // equal to the selection stays unhighlighted.
                if (selectedSubstitutePlayerIn == item && (isMatchInProgress || item is UnknownSubstitutePlayerIn)) {
                    holder.itemView.findViewById<View>(R.id.back).visibility = View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.row).setBackgroundColor(ResourcesCompat.getColor(resources, R.color.tertiary, null))
                } else {
                    holder.itemView.findViewById<View>(R.id.back).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.row).setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, null))
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(publicMatchId: String, isPartOfHomeTeam: Boolean, selectedSubstitutePlayerOut: SelectedSubstitutePlayer?, selectedSubstitutePlayerIn: SelectedSubstitutePlayer?): MatchEventPlayerInSubstitutionDialogFragment {
            return MatchEventPlayerInSubstitutionDialogFragment().apply {
                arguments = bundleOf(
                    "publicMatchId" to publicMatchId,
                    "keyIsPartOfHomeTeam" to isPartOfHomeTeam,
                    "keySelectedSubstitutePlayerOut" to selectedSubstitutePlayerOut,
                    "keySelectedSubstitutePlayerIn" to selectedSubstitutePlayerIn
                )
            }
        }
    }
}
