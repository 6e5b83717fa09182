/*
 * Shows the task overview of one team as a list inside a parent team fragment. The team id comes
 * from the parent's TeamFragmentViewModel when the view is created. A refresh asks
 * MyTeamTaskOverviewViewModel to load tasks for that id. LiveData observers then update the
 * adapter, show or dismiss a blocking progress dialog, end the refresh indicator and report
 * network errors.
 */
package com.priverix.sportlinked.team

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.FragmentMyTeamTaskOverviewBinding
import com.priverix.sportlinked.networking.ErrorDialogUtil
import com.priverix.sportlinked.user.adapter.MyTeamTaskOverviewAdapter
import com.priverix.sportlinked.user.viewmodel.MyTeamTaskOverviewViewModel
import com.priverix.sportlinked.util.fragments.BaseFragment
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment
import com.priverix.sportlinked.util.ui.ProgressDialog
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration

class TeamMyTeamTaskOverviewFragment : RefreshableSubFragment() {

    /**
     * Set from the inflated view and cleared in onDestroyView, so using binding outside the view
     * lifetime throws.
     */
    private var _binding : FragmentMyTeamTaskOverviewBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var publicTeamId : String
    private lateinit var myTeamTaskOverviewAdapter: MyTeamTaskOverviewAdapter
    /**
     * Keeps the most recently shown dialog so the observers can dismiss it.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Scoped to this fragment, so it is created on first access and reused while the fragment
     * lives.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MyTeamTaskOverviewViewModel::class.java)
    }

    override fun initUI() {

        // The anonymous subclass reads publicTeamId on each access and hides the spinner header,
        // since the team is fixed here.
        myTeamTaskOverviewAdapter = object : MyTeamTaskOverviewAdapter(requireContext()) {
            override fun showSpinnerHeader() = false

            override val selectedTeamId: String
                get() = publicTeamId
            override val baseFragment: BaseFragment
                get() = this@TeamMyTeamTaskOverviewFragment
        }

        binding.includeList.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SimpleDividerItemDecoration(requireContext()))
            addItemDecoration(StickyHeaderItemDecoration())
            adapter = myTeamTaskOverviewAdapter
        }

        // Each result ends refreshing, closes any dialog, then hands the sections to the adapter.
        viewModel.teamTaskOverview.observe(viewLifecycleOwner) {
            doneRefreshing()
            progressDialog?.dismiss()
            myTeamTaskOverviewAdapter.notifySectionsChanged(it)
        }

        viewModel.networkError.observe(viewLifecycleOwner) {
            doneRefreshing()
            ErrorDialogUtil.handleNetworkException(requireContext(), it)
        }

        // While loading, a non-cancelable dialog is shown and remembered; when loading ends, it is
        // dismissed.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if(it) {
                ProgressDialog(requireContext()).apply {
                    setMessage(getString(R.string.loading))
                    setCancelable(false)
                    show()
                    progressDialog = this
                }
            } else {
                doneRefreshing()
                progressDialog?.dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binds to whatever view the base class inflates; if that is null, _binding stays null and
        // the next line throws.
        _binding = super.onCreateView(inflater, container, savedInstanceState)?.let { FragmentMyTeamTaskOverviewBinding.bind(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Gets the team view model stored in the parent fragment; requireParentFragment throws if
        // there is no parent.
        val teamViewModel = ViewModelProvider(requireParentFragment()).get(TeamFragmentViewModel::class.java)
        publicTeamId = teamViewModel.team.publicTeamId

        // Runs after publicTeamId is set, so base-class code that runs here can already use the
        // id.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Both arguments are ignored: every refresh reloads from the view model, and results arrive
     * through the observers.
     */
    override fun refreshImpl(downloadFromServer: Boolean, activity: Activity?) {
        viewModel.getTeamTaskOverviewService(requireContext(), publicTeamId)
    }

    override fun getRootLayout(): Int {
        return R.layout.fragment_my_team_task_overview
    }

    override fun getTitle(): Int {
        return R.string.my_team_allcaps
    }

    companion object {
        @JvmStatic
        fun newInstance() = TeamMyTeamTaskOverviewFragment()
    }
}
