/*
 * Shows a team's matches for one task as a list split into month sections, with a settings button
 * and a progress dialog driven by the view model. refreshImpl asks the view model to load the
 * overview. initUIAfterRefresh builds the adapter and then registers the observers, which rebuild
 * the sections, open match details, report network errors and show or hide the dialog. Tapping a
 * match either opens its result at once or asks the view model to load user and program data. That
 * data comes back through the userProgramItemPair observer, which opens the match details. The
 * view binding is only valid between onCreateView and onDestroyView.
 */
package com.priverix.sportlinked.program

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.priverix.sportlinked.R
import com.priverix.sportlinked.ad.AdvertisingContext
import com.priverix.sportlinked.autoplanner.AutoPlannerPreferencesFragment
import com.priverix.sportlinked.databinding.FragmentTeamOverviewForTaskBinding
import com.priverix.sportlinked.databinding.ListItemTeamOverviewForTaskBinding
import com.priverix.sportlinked.home.NavigationActivity
import com.priverix.sportlinked.match.MatchResultFragment
import com.priverix.sportlinked.networking.ErrorDialogUtil
import com.priverix.sportlinked.program.viewholder.TeamOverviewForTaskViewHolder
import com.priverix.sportlinked.program.viewmodel.TeamOverviewForTaskViewModel
import com.priverix.sportlinked.program.viewmodel.TeamOverviewForTaskViewModelFactory
import com.priverix.sportlinked.team.datamodel.TeamTaskOverviewForTaskEntity
import com.priverix.sportlinked.team.logic.TeamTaskOverviewForTask
import com.priverix.sportlinked.util.DateUtil
import com.priverix.sportlinked.util.fragments.RefreshFragment
import com.priverix.sportlinked.util.ui.AdapterSection
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter
import com.priverix.sportlinked.util.ui.ProgressDialog
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration

class TeamOverviewForTaskFragment : RefreshFragment() {

    private lateinit var adapter: TeamOverviewForTaskAdapter
    private var progressDialog: ProgressDialog? = null
    /**
     * These keys must match the ones written in newInstance. A missing key yields an empty string,
     * while a missing arguments bundle makes requireArguments throw on first access.
     */
    private val publicTeamId: String by lazy { requireArguments().getString("publicTeamId") ?: "" }
    private val teamTaskId: String by lazy { requireArguments().getString("keyTeamTaskId") ?: "" }
    private val taskTitle: String by lazy { requireArguments().getString("keyTaskTitle") ?: "" }
    /**
     * Built lazily, so the arguments are first read when the view model is first used, and they
     * become the factory's team and task ids.
     */
    private val viewModel: TeamOverviewForTaskViewModel by lazy {
        ViewModelProvider(this, TeamOverviewForTaskViewModelFactory(publicTeamId, teamTaskId)).get(TeamOverviewForTaskViewModel::class.java)
    }
    private var _binding: FragmentTeamOverviewForTaskBinding? = null
    /**
     * Throws if accessed before onCreateView has bound a view or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Written in onMatchClicked just before it is read there.
     */
    private var selectedMatch: TeamTaskOverviewForTask.Matches? = null

    override fun getTitle(): Int = 0

    override fun getRootLayout(): Int = R.layout.fragment_team_overview_for_task

    override fun getDynamicTitle(): String = taskTitle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is attached to the view returned by the superclass. If that is null,
        // _binding stays null and the return line throws.
        super.onCreateView(inflater, container, savedInstanceState)?.let {
            _binding = FragmentTeamOverviewForTaskBinding.bind(it)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding on to the destroyed view hierarchy.
        _binding = null
    }

    override fun initUIAfterRefresh() {
        val navigationActivity = requireActivity() as NavigationActivity
        // Back navigation and the replacement listener are set only when the activity exposes a
        // drawer toggle.
        navigationActivity.actionBarDrawerToggle?.let {
            navigationActivity.enableToolbarBackNavigation()
            // replace the listener
            it.setToolbarNavigationClickListener { view -> onToolbarBackClicked(navigationActivity, view) }
        }

        // The adapter must be assigned before the observers below run, because they call it and
        // the lateinit field would throw otherwise.
        adapter = TeamOverviewForTaskAdapter()
        binding.includeFragmentList.list.adapter = adapter
        binding.includeFragmentList.list.layoutManager = LinearLayoutManager(requireContext())
        binding.includeFragmentList.list.addItemDecoration(SimpleDividerItemDecoration(requireContext()))
        binding.includeFragmentList.list.addItemDecoration(StickyHeaderItemDecoration())

        // Each emission ends the refresh state, rebuilds every section and sets the settings
        // button's visibility from settingsEnabled.
        viewModel.teamTaskOverviewForTask.observe(viewLifecycleOwner) { teamTaskOverviewForTask ->
            doneRefreshing()
            progressDialog?.dismiss()
            adapter.notifySectionsChanged(teamTaskOverviewForTask)

            binding.buttonTaskSettings.apply {
                isVisible = teamTaskOverviewForTask.settingsEnabled
                this.setOnClickListener { onSettingsClicked(this@TeamOverviewForTaskFragment, viewModel, it) }
            }
        }

        // The emitted pair is destructured into child and match before the details fragment is
        // opened.
        viewModel.userProgramItemPair.observe(viewLifecycleOwner) { (child, match) ->
            doneRefreshing()
            progressDialog?.dismiss()
            openFragment(MatchDetailsFragment.newInstance(match, child, null))
        }

        // Errors are shown through ErrorDialogUtil using the current context.
        viewModel.networkError.observe(viewLifecycleOwner) {
            doneRefreshing()
            ErrorDialogUtil.handleNetworkException(requireContext(), it)
        }

        // True creates and shows a new non-cancelable dialog stored in progressDialog. False ends
        // refreshing and dismisses the stored dialog.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                progressDialog = ProgressDialog(requireContext()).apply {
                    setMessage(getString(R.string.loading))
                    setCancelable(false)
                    show()
                }
            } else {
                doneRefreshing()
                progressDialog?.dismiss()
            }
        }
    }

    private fun onToolbarBackClicked(navigationActivity: NavigationActivity, @Suppress("UNUSED_PARAMETER") view: View) {
        navigationActivity.onBackPressed()
    }

    private fun onSettingsClicked(fragment: TeamOverviewForTaskFragment, model: TeamOverviewForTaskViewModel, @Suppress("UNUSED_PARAMETER") view: View) {
        // The team id comes from the view model rather than the fragment's arguments.
        fragment.openFragment(AutoPlannerPreferencesFragment.newInstance(model.publicTeamId, fragment.taskTitle))
    }

    /**
     * useCache is passed through to the view model, whose LiveData then drives the observers
     * registered above.
     */
    override fun refreshImpl(useCache: Boolean, activity: Activity?) {
        viewModel.getTeamTaskOverviewForTask(requireContext(), useCache)
    }

    companion object {

        @JvmStatic
        fun newInstance(publicTeamId: String, teamTaskId: String, taskTitle: String) =
            TeamOverviewForTaskFragment()
                .apply {
                    arguments = bundleOf(
                            "publicTeamId" to publicTeamId,
                            "keyTeamTaskId" to teamTaskId,
                            "keyTaskTitle" to taskTitle)
                }
    }

    /**
     * Declared inner so it can reach requireContext, viewModel and openFragment on the enclosing
     * fragment.
     */
    inner class TeamOverviewForTaskAdapter : AdvancedRecyclerViewAdapter<TeamOverviewForTaskViewHolder, TeamOverviewForTaskModel>(false) {

        override fun getNoResultsLayout(): Int = R.layout.no_results_program

        override fun onCreateContentViewHolder(parent: ViewGroup): TeamOverviewForTaskViewHolder {
            return TeamOverviewForTaskViewHolder(ListItemTeamOverviewForTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindContentViewHolder(holder: TeamOverviewForTaskViewHolder, item: TeamOverviewForTaskModel) {
            holder.fillWith(item)
            // The listener is set again on every bind because holders are recycled, so it always
            // captures the item currently shown.
            holder.itemView.setOnClickListener { onMatchClicked(this@TeamOverviewForTaskFragment, item, it) }
        }

        fun notifySectionsChanged(teamTaskOverviewForTask: TeamTaskOverviewForTask) {
            // An IllegalStateException from this block, such as requireContext when the fragment
            // is detached, is swallowed and leaves the sections unchanged.
            try {
                // Ad cells are replaced only when an ad zone is present, but reloadAds runs either
                // way.
                teamTaskOverviewForTask.adZone?.let {
                    setAds(AdvertisingContext.adCellsForZone(it))
                }
                reloadAds()

                // Matches are ordered by parsed timestamp and then grouped by month name. groupBy
                // keeps first-occurrence order, so sections stay chronological. For example, 3
                // Feb, 28 Jan and 10 Feb become "January" [28 Jan] and "February" [3 Feb, 10 Feb].
                // Matches in the same month of different years share one section.
                setSections(teamTaskOverviewForTask.matchesList
                    .sortedBy { timestamp -> DateUtil.toUnixTimestampFromServerTimestamp(timestamp.matchDateTime) }
                    .groupBy { match -> DateUtil.createClientTimestampString(match.matchDateTime, "MMMM") }
                    .map { (title, matches) ->
                        AdapterSection(title, matches.sortedBy { it.matchDateTime }.map { TeamOverviewForTaskModel(requireContext(), it) })
                    }
                )
            } catch (ex: IllegalStateException) {
                // ignored
            }
        }

        private fun onMatchClicked(teamOverviewForTaskFragment: TeamOverviewForTaskFragment, item: TeamOverviewForTaskModel, @Suppress("UNUSED_PARAMETER") view: View) {
            // The tapped match is stored on the fragment before branching.
            teamOverviewForTaskFragment.selectedMatch = item.match
            teamOverviewForTaskFragment.selectedMatch?.let { match: TeamTaskOverviewForTaskEntity.MatchesEntity ->
                // a match with a result opens the result fragment, otherwise its program item is loaded
                if (match.hasResult) {
                    teamOverviewForTaskFragment.openFragment(
                        MatchResultFragment.newInstance(
                            match.publicMatchId,
                            null,
                            null,
                            false
                        )
                    )
                } else {
                    // No navigation happens here; the userProgramItemPair observer opens the
                    // details once loading finishes.
                    viewModel.loadUserAndProgramItemForMatch(requireContext(), match.publicMatchId)
                }
            }

        }
    }
}
