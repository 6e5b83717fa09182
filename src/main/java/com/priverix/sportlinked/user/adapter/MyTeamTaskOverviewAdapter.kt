/*
 * Builds a sectioned list of one team's tasks and per-person task statistics, with an optional
 * spinner header for switching teams. notifySectionsChanged turns a TeamTaskOverview into
 * sections: a task section, then a statistics section whose header row re-sorts the person rows.
 * Content view types 0 to 2 map each model subclass to its view holder, and row clicks open
 * fragments through the subclass-supplied baseFragment. The spinner listener reads and writes
 * selection state on UserMyTeamTaskOverviewFragment and asks its view model to load the chosen
 * team.
 */
package com.priverix.sportlinked.user.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ListItemMyTeamTaskBinding
import com.priverix.sportlinked.databinding.ListItemStastisticsHeaderBinding
import com.priverix.sportlinked.databinding.ListItemStatisticsPersonBinding
import com.priverix.sportlinked.featuretoggle.FeatureToggle
import com.priverix.sportlinked.person.PersonFragment
import com.priverix.sportlinked.person.logic.Person
import com.priverix.sportlinked.program.TeamOverviewForTaskFragment
import com.priverix.sportlinked.team.logic.Team
import com.priverix.sportlinked.team.logic.TeamTaskOverview
import com.priverix.sportlinked.user.UserMyTeamTaskOverviewFragment
import com.priverix.sportlinked.user.viewholder.MyTeamTaskOverviewViewHolder
import com.priverix.sportlinked.user.viewholder.StatisticsHeaderViewHolder
import com.priverix.sportlinked.user.viewholder.StatisticsPersonViewHolder
import com.priverix.sportlinked.user.viewmodel.MyTeamTaskBaseHolderModel
import com.priverix.sportlinked.user.viewmodel.MyTeamTaskOverviewModel
import com.priverix.sportlinked.user.viewmodel.StatisticsHeaderModel
import com.priverix.sportlinked.user.viewmodel.StatisticsPersonModel
import com.priverix.sportlinked.util.ArgsUtil
import com.priverix.sportlinked.util.fragments.BaseFragment
import com.priverix.sportlinked.util.ui.AdapterSection
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter
import com.priverix.sportlinked.util.viewholder.ViewHolder
import com.priverix.sportlinked.viewholder.HeaderViewHolder

/**
 * Runs showSpinnerHeader() from the base init block, before subclass properties are initialized,
 * so implementations should not read their own state.
 */
abstract class MyTeamTaskOverviewAdapter(val mContext: Context) :
    AdvancedRecyclerViewAdapter<ViewHolder<MyTeamTaskBaseHolderModel>, MyTeamTaskBaseHolderModel>(
        false
    ) {

    /**
     * Column the statistics rows are sorted by; DEFAULT_TEAM_TASK_ID sorts by the person
     * statistics object itself rather than by one task's value.
     */
    var selectedTeamTaskId: String = DEFAULT_TEAM_TASK_ID
    var sortDescending: Boolean = false

    init {
        supportsHeader = showSpinnerHeader()
    }


    private val spinnerItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            val team = parent.getItemAtPosition(position) as? Team
            val fragment = this@MyTeamTaskOverviewAdapter.baseFragment as? UserMyTeamTaskOverviewFragment ?: return
            // No reload happens when the same position is reported again, when position 0 arrives
            // while nothing has been recorded yet (-1), or when the item is not a Team. The
            // position is still stored so later events compare against it. Example: the first
            // event is 0 with stored -1, so the stored value becomes 0 and no request is sent.
            if (fragment.spinnerTeamSelectedPosition == position || position == 0 && fragment.spinnerTeamSelectedPosition == -1 || team == null) {
                fragment.spinnerTeamSelectedPosition = position
                return
            }

            val teamSpinnerAdapter = fragment.teamSpinnerAdapter
            // Positions outside the fragment's team list return without storing anything.
            if (teamSpinnerAdapter == null
                || teamSpinnerAdapter.userTeamList == null
                || position >= (teamSpinnerAdapter.userTeamList?.size ?: 0)
                ) {
                return
            }
            fragment.spinnerTeamSelectedPosition = position
            fragment.publicTeamId = team.publicTeamId
            // Requests the overview for the newly chosen team through the fragment's view model.
            fragment.viewModel.getTeamTaskOverviewService(
                mContext, fragment.publicTeamId, true
            )
        }
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Rebuilds every section from the given overview. Header clicks call this again with the same
     * overview, so re-sorting reuses the held data instead of reloading. An IllegalStateException
     * thrown anywhere inside is swallowed, and the list keeps its previous sections.
     */
    fun notifySectionsChanged(teamTaskOverview: TeamTaskOverview) {
        try {
            val sections = mutableListOf<AdapterSection<MyTeamTaskBaseHolderModel>>()

            val teamTasks = teamTaskOverview.taskInfoList.map { t ->
                MyTeamTaskOverviewModel(taskInfo = t)
            }

            // The task section is dropped when there are no tasks. The statistics section below is
            // added even for an empty person list, and then holds only its header row.
            if (FeatureToggle.TEAM_TASKS_MODULE.isEnabled() && teamTasks.isNotEmpty()) {
                sections.add(
                    AdapterSection(
                        mContext.getString(R.string.team_tasks_section_allcaps), teamTasks, false
                    )
                )
            }

            // Every person model receives the full statistics list flattened across all persons,
            // not only that person's own entries.
            val statistics = teamTaskOverview.teamPersonTaskStatisticsList.flatMap { person ->
                person.teamTaskStatisticList
            }
            val statisticsList =
                teamTaskOverview.teamPersonTaskStatisticsList.map { stat ->
                    StatisticsPersonModel(stat, statistics)
                }

            val sortedStatisticsList = if (sortDescending) {
                if (selectedTeamTaskId == DEFAULT_TEAM_TASK_ID) {
                    statisticsList.sortedByDescending { it.personStatistics }
                } else {
                    statisticsList.sortedByDescending {
                        // A person with no statistic for the selected task gets a null value and
                        // sorts after the others.
                        it.personStatistics.teamTaskStatisticList.firstOrNull { stat -> stat.teamTaskId == selectedTeamTaskId }?.value
                    }
                }
            } else {
                if (selectedTeamTaskId == DEFAULT_TEAM_TASK_ID) {
                    statisticsList.sortedBy { it.personStatistics }
                } else {
                    // Ascending order puts persons with no value for the selected task (null)
                    // before all others.
                    statisticsList.sortedBy {
                        it.personStatistics.teamTaskStatisticList.firstOrNull { stat -> stat.teamTaskId == selectedTeamTaskId }?.value
                    }
                }
            }

            // Clicking the current column flips the direction. Clicking another column starts
            // descending for a task column and ascending for the default column. Example: selected
            // DEFAULT_PERSON ascending, click t1 gives t1 descending, and clicking t1 again gives
            // t1 ascending.
            val headerStatistics = listOf(StatisticsHeaderModel(
                listHeaderStatistics = teamTaskOverview.headerStatisticsList,
                headerClickFunction = { teamTaskId ->
                        sortDescending = if (selectedTeamTaskId == teamTaskId) {
                            !sortDescending
                        } else {
                            teamTaskId != DEFAULT_TEAM_TASK_ID
                        }
                        selectedTeamTaskId = teamTaskId
                        notifySectionsChanged(teamTaskOverview)
                }))

            if (FeatureToggle.TEAM_TASKS_MODULE.isEnabled()) {
                sections.add(
                    AdapterSection(
                        mContext.getString(R.string.my_team_statistics_allcaps),
                        headerStatistics + sortedStatisticsList
                    )
                )
            }

            setSections(sections)
        } catch (e: IllegalStateException) {
        }
    }

    companion object {
        private const val DEFAULT_TEAM_TASK_ID = "DEFAULT_PERSON"
    }

    /**
     * The spinner is wired only while it has no adapter, so rebinding the header does not reset
     * it. It attaches the fragment's team adapter and listener and restores the stored position.
     * If that restored position is reported back, the listener's unchanged-position check prevents
     * a reload.
     */
    override fun onBindHeaderViewHolder(holder: HeaderViewHolder) {
        val fragment = this.baseFragment as? UserMyTeamTaskOverviewFragment ?: return
        val position = fragment.spinnerTeamSelectedPosition
        val filterSpinner = holder.itemView.findViewById<AppCompatSpinner>(R.id.filters)

        if (filterSpinner.adapter == null) {
            fragment.teamSpinnerAdapter?.notifyContentChanged()
            filterSpinner.adapter = fragment.teamSpinnerAdapter
            filterSpinner.onItemSelectedListener = spinnerItemSelectedListener
            filterSpinner.setSelection(position)
        }
    }
    override fun getHeaderLayout(): Int {
        return R.layout.include_spinner_filter
    }
    /**
     * Returns null because every content row is created through onCreateCustomContentViewHolder by
     * view type.
     */
    override fun onCreateContentViewHolder(parent: ViewGroup): ViewHolder<MyTeamTaskBaseHolderModel>? = null

    /**
     * The numbers 0, 1 and 2 must match getContentItemViewType. Any other type goes to the
     * superclass, and its result is asserted non-null.
     */
    override fun onCreateCustomContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> MyTeamTaskOverviewViewHolder(
                ListItemMyTeamTaskBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            1 -> StatisticsHeaderViewHolder(
                ListItemStastisticsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            2 -> StatisticsPersonViewHolder(
                ListItemStatisticsPersonBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> super.onCreateCustomContentViewHolder(parent, viewType)!!
        }

    abstract fun showSpinnerHeader(): Boolean
    abstract val baseFragment: BaseFragment

    abstract val selectedTeamId: String

    /**
     * This when has no else branch, so a new model subclass needs its own type number here and a
     * matching holder above.
     */
    override fun getContentItemViewType(content: MyTeamTaskBaseHolderModel) =
        when (content) {
            is MyTeamTaskOverviewModel -> 0
            is StatisticsHeaderModel -> {
                1
            }
            is StatisticsPersonModel -> {
                2
            }
        }

    override fun onBindContentViewHolder(
        holder: ViewHolder<MyTeamTaskBaseHolderModel>, item: MyTeamTaskBaseHolderModel
    ) {
        // The holder is filled first and then given its click action. Header rows get no row
        // listener because their clicks arrive through headerClickFunction.
        holder.fillWith(item)
        when (item) {
            is MyTeamTaskOverviewModel -> {
                holder.itemView.setOnClickListener {
                    openTeamTaskOverview(this, item, it)
                }
            }

            is StatisticsHeaderModel -> {
            }

            is StatisticsPersonModel -> {
                holder.itemView.setOnClickListener {
                    openPersonStatistics(item, this, it)
                }
            }
        }
    }

    private fun openTeamTaskOverview(
        adapter: MyTeamTaskOverviewAdapter, item: MyTeamTaskBaseHolderModel, view: View
    ) {
        // The casts hold because onBindContentViewHolder passes only MyTeamTaskOverviewModel items
        // here. The task fragment is opened for the subclass's selectedTeamId.
        val fragment = TeamOverviewForTaskFragment.newInstance(
            adapter.selectedTeamId,
            (item as MyTeamTaskOverviewModel).taskInfo.teamTaskId,
            (item as MyTeamTaskOverviewModel).taskInfo.taskTitle
        )
        adapter.baseFragment.openFragment(fragment)
    }

    private fun openPersonStatistics(
        item: MyTeamTaskBaseHolderModel, adapter: MyTeamTaskOverviewAdapter, view: View
    ) {
        // The person's statistics object is written into the arguments as a Person through
        // ArgsUtil before the fragment is shown.
        val fragment = PersonFragment()
        val args = Bundle()
        args.putAll(
            ArgsUtil.asBundle(
                (item as StatisticsPersonModel).personStatistics, Person::class.java
            )
        )

        fragment.arguments = args
        adapter.baseFragment.openFragment(fragment)
    }
}
