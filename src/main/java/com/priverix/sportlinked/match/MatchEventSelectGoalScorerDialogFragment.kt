/*
 * Shows a bottom sheet that lists one team's players, followed by an own-goal entry and an unknown
 * entry, and returns the tapped entry to the caller as a fragment result. The lazy properties read
 * the arguments stored by newInstance, and the match id keys the view model. The view model's
 * teamPersonList feeds updateUI, which passes the list to GoalScorerAdapter to build its rows. A
 * tap runs a flip animation; when it ends, the chosen entry is posted under
 * "keyGoalScorerFragmentResult" and the sheet dismisses itself. While isLoading is true, a
 * non-cancelable progress dialog covers the sheet.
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
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.match.logic.sortPlayers
import com.priverix.sportlinked.match.logic.MatchResultTeamPerson
import com.priverix.sportlinked.match.viewholder.MatchEventGoalScorerViewHolder
import com.priverix.sportlinked.match.viewmodel.GoalScorerViewModel
import com.priverix.sportlinked.match.viewmodel.MatchEventSelectGoalScorerViewModel
import com.priverix.sportlinked.match.viewmodel.MatchEventSelectGoalScorerViewModelFactory
import com.priverix.sportlinked.networking.ErrorDialogUtil
import com.priverix.sportlinked.util.ui.AdapterSection
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter
import com.priverix.sportlinked.util.ui.FlipAnimation
import com.priverix.sportlinked.util.ui.ProgressDialog
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class MatchEventSelectGoalScorerDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * requireArguments throws if no arguments bundle was set, so the fragment must be built
     * through newInstance.
     */
    private val publicMatchId : String by lazy {
        requireArguments().getString(ARG_PUBLIC_MATCH_ID) ?: ""
    }

    private val isPartOfHomeTeam : Boolean by lazy {
        requireArguments().getBoolean(ARG_IS_PART_OF_HOME_TEAM)
    }

    /**
     * The safe cast gives null when the argument is absent or of another type, and null turns off
     * row highlighting in onBindContentViewHolder.
     */
    private val selectedGoalScorer : SelectedGoalScorer? by lazy {
        requireArguments().get(ARG_SELECTED_GOAL_SCORER) as? SelectedGoalScorer?
    }

    private val ownGoalTeamLogo : Image? by lazy {
        requireArguments().get(ARG_IS_OWN_GOAL_TEAM_LOGO) as? Image?
    }

    /**
     * Cleared in onDestroyView, so the binding!! accesses are valid only between onCreateView and
     * onDestroyView.
     */
    private var binding: MatchEventNoHeaderOverlayBinding? = null
    internal var progressDialog: ProgressDialog? = null

    /**
     * Passing publicMatchId as the key gives each match its own view model instance in this
     * fragment's store.
     */
    private val viewModel: MatchEventSelectGoalScorerViewModel by lazy {
        ViewModelProvider(this, MatchEventSelectGoalScorerViewModelFactory(publicMatchId)).get(publicMatchId, MatchEventSelectGoalScorerViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = MatchEventNoHeaderOverlayBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.let {
            it.includeMatchEventBottomSheetNoHeaderTitle.root.setOnClickListener { dismiss() }
            
            it.includeMatchEventBottomSheetNoHeaderTitle.textMatchEventNoHeaderTitle.setText(R.string.goal_scorer_title)

            val recyclerView = it.includeFragmentList.list
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.adapter = goalScorerAdapter
            recyclerView.addItemDecoration(SimpleDividerItemDecoration(requireActivity()))

            // The cast assumes the dialog is a BottomSheetDialog. Forcing STATE_EXPANDED shows the
            // whole list at once instead of a partial peek.
            val bottomSheetDialog = dialog as BottomSheetDialog?
            val behavior = bottomSheetDialog!!.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Each emission rebuilds every adapter section from the new list.
            viewModel.teamPersonList.observe(this) { teamPersonList -> updateUI(teamPersonList) }

            viewModel.networkError.observe(this) { exception ->
                ErrorDialogUtil.handleNetworkException(requireContext(), exception)
            }

            // Each true value creates and shows a new dialog, and the field keeps only the latest
            // one. A false value dismisses that latest dialog.
            viewModel.isLoading.observe(this) { isLoading ->
                if (isLoading) {
                    val progressDialog = ProgressDialog(requireContext())
                    progressDialog.setMessage(getString(R.string.loading))
                    progressDialog.setCancelable(false)
                    progressDialog.show()
                    this.progressDialog = progressDialog
                } else {
                    progressDialog?.dismiss()
                }
            }

            // The side flag is passed through so the view model can tell which team's persons to
            // request.
            viewModel.getGoalScorers(requireContext(), isPartOfHomeTeam)
        }
    }

    /**
     * Built with the fragment, so it already exists when onViewCreated attaches it to the
     * RecyclerView.
     */
    private val goalScorerAdapter : GoalScorerAdapter = GoalScorerAdapter()

    private fun updateUI(goalScorerList:List<MatchResultTeamPerson>) {

        goalScorerAdapter.notifySectionsChanged(goalScorerList, ownGoalTeamLogo)
    }


    /**
     * Callback contract that takes the chosen entry; null is allowed.
     */
    interface SelectGoalScorerDialogListener {
        fun onGoalScorerSelected(selectedGoalScorer: SelectedGoalScorer?)
    }

    inner class GoalScorerAdapter : AdvancedRecyclerViewAdapter<MatchEventGoalScorerViewHolder, SelectedGoalScorer>(false) {

        override fun onCreateContentViewHolder(parent: ViewGroup): MatchEventGoalScorerViewHolder {
            val binding = ListItemDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MatchEventGoalScorerViewHolder(binding)
        }

        /**
         * Binds by subtype: players go through a GoalScorerViewModel, while the own-goal and
         * unknown entries use their own holder methods. The click listener is set again on every
         * bind, so it always captures the item currently in this row.
         */
        override fun onBindContentViewHolder(holder: MatchEventGoalScorerViewHolder, item: SelectedGoalScorer) {
            when (item) {
                is PlayerGoalScorer -> {
                    holder.fillWith(GoalScorerViewModel(item.person, isScrolling))
                }
                is OwnGoalScorer -> {
                    holder.updateOwnGoalScorerUi(item)
                }
                is UnknownGoalScorer -> {
                    holder.updateUnknownGoalScorerUi()
                }
            }
            holder.itemView.setOnClickListener {
                val itemViewRow = holder.itemView.findViewById<View>(
                    R.id.row)

                val front : View = holder.itemView.findViewById(R.id.image)
                val back : View? = holder.itemView.findViewById(R.id.back)

                flipCard(item, itemViewRow, front, back)
            }

            // Rows are recycled, so both branches reset the back view and the row color. For
            // example, if the initial selection equals the own-goal entry, that row turns tertiary
            // with its back visible, and every other row turns white with its back hidden. When
            // nothing was preselected, the row keeps whatever state the holder set.
            if (selectedGoalScorer != null) {
                if (selectedGoalScorer == item) {
                    holder.itemView.findViewById<View>(R.id.back).visibility = View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.row).setBackgroundColor(ResourcesCompat.getColor(resources, R.color.tertiary, null))
                } else {
                    holder.itemView.findViewById<View>(R.id.back).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.row).setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, null))
                }
            }
        }

        fun notifySectionsChanged(goalScorerList:List<MatchResultTeamPerson>, ownGoalTeamLogo: Image?) {
            // An IllegalStateException from any step is swallowed, and the adapter keeps its
            // previous sections.
            try {
            val sections : MutableList<AdapterSection<SelectedGoalScorer>> = mutableListOf()

            val players : ArrayList<MatchResultTeamPerson> = arrayListOf()
            // Non-players are dropped before sorting, so they never appear as rows.
            goalScorerList.forEach {
                if (it.isPlayer()) {
                    players.add(it)
                }
            }
            val sortedPlayerList = sortPlayers(players)

            val playerSelectableModels : List<SelectedGoalScorer> = sortedPlayerList.map {
                PlayerGoalScorer(it)
            }

            // All entries go into one section in this order: the sorted players, then one own-goal
            // entry, then the unknown entry. For example, 11 players give 13 rows, and an empty
            // list still gives 2.
            val mimickedSelectableModelList : List<SelectedGoalScorer> = playerSelectableModels + listOf(OwnGoalScorer(ownGoalTeamLogo)) + listOf(UnknownGoalScorer)
            val playersSection = AdapterSection(mimickedSelectableModelList)
            sections.add(playersSection)
            setSections(sections)
            } catch (e : IllegalStateException) {
                // ignored
            }
        }

        /**
         * The lock is the adapter instance. The animation runs on the parent of the image view,
         * which swaps the front and back faces.
         */
        @Synchronized
        fun flipCard(current : SelectedGoalScorer, itemViewRow: View, front: View, back: View?) {
            val view = front.parent as ViewGroup
            val animation = FlipAnimation(front, back)
            // If the front is already hidden, the animation is reversed so that it flips the card
            // back.
            if (front.visibility == View.GONE) {
                animation.reverse()
            }
            // once the flip ends, hand the chosen scorer back as a fragment result and close
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // Marks the tapped row as selected before the result is posted. The key
                    // "keySelectedGoalScorer" is the same string as ARG_SELECTED_GOAL_SCORER.
                    itemViewRow.setBackgroundColor(ResourcesCompat.getColor(itemViewRow.resources, R.color.tertiary, null))
                    val bundle = Bundle()
                    bundle.putSerializable("keySelectedGoalScorer", current)
                    setFragmentResult("keyGoalScorerFragmentResult",bundle)
                    dismiss()
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
            // Any animation still running on the card is cancelled before the new one starts.
            view.clearAnimation()
            view.startAnimation(animation)
        }
    }

    /**
     * These keys are shared between newInstance and the lazy argument readers, so renaming one
     * side alone breaks the lookup.
     */
    public companion object {
        private const val ARG_PUBLIC_MATCH_ID : String = "publicMatchId"
        private const val ARG_IS_PART_OF_HOME_TEAM : String = "keyIsPartOfHomeTeam"
        private const val ARG_SELECTED_GOAL_SCORER : String = "keySelectedGoalScorer"
        private const val ARG_IS_OWN_GOAL_TEAM_LOGO : String = "keyOwnGoalTeamLogo"
        @JvmStatic
        fun newInstance(publicMatchId : String, isPartOfHomeTeam : Boolean, selectedGoalScorer : SelectedGoalScorer?, ownGoalTeamLogo : Image?) : MatchEventSelectGoalScorerDialogFragment = MatchEventSelectGoalScorerDialogFragment().apply {
            // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold, so
            // both the selection and the logo must be bundle-compatible types.
            arguments = bundleOf(ARG_PUBLIC_MATCH_ID to publicMatchId, ARG_IS_PART_OF_HOME_TEAM to isPartOfHomeTeam, ARG_SELECTED_GOAL_SCORER to selectedGoalScorer, ARG_IS_OWN_GOAL_TEAM_LOGO to ownGoalTeamLogo)
        }
    }
}
