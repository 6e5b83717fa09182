/*
 * Shows a share dialog whose header holds a fixed-height list of team standings, built from an
 * input model stored in the fragment arguments. onViewCreated hides the bottom content, sets the
 * heading to the share title, inserts the list into the curved header container and then fills it.
 * The inner adapter reads the same lazily loaded input model to turn the selected teams into one
 * section of rows and to bind the standings title header. Instances must come from newInstance,
 * because the model is read with requireArguments under the key newInstance writes.
 */
package com.priverix.sportlinked.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.FragmentListBinding
import com.priverix.sportlinked.databinding.ItemShareTeamStandingsBinding
import com.priverix.sportlinked.pool.logic.PoolStandingTeam
import com.priverix.sportlinked.share.model.TeamStandingsShareInputModel
import com.priverix.sportlinked.share.model.TeamStandingsShareItemBaseModel
import com.priverix.sportlinked.share.model.TeamStandingsShareItemHeaderModel
import com.priverix.sportlinked.share.model.TeamStandingsShareItemModel
import com.priverix.sportlinked.share.viewholder.TeamStandingsShareItemHeaderViewHolder
import com.priverix.sportlinked.share.viewholder.TeamStandingsShareItemViewHolder
import com.priverix.sportlinked.util.BundleExtension
import com.priverix.sportlinked.util.ShareUtil
import com.priverix.sportlinked.util.ui.AdapterSection
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter
import com.priverix.sportlinked.viewholder.HeaderViewHolder

class TeamStandingsShareDialogFragment : BaseShareDialogFragment() {

    /**
     * Loaded lazily on first access. requireArguments throws IllegalStateException when the
     * fragment has no arguments, so a fragment created without newInstance fails at that point.
     */
    val inputModel: TeamStandingsShareInputModel? by lazy {
        BundleExtension.getSerializableCompat(requireArguments(), "keyTeamStandingsShareInputModel", TeamStandingsShareInputModel::class.java)
    }

    override fun getAnalyticsKey(): ShareUtil.AnalyticsKey {
        // Falls back to the generic share dialog key when there is no input model.
        return inputModel?.shareAnalyticsKey ?: ShareUtil.AnalyticsKey.SHARE_DIALOG
    }

    override fun getShareTitle(): String {
        // Gives an empty string when the model or its title is null.
        return inputModel?.shareOverlayTitle.orEmpty()
    }

    /**
     * An inner-class instance, so it reads this fragment's inputModel when it builds rows and
     * binds the header.
     */
    var teamStandingsAdapter: TeamShareStandingsAdapter = TeamShareStandingsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.containerShareBottomContent.visibility = View.GONE
        binding.textHeading.text = getShareTitle()

        // Inflated without a parent, so the list's layout params are set by hand below before the
        // root is added to the header container.
        val listBinding = FragmentListBinding.inflate(LayoutInflater.from(requireContext()))
        val listView = listBinding.list
        listView.layoutManager = LinearLayoutManager(requireActivity())
        listView.adapter = teamStandingsAdapter
        // The list is full width and has a fixed height from height_250dp, so it scrolls within
        // that height.
        listView.layoutParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, listView.resources.getDimensionPixelSize(R.dimen.height_250dp))
        listView.setBackgroundColor(ResourcesCompat.getColor(listView.context.resources, R.color.white, null))

        binding.containerShareHeaderContent.background = ResourcesCompat.getDrawable(binding.containerShareHeaderContent.resources, R.drawable.background_curved_bottom_background, null)
        binding.containerShareHeaderContent.setPadding(0, 0, 0, binding.containerShareHeaderContent.resources.getDimensionPixelSize(R.dimen.padding_16dp))
        binding.containerShareHeaderContent.addView(listBinding.root)
        // Filled last, after the adapter is attached. If the model has no team list, the list gets
        // one empty section. If there is no model, nothing is set.
        teamStandingsAdapter.notifySectionsChanged(inputModel?.selectedPoolStandingTeamList ?: emptyList())
    }

    inner class TeamShareStandingsAdapter : AdvancedRecyclerViewAdapter<TeamStandingsShareItemViewHolder, TeamStandingsShareItemBaseModel>(true) {

        /**
         * Builds a single section with one row per team, in the given order, and passes it to
         * setSections. It does nothing when inputModel is null. Any IllegalStateException thrown
         * inside is caught and dropped, so the call never rethrows it.
         */
        fun notifySectionsChanged(poolStandingTeamList: List<PoolStandingTeam>) {
            try {
                inputModel?.let { tableStandingsInputModel ->
                    val sectionList: MutableList<AdapterSection<TeamStandingsShareItemBaseModel>> = ArrayList()
                    val items: MutableList<TeamStandingsShareItemBaseModel> = ArrayList(poolStandingTeamList.size)
                    for (standingsTeam in poolStandingTeamList) {
                        // Highlighted only when the team has a position and it equals
                        // highlightedTeamPosition. For example, with a highlight of 3, only the
                        // team at position 3 is marked. A team with a null position is never
                        // marked.
                        TeamStandingsShareItemModel(
                            standingsTeam.position,
                            standingsTeam.club,
                            standingsTeam.teamName,
                            standingsTeam.totalMatches,
                            standingsTeam.totalPoints,
                            standingsTeam.position != null && tableStandingsInputModel.highlightedTeamPosition == standingsTeam.position
                        ).let {
                            items.add(it)
                        }
                    }
                    sectionList.add(AdapterSection(items))
                    setSections(sectionList)
                }
            } catch (_: IllegalStateException) {
            }
        }

        /**
         * Inflated against the parent for its layout params but not attached; the RecyclerView
         * attaches it.
         */
        override fun onCreateContentViewHolder(parent: ViewGroup): TeamStandingsShareItemViewHolder {
            val binding = ItemShareTeamStandingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TeamStandingsShareItemViewHolder(binding)
        }

        override fun getHeaderLayout(): Int {
            return R.layout.item_share_team_standings_header
        }

        /**
         * Wraps the generic header holder. Nothing is bound when inputModel is null.
         */
        override fun onBindHeaderViewHolder(holder: HeaderViewHolder) {
            inputModel?.let {
                TeamStandingsShareItemHeaderViewHolder(holder).fillWith(TeamStandingsShareItemHeaderModel(it.standingsHeaderTitle))
            }
        }

        override fun onBindContentViewHolder(holder: TeamStandingsShareItemViewHolder, item: TeamStandingsShareItemBaseModel) {
            // The cast holds because notifySectionsChanged only ever adds
            // TeamStandingsShareItemModel items.
            holder.fillWith(item as TeamStandingsShareItemModel)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(teamStandingsShareInputModel: TeamStandingsShareInputModel): TeamStandingsShareDialogFragment {
            return TeamStandingsShareDialogFragment().apply {
                // Stored under the same key that inputModel reads back.
                arguments = bundleOf("keyTeamStandingsShareInputModel" to teamStandingsShareInputModel)
            }
        }
    }
}
