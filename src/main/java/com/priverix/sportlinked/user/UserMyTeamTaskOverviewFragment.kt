/*
 * Shows the task overview of one of the user's teams as a list with dividers and sticky headers. A
 * refresh asks the view model for the user's team list. When that list arrives, a team is picked
 * by the saved spinner position and stored in publicTeamId. The overview for that team is then
 * requested, and the result replaces the adapter's sections. Loading state shows a non-cancelable
 * progress dialog, and any result or network error ends the refresh indicator.
 */
package com.priverix.sportlinked.user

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
import com.priverix.sportlinked.team.logic.Team
import com.priverix.sportlinked.user.adapter.MyTeamTaskOverviewAdapter
import com.priverix.sportlinked.user.helper.UserChildPerspective
import com.priverix.sportlinked.user.viewmodel.MyTeamTaskOverviewViewModel
import com.priverix.sportlinked.util.fragments.BaseFragment
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment
import com.priverix.sportlinked.util.ui.ProgressDialog
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration
import com.priverix.sportlinked.util.ui.TeamSpinnerAdapter

class UserMyTeamTaskOverviewFragment: RefreshableSubFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): UserMyTeamTaskOverviewFragment =
            UserMyTeamTaskOverviewFragment()
    }

    private lateinit var myTeamTaskOverviewAdapter: MyTeamTaskOverviewAdapter
    /**
     * Read live by the adapter's selectedTeamId; the team list observer sets it, and reading it
     * before the first non-empty list arrives throws UninitializedPropertyAccessException.
     */
    lateinit var publicTeamId: String
    var teamSpinnerAdapter: TeamSpinnerAdapter? = null
    private var binding: FragmentMyTeamTaskOverviewBinding? = null
    /**
     * -1 means nothing selected yet. For example, a saved 3 against a new list of two teams fails
     * the size check, so selection falls back to 0.
     */
    var spinnerTeamSelectedPosition = -1
    /**
     * Throws IllegalStateException outside the span from onCreateView to onDestroyView, when
     * binding is null.
     */
    private val testItem get() = checkNotNull(binding)
    /**
     * Scoped to the fragment rather than its view, so loaded data outlives view recreation; built
     * on first access.
     */
    val viewModel by lazy { ViewModelProvider(this)[MyTeamTaskOverviewViewModel::class.java] }

    private var progressDialog: ProgressDialog? = null

    override fun initUI() {
            // The getters are evaluated on each read, so the adapter always sees the latest
            // publicTeamId after a new list load.
            myTeamTaskOverviewAdapter = object: MyTeamTaskOverviewAdapter(requireContext()){
                override val selectedTeamId: String get() {
                    return publicTeamId
                }

                override val baseFragment: BaseFragment get() {
                    return this@UserMyTeamTaskOverviewFragment
                }

                override fun showSpinnerHeader(): Boolean {
                    return true
                }

            }

            testItem.includeList.list.apply {
                layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(SimpleDividerItemDecoration(requireContext()))
                addItemDecoration(StickyHeaderItemDecoration())
                adapter = myTeamTaskOverviewAdapter
            }

           // Each overview emission ends the refresh indicator and rebuilds the list sections.
           viewModel.teamTaskOverview.observe(viewLifecycleOwner) { overview ->
                doneRefreshing()
                myTeamTaskOverviewAdapter.notifySectionsChanged(overview!!)
            }

            viewModel.userTeamList.observe(viewLifecycleOwner) { list ->
                doneRefreshing()
                if(!list.isNullOrEmpty()) {

                    // A position kept from an earlier load is reused as an index into the new
                    // list only while it is still below the list size.
                    if(spinnerTeamSelectedPosition > -1 && spinnerTeamSelectedPosition < list.size){
                        publicTeamId = list[spinnerTeamSelectedPosition].publicTeamId
                    }
                    else{
                        // With no usable selection this defaults to the first team, which sets
                        // publicTeamId before the overview request below reads it.
                        spinnerTeamSelectedPosition = 0
                        publicTeamId = list[0].publicTeamId
                    }

                    // Created only for the first non-empty list; later lists keep the existing
                    // spinner adapter.
                    if(teamSpinnerAdapter == null) teamSpinnerAdapter = TeamSpinnerAdapter(list)
                    // The overview request depends on publicTeamId being set just above, so these
                    // steps must stay in this order.
                    viewModel.getTeamTaskOverviewService(requireContext(), publicTeamId)
                }
            }

           viewModel.networkError.observe(viewLifecycleOwner) {
               doneRefreshing()
               ErrorDialogUtil.handleNetworkException(requireContext(), it!!)
           }

        // Observed with viewLifecycleOwner, so this observer is removed with the view. Each true
        // value creates a new dialog and keeps only the latest in progressDialog; false dismisses
        // just that one.
        viewModel.isLoading.observe(viewLifecycleOwner){
            if(it){
                progressDialog = ProgressDialog(requireContext())
                progressDialog!!.setMessage(getString(R.string.loading))
                progressDialog!!.setCancelable(false)
                progressDialog!!.show()
            }
            else{
                progressDialog?.dismiss()
            }
        }
    }

    override fun getRootLayout(): Int {
        return R.layout.fragment_my_team_task_overview
    }

    override fun getTitle(): Int {
        return R.string.my_team_allcaps
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the layout from getRootLayout; the binding wraps that view.
        binding = super.onCreateView(inflater, container, savedInstanceState)?.let {
            FragmentMyTeamTaskOverviewBinding.bind(it)
        }
        return testItem.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not held; the view model keeps its data.
        binding = null
    }

    /**
     * Reloads only the team list; the overview request follows through the userTeamList observer.
     * useCache is passed through unchanged.
     */
    override fun refreshImpl(useCache: Boolean, activity: Activity?) {
        viewModel.getUserTeamList(requireContext(), useCache)
    }


    /**
     * Pairs a child perspective with one team.
     */
    class UserChildCompetitionDataElement(
        val userChildPerspective: UserChildPerspective,
        val userTeam: Team
    )

}
