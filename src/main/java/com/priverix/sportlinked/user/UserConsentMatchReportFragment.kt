/*
 * Shows a "my consents" screen for match reports: a titled list of benefit rows with a footer
 * switch that reads and changes the user's match-report consent. A refresh asks the view model to
 * load the user's data, and `initUIAfterRefresh` wires the list and observes three view-model
 * streams. When `initialConsents` emits, the refresh is ended and the adapter rebuilds its one
 * section from string resources. The view model's loading and network-error streams drive a
 * blocking progress dialog and an error dialog. Toggling the footer switch sends the new value
 * back through `viewModel.updateConsents`.
 */
package com.priverix.sportlinked.user

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priverix.sportlinked.R
import com.priverix.sportlinked.analytics.AnalyticsToggleButtonChangeListener
import com.priverix.sportlinked.databinding.FragmentMyConsentsBinding
import com.priverix.sportlinked.databinding.ListItemConsentsBinding
import com.priverix.sportlinked.networking.ErrorDialogUtil
import com.priverix.sportlinked.user.viewholder.UserConsentsViewHolder
import com.priverix.sportlinked.user.viewmodel.UserConsentViewHolderModel
import com.priverix.sportlinked.user.viewmodel.UserConsentViewModel
import com.priverix.sportlinked.util.CustomLinkMovementMethod
import com.priverix.sportlinked.util.fragments.RefreshFragment
import com.priverix.sportlinked.util.ui.AdapterSection
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter
import com.priverix.sportlinked.util.ui.ProgressDialog
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration
import com.priverix.sportlinked.viewholder.FooterViewHolder

class UserConsentMatchReportFragment : RefreshFragment() {

    /**
     * Created on first access and scoped to this fragment, so the same view model survives view
     * recreation.
     */
    val viewModel: UserConsentViewModel by lazy {
        ViewModelProvider(this).get(UserConsentViewModel::class.java)
    }

    /**
     * Set from the base class's view in `onCreateView` and cleared in `onDestroyView`;
     * `requireBinding` is only valid between those two calls.
     */
    private var binding: FragmentMyConsentsBinding? = null
    private val requireBinding get() = binding!!

    private var progressDialog: ProgressDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Binds the view the base class created from `getRootLayout`; if the base returns null,
        // `binding` stays null.
        binding = rootView?.let { FragmentMyConsentsBinding.bind(it) }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Must run before any observer fires, because the observers use `userConsentsAdapter`, which
     * is assigned here.
     */
    override fun initUIAfterRefresh() {
        userConsentsAdapter = UserConsentsAdapter()
        val list = requireBinding.includeFragmentList.list
        list.setLayoutManager(LinearLayoutManager(requireContext()))
        list.addItemDecoration(SimpleDividerItemDecoration(requireContext()))
        list.setAdapter(userConsentsAdapter)
        // The emitted value is not read; any emission just ends the refresh spinner and rebuilds
        // the section from resources.
        viewModel.initialConsents.observe(this) {
            doneRefreshing()
            userConsentsAdapter.notifySectionsChanged()
        }
        viewModel.networkError.observe(this) {
            
                ErrorDialogUtil.handleNetworkException(requireContext(), it!!)
            
        }
        viewModel.isLoading.observe(this) {
            
                if (it) {
                    // The null check keeps repeated `true` values from stacking several dialogs. A
                    // `false` dismisses the dialog and clears the field, so the next `true` shows
                    // a fresh one.
                    if (progressDialog == null) {
                        progressDialog = ProgressDialog(requireContext()).apply {
                            setMessage(getString(R.string.loading))
                            setCancelable(false)
                            show()
                        }
                    }
                } else {
                    progressDialog?.dismiss()
                    progressDialog = null
                }
            
        }
    }

    /**
     * Both parameters are ignored; every refresh reloads through the view model.
     */
    override fun refreshImpl(useCache: Boolean, activity: Activity?) {
        viewModel.getUserPersonalData(requireContext())
    }

    override fun getTitle(): Int {
        return R.string.my_consents
    }

    override fun getRootLayout(): Int {
        return R.layout.fragment_my_consents
    }

    /**
     * Assigned in `initUIAfterRefresh`; reading it earlier throws because it is `lateinit`.
     */
    private lateinit var userConsentsAdapter: UserConsentsAdapter

    /**
     * The single section holds the benefit rows, and the footer row carries the consent switch.
     */
    inner class UserConsentsAdapter : AdvancedRecyclerViewAdapter<RecyclerView.ViewHolder, UserConsentViewHolderModel>(false) {

        init {
            supportsFooter = true
        }

        fun notifySectionsChanged() {
            // `getString` throws `IllegalStateException` when the fragment is not attached to a
            // context; the catch drops that rebuild instead of crashing.
            try {
                val consentModels = arrayOf(
                    UserConsentViewHolderModel(getString(R.string.consent_match_report_benefit_1),
                        R.drawable.ic_news),
                    UserConsentViewHolderModel(getString(R.string.consent_match_report_benefit_2),
                        R.drawable.ic_clubmultiple),
                    UserConsentViewHolderModel(getString(R.string.consent_match_report_benefit_3),
                        R.drawable.ic_fileminus)
                )

                // Rows whose resolved text is empty are skipped. For example, if only benefit 2
                // resolves to "", the section ends up with 2 rows.
                val filteredList : MutableList<UserConsentViewHolderModel> = mutableListOf()
                for (consentModel in consentModels) {
                    if (consentModel.description.isNotEmpty()) {
                        filteredList.add(consentModel)
                    }
                }

                val section = AdapterSection(getString(R.string.consent_match_report_title), filteredList)

                // The adapter's own `sections` list is cleared and refilled, then handed back to
                // `setSections`, so exactly one section remains after each rebuild.
                sections.clear()
                sections.add(section)
                setSections(sections)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        /**
         * The cast holds because `onCreateContentViewHolder` only creates
         * `UserConsentsViewHolder`.
         */
        override fun onBindContentViewHolder(
            holder: RecyclerView.ViewHolder,
            item: UserConsentViewHolderModel
        ) = (holder as UserConsentsViewHolder).fillWith(item as UserConsentViewHolderModel)

        override fun onBindFooterViewHolder(footer: FooterViewHolder) {
            
                footer.itemView.findViewById<SwitchCompat>(R.id.switch_match_report)
                    .apply {
                        // The stored consent is applied before this bind's listener is attached,
                        // so setting it does not reach the new listener as a user change.
                        isChecked = viewModel.hasGivenConsentForMatchReport()
                        setOnCheckedChangeListener(object : AnalyticsToggleButtonChangeListener() {
                            override fun getScreenName(): String {
                                return getString(R.string.my_consents)
                            }

                            override fun getToggleTitle(): String {
                                return getString(R.string.consent_match_report_toggle_title)
                            }

                            override fun getViewPagerName(): String {
                                return ""
                            }

                            override fun onCheckedChangedImpl(
                                compoundButton: CompoundButton?,
                                isChecked: Boolean
                            ) {
                                // Each switch change is sent straight to the view model with the
                                // new checked value.
                                viewModel.updateConsents(requireContext(), isChecked)
                            }
                        })
                    }
                // Gives the subtitle text a link-handling movement method so links inside it
                // respond to taps.
                footer.itemView.findViewById<TextView>(R.id.text_consent_match_report_subtitle)
                    .movementMethod = CustomLinkMovementMethod.newInstance(requireContext())
            
        }

        override fun onCreateContentViewHolder(parent: ViewGroup): UserConsentsViewHolder {
            ListItemConsentsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let { return UserConsentsViewHolder(it) }
        }

        override fun getFooterLayout(): Int {
            return R.layout.list_item_consents_footer
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = UserConsentMatchReportFragment()
    }
}
