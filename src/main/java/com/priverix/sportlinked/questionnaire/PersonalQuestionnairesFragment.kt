/*
 * Shows open and completed questionnaires as a two-tab pager and reacts to the view model's
 * questionnaire, error and loading streams. Each run of initUIAfterRefresh wires the pager and tab
 * strip to the shared tabs list and attaches the observers. setupTabs then fills that list,
 * selects the requested page and calls refresh, which leads to refreshImpl and the view model
 * load. The requested page arrives as the "tab" argument, which setArguments stores in selectedTab
 * and selectTabAndLog uses once and then clears. A loaded questionnaire opens a
 * QuestionnaireFragment whose update callback clears the questionnaire service cache.
 */
package com.priverix.sportlinked.questionnaire

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.priverix.sportlinked.R
import com.priverix.sportlinked.analytics.AnalyticsViewPagerOnPageChangeListener
import com.priverix.sportlinked.analytics.HasSections
import com.priverix.sportlinked.databinding.FragmentPersonalQuestionnairesBinding
import com.priverix.sportlinked.home.NavigationActivity
import com.priverix.sportlinked.networking.ConfigurationFactory
import com.priverix.sportlinked.networking.ErrorDialogUtil
import com.priverix.sportlinked.networking.HttpApiCallerFactory
import com.priverix.sportlinked.networking.Tuple
import com.priverix.sportlinked.questionnaire.logic.Questionnaire
import com.priverix.sportlinked.questionnaire.logic.QuestionnaireResult
import com.priverix.sportlinked.questionnaire.viewmodel.PersonalQuestionnairesViewModel
import com.priverix.sportlinked.user.service.QuestionnairesService
import com.priverix.sportlinked.util.ArgsUtil
import com.priverix.sportlinked.util.fragments.BaseTitleFragment
import com.priverix.sportlinked.util.fragments.DetailFragment
import com.priverix.sportlinked.util.fragments.RefreshFragment
import com.priverix.sportlinked.util.ui.BaseViewPager2TabAdapter
import com.priverix.sportlinked.util.ui.ProgressDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.OptionalInt
import java.util.stream.Collectors
import java.util.stream.IntStream

class PersonalQuestionnairesFragment : RefreshFragment(), DetailFragment, HasSections {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists, and getBinding throws outside that window.
     */
    private var binding: FragmentPersonalQuestionnairesBinding? = null
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private var pageChangeListener: AnalyticsViewPagerOnPageChangeListener? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * The key is the string accepted in the "tab" argument, so "done" selects DONE_QUESTIONNAIRES.
     */
    enum class Tab(val key: String) {
        OPEN_QUESTIONNAIRES("todo"), DONE_QUESTIONNAIRES("done");

        companion object {
            fun defaultTab(): Tab = OPEN_QUESTIONNAIRES
            /**
             * Returns null for an unknown key, and setArguments maps that null back to the default
             * tab.
             */
            fun valueOfKey(label: String) = entries.find { it.key == label }
        }
    }

    /**
     * This field outlives view recreation, so each new pager adapter is built over the same tab
     * fragments, and addTab keeps one entry per Tab.
     */
    private val tabs: MutableList<Tuple<Tab, BaseTitleFragment>> = ArrayList()
    /**
     * Holds the page still to be selected. selectTabAndLog sets it to null after use, so later
     * scrollToSelectedTab calls match nothing until setArguments sets it again.
     */
    private var selectedTab: Tab? = Tab.defaultTab()

    private fun getBinding() = binding!!
    private val viewModel by lazy { ViewModelProvider(this)[PersonalQuestionnairesViewModel::class.java] }

    override fun getRootLayout() = R.layout.fragment_personal_questionnaires

    override fun getTitle() = R.string.official_questionnaires

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // This needs super to return the inflated root; otherwise binding stays null and
        // getBinding on the next line throws.
        binding = v?.let { FragmentPersonalQuestionnairesBinding.bind(it) }

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initUIAfterRefresh() {
        val activity: NavigationActivity = requireActivity() as NavigationActivity
        activity.actionBarDrawerToggle?.apply {
            activity.enableToolbarBackNavigation()
            setToolbarNavigationClickListener { view ->
                onNavigationUpClicked(activity, view)
            }
        }

        val currentBinding = getBinding()
        viewPager = currentBinding.includeContainerViewpager2.pager.also {
            // The pager does not restore its own saved page, so the starting page comes only from
            // selectedTab.
            it.isSaveEnabled = false
            // The adapter shares the tabs list, which is still empty on the first pass until
            // setupTabs fills it and notifies the adapter.
            it.adapter = BaseViewPager2TabAdapter(this, tabs)
        }
        // The listener is kept between view recreations because it only reaches the current view
        // through the getters it overrides. The scroll-state handler likewise reads the current
        // binding when it runs.
        if (pageChangeListener == null) {
            pageChangeListener = object : AnalyticsViewPagerOnPageChangeListener() {
                override fun getFragmentTag(): String? {
                    return this@PersonalQuestionnairesFragment.tag
                }

                override fun getFragmentTitle(): String {
                    return getString(this@PersonalQuestionnairesFragment.title)
                }

                override fun getTabTitle(position: Int): String {
                    return getString(tabs[position].y.getTitle())
                }

                override fun getFragmentContext(): Context {
                    return requireContext()
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // enable the swipe container only while the pager is idle
                    binding?.swipeContainer?.isEnabled =
                        state == ViewPager2.SCROLL_STATE_IDLE
                }

                override fun onPageScrolledImpl(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }
            }
        }

        tabLayout = currentBinding.tabLayout.also {
            it.setTabMode(TabLayout.MODE_FIXED)
        }

        TabLayoutMediator(tabLayout, viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            configureTabTitle(tabLayout, this, tab, position)
        }.attach()

        // On the first pass tabs is empty, so nothing is posted here and the call inside setupTabs
        // does the selection.
        scrollToSelectedTab()

        // Observe the questionnaire - start the questionnaire
        viewModel.questionnaireResult.observe(viewLifecycleOwner) { q: QuestionnaireResult ->
            progressDialog?.dismiss()
            QuestionnaireFragment().apply {
                listener = QuestionnaireFragment.UpdateListener {
                    // Clears cached QuestionnairesService responses for this context's
                    // configuration, so a later load fetches fresh data once the questionnaire
                    // reports an update.
                    HttpApiCallerFactory.clearCache(
                        ConfigurationFactory.entity(this@PersonalQuestionnairesFragment.context),
                        QuestionnairesService::class.java
                    )
                }
                arguments = Bundle().apply {
                    // The result q is packed into the new fragment's arguments under the
                    // Questionnaire type through ArgsUtil.
                    putAll(ArgsUtil.asBundle(q, Questionnaire::class.java))
                }
                this@PersonalQuestionnairesFragment.openFragment(this)
            }
        }

        // Observe errors - show network error dialog
        viewModel.networkError.observe(viewLifecycleOwner) { e: Throwable ->
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.validation_error_title)
                .setMessage(ErrorDialogUtil.getNetworkErrorText(requireContext(), e))
                .setPositiveButton(R.string.close) { d, _ -> d.dismiss() }
                .setCancelable(false)
                .create()
                .apply { show() }
        }

        // Observe loading - show progress dialog
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                // Each true value creates a new dialog and keeps only the latest in
                // progressDialog, which the false branch and the questionnaire observer dismiss.
                progressDialog = ProgressDialog(requireContext()).apply {
                    setMessage(getString(R.string.loading))
                    setCancelable(false)
                    show()
                }
            } else {
                progressDialog?.dismiss()
            }
        }

        // Observe pull-to-refresh - stop refresh when done
        viewModel.isPullToRefreshLoading.observe(viewLifecycleOwner) { loading: Boolean ->
            if (!loading) {
                // Ends the pull-to-refresh indicator once the view model reports that the load has
                // finished.
                doneRefreshing()
            }
        }
        setupTabs()
    }

    private fun onNavigationUpClicked(navigationActivity: NavigationActivity, view: View) {
        navigationActivity.onBackPressed()
    }

    private fun configureTabTitle(
        tabLayout: TabLayout,
        fragment: PersonalQuestionnairesFragment,
        tab: TabLayout.Tab,
        position: Int
    ) {
        if (tabLayout.context != null) {
            // A tab without a fragment gets empty text; a null title falls back to resource id 0.
            if (fragment.tabs[position].y != null) {
                val tabFragment = fragment.tabs[position].y
                tab.text = fragment.getString(tabFragment?.getTitle() ?: 0)
            } else {
                tab.text = ""
            }
        }
    }

    private fun scrollToSelectedTab() {
        // Finds the first index whose Tab is selectedTab. For example, tabs [OPEN, DONE] with DONE
        // selected gives 1, and a null selectedTab gives no index.
        val optionalInt = IntStream.range(0, tabs.size)
            .filter { i: Int -> hasSelectedTabAt(this, i) }
            .findFirst()

        if (optionalInt.isPresent) {
            // Deferred through the view's message queue, so the selection runs after the current
            // setup code, including the adapter notification, has finished.
            viewPager.post {
                selectTabAndLog(
                    optionalInt,
                    viewPager,
                    this
                )
            }
        }
    }

    override fun onResumeImpl() {
        super.onResumeImpl()
        // invalidate the page content.
        viewPager.adapter?.notifyDataSetChanged()
    }

    override fun refreshImpl(useCache: Boolean, activity: Activity) {
        // The useCache flag is passed straight to the view model, which publishes its results
        // through the LiveData observed above.
        viewModel.getQuestionnaires(requireContext(), useCache)
    }

    override fun setArguments(args: Bundle, firstTime: Boolean) {
        super.setArguments(args, firstTime)
        try {
            val select = requireArguments().getString(
                "tab",
                Tab.defaultTab().key
            )
            // For example, "done" yields DONE_QUESTIONNAIRES, while "xyz" or a missing argument
            // yields OPEN_QUESTIONNAIRES; any exception leaves the earlier selectedTab unchanged.
            selectedTab = Tab.valueOfKey(select) ?: Tab.defaultTab()
        } catch (e: Exception) {
            // ignore
        }
    }

    private fun setupTabs() {
        addTab(Tab.OPEN_QUESTIONNAIRES, OpenQuestionnairesFragment.newInstance())
        addTab(Tab.DONE_QUESTIONNAIRES, CompletedQuestionnairesFragment.newInstance())
        // Only two tabs are added here, so the size is 2 and fixed mode is used.
        tabLayout.tabMode =
            if (tabs.size <= 3) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE

        // Make the tabs visible
        tabLayout.visibility = View.VISIBLE
        try {
            viewPager.adapter?.notifyDataSetChanged()
            // Keeps every tab page alive off screen, which with two tabs is a limit of 2.
            viewPager.offscreenPageLimit = tabs.size
            scrollToSelectedTab()
            // Any exception from the adapter update, the tab selection or this refresh is
            // swallowed by the catch below.
            refresh(true, false, true)
        } catch (e: Throwable) {
            // ignore
        }
    }

    private fun addTab(tab: Tab, fragment: BaseTitleFragment) {
        // Tabs are compared by identity, so repeated setupTabs calls after view recreation add
        // nothing and the newly created fragments are dropped.
        if (!tabs.stream()
                .filter { t -> t.x === tab }
                .findFirst()
                .isPresent
        ) {
            tabs.add(Tuple(tab, fragment))
        }
    }

    override fun getSubFragments(): List<Fragment> {
        // The returned fragments follow the tab positions in the pager.
        return tabs.stream()
            .map { f -> f.y }
            .collect(Collectors.toList())
    }

    private fun hasSelectedTabAt(fragment: PersonalQuestionnairesFragment, i: Int): Boolean {
        // A null selectedTab never matches, so once the selection has been used no index
        // qualifies.
        return fragment.tabs[i].x === fragment.selectedTab
    }

    private fun selectTabAndLog(
        optionalInt: OptionalInt,
        viewPager: ViewPager2,
        fragment: PersonalQuestionnairesFragment
    ) {
        val index = optionalInt.asInt
        // The jump to the index happens before the callback is registered, and the screen view for
        // that index is logged directly.
        viewPager.setCurrentItem(index)
        val listener = fragment.pageChangeListener
        if (listener != null) {
            viewPager.registerOnPageChangeCallback(listener)
            listener.logScreenView(index)
        }
        // Clearing this makes the selection happen once for each tab value that setArguments
        // stores.
        fragment.selectedTab = null
    }
}
