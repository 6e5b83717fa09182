/*
 * Shows a user's official-related data as a sectioned list with sticky headers and dividers. A
 * refresh calls refreshImpl, which asks the view model to load data. The result comes back through
 * LiveData observed in initUI and goes to updateUI, where the inner adapter rebuilds all sections:
 * one per qualifying element, then a final section of information links. Network errors also end
 * the refresh and are passed to the error dialog helper. The view binding exists only between
 * onCreateView and onDestroyView, so binding-dependent calls must fall within that span.
 */
package com.priverix.sportlinked.user

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.FragmentNestedListBinding
import com.priverix.sportlinked.databinding.ListItemOfficialBinding
import com.priverix.sportlinked.databinding.ListItemOfficialInformationLinkBinding
import com.priverix.sportlinked.networking.ErrorDialogUtil
import com.priverix.sportlinked.user.helper.UserChildPerspective
import com.priverix.sportlinked.user.logic.UserCompetitionData
import com.priverix.sportlinked.user.viewholder.OfficialInformationLinkViewHolder
import com.priverix.sportlinked.user.viewmodel.OfficialBaseHolderModel
import com.priverix.sportlinked.user.viewmodel.OfficialInformationLinkModel
import com.priverix.sportlinked.user.viewmodel.OfficialModel
import com.priverix.sportlinked.user.viewmodel.OfficialViewModel
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment
import com.priverix.sportlinked.util.ui.AdapterSection
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration
import com.priverix.sportlinked.util.viewholder.ViewHolder
import com.priverix.sportlinked.viewholder.OfficialViewHolder

class UserOfficialFragment : RefreshableSubFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after its
     * view is destroyed.
     */
    private var binding: FragmentNestedListBinding? = null

    /**
     * Created on first use and scoped to this fragment, so it survives view recreation along with
     * the fragment.
     */
    private val viewModel by lazy { ViewModelProvider(this)[OfficialViewModel::class.java] }
    /**
     * One adapter per fragment instance; initUI attaches it again to each new RecyclerView.
     */
    private var adapter = OfficialAdapter()

    /**
     * Pairs a perspective, which supplies the section title, with the competition data that
     * decides whether the element gets a section at all.
     */
    class UserChildCompetitionDataElement(
        val userChildPerspective: UserChildPerspective,
        val userCompetitionData: UserCompetitionData
    )

    /**
     * Reads the title resource id stored by newInstance; requireArguments throws if the fragment
     * was created without arguments.
     */
    override fun getTitle() = requireArguments().getInt("keyTabTitle")

    override fun initUI() {
        super.initUI()

        // Needs the binding, so initUI must run after onCreateView has set it.
        requireBinding().list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@UserOfficialFragment.adapter
            addItemDecoration(SimpleDividerItemDecoration(context))
            addItemDecoration(StickyHeaderItemDecoration())
        }

        // Both observers are tied to viewLifecycleOwner and both call doneRefreshing, so the
        // refresh indicator stops on success and on failure alike.
        viewModel.userChildCompetitionDataElements
            .observe(viewLifecycleOwner) {
                doneRefreshing()
                updateUI(it)
            }
        viewModel
            .networkError
            .observe(viewLifecycleOwner) {
                doneRefreshing()
                ErrorDialogUtil.handleNetworkException(requireContext(), it)
            }
    }

    /**
     * The cast holds because bindItem attaches this listener only to OfficialInformationLinkModel
     * rows.
     */
    private fun openInformationLink(
        fragment: UserOfficialFragment,
        item: OfficialBaseHolderModel,
        view: View
    ) {
        with(item as OfficialInformationLinkModel) {
            fragment.openFragment(InternalWebViewFragment.newInstance(url, title))
        }
    }

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!

    override fun getRootLayout() = R.layout.fragment_nested_list

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // If super returns no view, binding stays null and the next line throws.
        binding = view?.let(FragmentNestedListBinding::bind)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    /**
     * The loaded data is not returned here; it arrives through the LiveData observed in initUI.
     */
    override fun refreshImpl(
        useCache: Boolean,
        activity: Activity,
    ) {
        viewModel.getUserChildCompetitionDataElement(activity, useCache)
    }

    /**
     * Replaces every section with ones built from the new list; it does not merge with the old
     * ones.
     */
    fun updateUI(
        resultUserChildCompetitionDataElementsList: List<UserChildCompetitionDataElement>,
    ) {
        adapter.notifySectionsChanged(resultUserChildCompetitionDataElementsList)
    }

    companion object {
        /**
         * The default title lets callers omit the argument; JvmStatic exposes this as a static
         * method to Java.
         */
        @JvmStatic
        fun newInstance(
            tabTitle: Int = R.string.official_allcaps
        ) = UserOfficialFragment().apply {
            arguments = bundleOf(
                "keyTabTitle" to tabTitle
            )
        }
    }

    inner class OfficialAdapter: AdvancedRecyclerViewAdapter<RecyclerView.ViewHolder, OfficialBaseHolderModel>(false) {
        /**
         * View type ids compared in onCreateCustomContentViewHolder and returned by viewTypeOf;
         * they must stay distinct.
         */
        var modelViewType: Int = 0
        val informationLinkViewType: Int = 1
        /**
         * Example: given two elements where only the first is a union official and the second has
         * no match results, one section is built, and it is titled because the input list has two
         * entries. With a single element, its section has a null title.
         */
        fun notifySectionsChanged(userChildCompetitionDataElementsList: List<UserChildCompetitionDataElement>) {
            try {
                val list: MutableList<AdapterSection<OfficialBaseHolderModel>> =
                    ArrayList<AdapterSection<OfficialBaseHolderModel>>()
                for (element in userChildCompetitionDataElementsList) {
                    val list1: MutableList<OfficialBaseHolderModel> =
                        ArrayList<OfficialBaseHolderModel>()
                    // An element gets a section if it is a union official or has at least one
                    // official match result; otherwise it is skipped.
                    if (element.userCompetitionData.isUnionOfficial || !element.userCompetitionData.officialMatchResults.matchResultList.isEmpty()) {
                        list1.add(OfficialModel(element.userCompetitionData))
                    }
                    if (!list1.isEmpty()) {
                        // The title test uses the input list size, not the number of sections
                        // actually built.
                        val title =
                            if (userChildCompetitionDataElementsList.size > 1) element.userChildPerspective.getTitle(
                                this@UserOfficialFragment) else null
                        list.add(AdapterSection(title, list1))
                    }
                }
                // information links are only shown when their URL resource is not empty
                run {
                    val list1: MutableList<OfficialBaseHolderModel> =
                        ArrayList<OfficialBaseHolderModel>()
                    // getString throws IllegalStateException if the fragment is detached, which
                    // the catch below handles. A missing drawable fails the !! with
                    // NullPointerException, which is not caught.
                    if (getString(R.string.official_manual_url).length > 0) {
                        list1.add(
                            OfficialInformationLinkModel(
                                AppCompatResources.getDrawable(requireContext(),
                                                               R.drawable.ic_whistle
                                )!!,
                                getString(R.string.official_manual_title),
                                getString(R.string.official_manual_subtitle),
                                getString(R.string.official_manual_url)
                            )
                        )
                    }
                    if (getString(R.string.official_game_rules_url).length > 0) {
                        list1.add(
                            OfficialInformationLinkModel(
                                AppCompatResources.getDrawable(requireContext(),
                                                               R.drawable.ic_clipboardcheck
                                )!!,
                                getString(R.string.official_game_rules_title),
                                getString(R.string.official_game_rules_subtitle),
                                getString(R.string.official_game_rules_url)
                            )
                        )
                    }
                    if (getString(R.string.official_safety_protocol_url).length > 0) {
                        list1.add(
                            OfficialInformationLinkModel(
                                AppCompatResources.getDrawable(requireContext(),
                                                               R.drawable.ic_roundalert
                                )!!,
                                getString(R.string.official_safety_protocol_title),
                                getString(R.string.official_safety_protocol_subtitle),
                                getString(R.string.official_safety_protocol_url)
                            )
                        )
                    }
                    if (getString(R.string.official_contact_information_url).length > 0) {
                        list1.add(
                            OfficialInformationLinkModel(
                                AppCompatResources.getDrawable(requireContext(),
                                                               R.drawable.ic_phone
                                )!!,
                                getString(R.string.official_contact_information_title),
                                getString(R.string.official_contact_information_subtitle),
                                getString(R.string.official_contact_information_url)
                            )
                        )
                    }

                    // The information section is added after all user sections and only if at
                    // least one link qualified.
                    if (!list1.isEmpty()) {
                        list.add(
                            AdapterSection(
                                getString(R.string.official_information_title),
                                list1
                            )
                        )
                    }
                }
                // Reached only when no exception was thrown; otherwise the adapter keeps its
                // previous sections.
                setSections(list)
            } catch (e: IllegalStateException) {
                // thrown when the fragment is no longer attached; simply return and do nothing
                return
            }
        }

        override fun onBindContentViewHolder(
            holder: RecyclerView.ViewHolder,
            content: OfficialBaseHolderModel
        ) {
            // Unchecked cast: every content holder must be a ViewHolder<OfficialBaseHolderModel>,
            // or this throws ClassCastException.
            bindItem(holder as ViewHolder<OfficialBaseHolderModel>, content)
        }

        /**
         * Content holders are built by view type in onCreateCustomContentViewHolder; this method
         * supplies none.
         */
        override fun onCreateContentViewHolder(parent: ViewGroup): ViewHolder<OfficialBaseHolderModel>? {
            return null
        }

        override fun onCreateCustomContentViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Inflates without attaching to the parent, as RecyclerView adds the view itself.
            if (viewType == modelViewType) {
                val binding = ListItemOfficialBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return OfficialViewHolder(binding)
            } else if (viewType == informationLinkViewType) {
                val binding = ListItemOfficialInformationLinkBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return OfficialInformationLinkViewHolder(binding)
            }
            // Fallback for any other view type; the !! throws if the base class returns null.
            return super.onCreateCustomContentViewHolder(parent, viewType)!!
        }

        override fun getContentItemViewType(content: OfficialBaseHolderModel): Int {
            return viewTypeOf(content)
        }

        /**
         * Any model subtype other than the two handled ones throws NoWhenBranchMatchedException.
         */
        fun viewTypeOf(content: OfficialBaseHolderModel): Int {
            when (content) {
                is OfficialModel -> return modelViewType
                is OfficialInformationLinkModel -> return informationLinkViewType
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * The holder is filled before any listener is set. Only link rows get a click listener,
         * and the distinct view types keep link holders and official holders from being recycled
         * into each other's rows.
         */
        fun bindItem(holder: ViewHolder<OfficialBaseHolderModel>, content: OfficialBaseHolderModel) {
            holder.fillWith(content)
            when (content) {
                is OfficialModel -> {}
                is OfficialInformationLinkModel -> {
                    holder.itemView.setOnClickListener { view: View -> openInformationLink(this@UserOfficialFragment, content, view) }
                }
            }
        }
    }
}
