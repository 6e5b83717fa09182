/*
 * Shows a club's info tab as a sectioned RecyclerView list. The club id is read from the parent
 * fragment's ClubFragmentViewModel, and refreshImpl asks ClubInfoViewModel to load data for that
 * id. The LiveData observers registered in initUI end the refresh state and then either rebuild
 * the adapter's sections or show a network error dialog. The inner adapter turns
 * ClubInfoScreenData into up to four kinds of section (contact, main facility, sports, kits) and
 * maps each holder model to a view type and a matching view holder. reloadAds lets the ad cells be
 * reloaded without rebuilding the sections.
 */
package com.priverix.sportlinked.club

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priverix.sportlinked.R
import com.priverix.sportlinked.ad.AdvertisingContext
import com.priverix.sportlinked.club.viewholder.ClubColorsHolderModel
import com.priverix.sportlinked.club.viewholder.ClubColorsViewHolder
import com.priverix.sportlinked.club.viewholder.ClubContactHolderModel
import com.priverix.sportlinked.club.viewholder.ClubContactViewHolder
import com.priverix.sportlinked.club.viewholder.ClubInfoBaseHolderModel
import com.priverix.sportlinked.club.viewholder.ClubLocationHolderModel
import com.priverix.sportlinked.club.viewholder.ClubLocationViewHolder
import com.priverix.sportlinked.club.viewholder.ClubSportsHolderModel
import com.priverix.sportlinked.club.viewholder.ClubSportsViewHolder
import com.priverix.sportlinked.club.viewmodel.ClubInfoScreenData
import com.priverix.sportlinked.club.viewmodel.ClubInfoViewModel
import com.priverix.sportlinked.databinding.ClubColorsSectionBinding
import com.priverix.sportlinked.databinding.ClubContactSectionBinding
import com.priverix.sportlinked.databinding.FragmentClubInfoBinding
import com.priverix.sportlinked.databinding.IncludeLocationBinding
import com.priverix.sportlinked.databinding.ListItemSportBinding
import com.priverix.sportlinked.networking.ErrorDialogUtil
import com.priverix.sportlinked.util.fragments.AdsReloadable
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment
import com.priverix.sportlinked.util.ui.AdapterSection
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration
import com.priverix.sportlinked.util.viewholder.ViewHolder

class ClubInfoFragment : RefreshableSubFragment(), AdsReloadable {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentClubInfoBinding? = null
    val binding: FragmentClubInfoBinding
        get() = _binding!!

    private val viewModel: ClubInfoViewModel by viewModels()
    private var clubId: String? = null
    private lateinit var clubInfoAdapter: ClubInfoAdapter

    override fun getTitle() = R.string.info_allcaps

    override fun getRootLayout() = R.layout.fragment_club_info

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If the superclass returns no view, _binding stays null and the binding getter on the
        // next line throws.
        _binding = super.onCreateView(inflater, container, savedInstanceState)?.let {
            FragmentClubInfoBinding.bind(it)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // clubId is assigned before the superclass's onViewCreated runs; requireParentFragment
        // throws IllegalStateException if this fragment is not nested in a parent fragment.
        clubId = ViewModelProvider(requireParentFragment()).get(ClubFragmentViewModel::class.java).club.clubId
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initUI() {
        // A new adapter is created on every initUI call, so reloadAds looks it up through the
        // RecyclerView rather than through this lateinit field.
        clubInfoAdapter = ClubInfoAdapter()
        binding.includeFragmentList.list.apply {
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(requireContext())
            this.addItemDecoration(SimpleDividerItemDecoration(requireContext()))
            this.addItemDecoration(StickyHeaderItemDecoration())
            adapter = clubInfoAdapter
        }

        // Observers are bound to viewLifecycleOwner, so they stop receiving updates after
        // onDestroyView; a null emission makes it!! throw.
        viewModel.clubInfoData.observe(viewLifecycleOwner) {
            doneRefreshing()
            clubInfoAdapter.buildSections(it!!)
        }
        viewModel.networkError.observe(viewLifecycleOwner) {
            doneRefreshing()
            ErrorDialogUtil.handleNetworkException(requireContext(), it!!)
        }
    }

    override fun onDestroyView() {
        super<RefreshableSubFragment>.onDestroyView()
        // Cleared after the superclass teardown, so the binding getter throws from here on until
        // the next onCreateView.
        _binding = null
    }

    override fun refreshImpl(useCache: Boolean, activity: Activity): Unit {
        // While clubId is null, a refresh request does nothing and doneRefreshing is never
        // triggered by an observer.
        clubId?.let { clubId ->
            viewModel.getClubInfoData(requireContext(), useCache, clubId)
        }
    }

    /**
     * Safe calls and the safe cast make this a no-op when the view does not exist or the adapter
     * is of another type.
     */
    override fun reloadAds() {
        (_binding?.includeFragmentList?.list?.adapter as? ClubInfoAdapter)?.reloadAds()
    }

    private inner class ClubInfoAdapter : AdvancedRecyclerViewAdapter<RecyclerView.ViewHolder, Any>(false) {
        /**
         * These ids must stay in step with resolveViewType and onCreateCustomContentViewHolder;
         * any other view type is handed to the base adapter.
         */
        val contactViewType = 0
        val locationViewType = 1
        val sportsViewType = 2
        val colorsViewType = 3
        fun buildSections(clubInfoData: ClubInfoScreenData) {

            // Fragment.getString throws IllegalStateException when the fragment is not attached;
            // that exception is caught below, and then setAds and setSections are skipped, leaving
            // the list unchanged.
            try {
                val clubData = clubInfoData.clubData
                val locationData = clubInfoData.locationData
                val clubSportsData = clubInfoData.clubSportsData

                val sections: MutableList<AdapterSection<Any>> = ArrayList()
                // Computed once because it drives both the facility section and the ad cells
                // passed to setAds.
                val hasFacility = locationData?.facility != null

                // The contact section has no title and needs both club and location data. Example:
                // club data present, location without a facility, three sports, no outfits gives a
                // contact section with one item and a sports section with three items, and setAds
                // receives hasFacility as false.
                if (clubData != null && locationData != null) {
                    val items = listOf(ClubContactHolderModel(clubData, locationData))
                    sections.add(AdapterSection(items))
                }
                // The !! inside cannot fail, because hasFacility is true only when locationData
                // and its facility are non-null.
                if (hasFacility) {
                    sections.add(
                        AdapterSection(
                            getString(R.string.club_info_section_main_facility_all_caps),
                            listOf(
                                ClubLocationHolderModel(
                                    locationData?.facility!!
                                )
                            )
                        )
                    )
                }

                // Sections are added in a fixed order (contact, facility, sports, kits); an empty
                // or null list adds no section.
                clubSportsData?.clubSportList?.let { list ->
                    if (list.isNotEmpty())
                        sections.add(
                            AdapterSection(getString(R.string.sports_allcaps), list.map { ClubSportsHolderModel(it) })
                        )
                }

                (clubData?.clubColors)?.outFitList?.let { list ->
                    if (list.isNotEmpty())
                        sections.add(AdapterSection(getString(R.string.club_info_section_kits_all_caps),
                            list.map { ClubColorsHolderModel(it.shirt, it.shorts, it.stocking) }))
                }
                // Ads are set before the sections for the same build.
                setAds(AdvertisingContext.adCellsForClubInfoTab(clubData?.clubId,
                    hasFacility))
                setSections(sections)

            } catch (ignored: IllegalStateException) {
                ignored.printStackTrace()
            }
        }

        /**
         * viewType comes from getContentItemViewType; for an unknown type the base implementation
         * is used, and !! throws if it returns null.
         */
        override fun onCreateCustomContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                contactViewType -> {
                    val binding =
                        ClubContactSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ClubContactViewHolder(binding)
                }
                locationViewType -> {
                    val binding =
                        IncludeLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    // The location holder also receives the activity and this fragment, so it is
                    // created here, where both are reachable.
                    ClubLocationViewHolder(binding, requireActivity(), this@ClubInfoFragment)
                }
                sportsViewType -> {
                    val binding =
                        ListItemSportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ClubSportsViewHolder(binding)
                }
                colorsViewType -> {
                    val binding = ClubColorsSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ClubColorsViewHolder(binding)
                }
                else -> super.onCreateCustomContentViewHolder(
                    parent, viewType
                )!!
            }
        }

        /**
         * No default content holder is supplied; all content holders are created in
         * onCreateCustomContentViewHolder.
         */
        override fun onCreateContentViewHolder(parent: ViewGroup): ViewHolder<*>? {
            return null
        }

        override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
            // Unchecked casts: every content item must be a ClubInfoBaseHolderModel, which
            // buildSections ensures, or a ClassCastException follows.
            bindHolder(holder as ViewHolder<ClubInfoBaseHolderModel>, item as ClubInfoBaseHolderModel)
        }

        private fun bindHolder(holder: ViewHolder<ClubInfoBaseHolderModel>, model: ClubInfoBaseHolderModel) {
            holder.fillWith(model)
        }

        override fun getContentItemViewType(item: Any?): Int {
            return resolveViewType(item as ClubInfoBaseHolderModel)
        }

        private fun resolveViewType(clubInfoBaseHolderModel: ClubInfoBaseHolderModel): Int {
            // This when has no else branch, so it compiles only if these four cases cover every
            // ClubInfoBaseHolderModel; a new model type also needs its own view type id and holder
            // case.
            return when (clubInfoBaseHolderModel) {
                is ClubContactHolderModel -> contactViewType
                is ClubLocationHolderModel -> locationViewType
                is ClubSportsHolderModel -> sportsViewType
                is ClubColorsHolderModel -> colorsViewType
            }
        }
    }
}
