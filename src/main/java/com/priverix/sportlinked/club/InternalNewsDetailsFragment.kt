/*
 * Shows one news item, either club news or association news, as a single-row list, with delete and
 * edit buttons for users who may change it. newInstance stores the arguments, which are read
 * lazily. refreshImpl asks the view model to load the item by id, and the observers registered in
 * initUIAfterRefresh react to its LiveData. A loaded item goes to showNewsItem, an update closes
 * the screen, loading flags toggle one progress dialog, and errors go to ErrorDialogUtil. Deleting
 * sets the item's expire timestamp to now and sends it as an update, and the binding lives only
 * from onCreateView to onDestroyView.
 */
package com.priverix.sportlinked.club

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priverix.sportlinked.R
import com.priverix.sportlinked.club.logic.ClubNewsItem
import com.priverix.sportlinked.club.viewholder.InternalNewsItemDetailsViewHolder
import com.priverix.sportlinked.club.viewmodel.InternalNewsDetailsViewModel
import com.priverix.sportlinked.club.viewmodel.InternalNewsDetailsViewModelFactory
import com.priverix.sportlinked.club.viewmodel.InternalNewsItemDetailsViewHolderModel
import com.priverix.sportlinked.databinding.FragmentInternalNewsDetailsBinding
import com.priverix.sportlinked.databinding.ListItemInternalNewsDetailsBinding
import com.priverix.sportlinked.home.NavigationActivity
import com.priverix.sportlinked.networking.ErrorDialogUtil
import com.priverix.sportlinked.news.logic.NewsItem
import com.priverix.sportlinked.union.news.logic.AssociationNewsItem
import com.priverix.sportlinked.util.DateUtil
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment
import com.priverix.sportlinked.util.fragments.RefreshFragment
import com.priverix.sportlinked.util.ui.AdapterSection
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter
import com.priverix.sportlinked.util.ui.ProgressDialog
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent
import java.util.Locale

class InternalNewsDetailsFragment : RefreshFragment() {

    /**
     * Assigned in initUIAfterRefresh, and showNewsItem binds through it, so an item shown before
     * that call would throw UninitializedPropertyAccessException.
     */
    lateinit var internalNewsDetailsAdapter: NewsDetailsAdapter
    /**
     * Nullable so it can be dropped in onDestroyView while the fragment instance itself lives on;
     * read it through getBinding.
     */
    private var binding: FragmentInternalNewsDetailsBinding? = null

    /**
     * requireArguments throws if the fragment was built without a bundle; a missing key only falls
     * back to an empty id.
     */
    private val clubId by lazy { requireArguments().getString(PARAM_CLUB_ID) ?: "" }
    private val publicNewsItemId by lazy { requireArguments().getString(PARAM_PUBLIC_ID) ?: "" }
    /**
     * getBoolean yields false for an absent key, so a bare bundle means association news without
     * editor rights.
     */
    private val isClubNews by lazy { requireArguments().getBoolean(KEY_IS_CLUB_NEWS) }
    private val isAssociationNewsAllowed by lazy { requireArguments().getBoolean(KEY_IS_EDITOR_ALLOWED) }

    /**
     * Scoped to this fragment and built on first access, which is normally refreshImpl, so the
     * arguments must already be set because the factory reads clubId.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            InternalNewsDetailsViewModelFactory(clubId)
        ).get(InternalNewsDetailsViewModel::class.java)
    }

    companion object {

        /**
         * The two flags default to false, which selects the association-news path with the delete
         * and edit buttons hidden.
         */
        @JvmStatic
        fun newInstance(
            clubId: String,
            publicNewsItemId: String,
            isClubNews: Boolean = false,
            isAssociationNewsEditorAllowed: Boolean = false
        ): InternalNewsDetailsFragment {
            return InternalNewsDetailsFragment().apply {
                arguments = bundleOf(
                    PARAM_CLUB_ID to clubId,
                    PARAM_PUBLIC_ID to publicNewsItemId,
                    KEY_IS_CLUB_NEWS to isClubNews,
                    KEY_IS_EDITOR_ALLOWED to isAssociationNewsEditorAllowed
                )
            }
        }

        /**
         * These keys are also read by the lazy properties above, so renaming one here changes both
         * sides.
         */
        private const val PARAM_CLUB_ID = "keyClubId"
        private const val PARAM_PUBLIC_ID = "keyPublicNewsItemId"
        private const val KEY_IS_CLUB_NEWS = "keyIsClubNews"
        private const val KEY_IS_EDITOR_ALLOWED = "keyIsAssociationNewsAllowed"
    }

    private var progressDialog: ProgressDialog? = null

    override fun getRootLayout(): Int = R.layout.fragment_internal_news_details

    override fun getTitle(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If the base class returns no view, binding stays null and getBinding throws
        // IllegalStateException here.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = view?.let { FragmentInternalNewsDetailsBinding.bind(it) }
        return getBinding().root
    }

    /**
     * isClubNews picks which loader runs; the result does not return here but arrives later
     * through initialNewsItem or networkError.
     */
    override fun refreshImpl(useCache: Boolean, activity: Activity?) {
        when (isClubNews) {
            true -> viewModel.getClubNewsItemDetails(requireContext(), useCache, publicNewsItemId)
            false -> viewModel.getAssociationNewsItemDetails(
                requireContext(),
                useCache,
                publicNewsItemId
            )
        }

    }

    override fun initUIAfterRefresh() {
        // A new adapter replaces any earlier one, so the list always shows the latest loaded item.
        internalNewsDetailsAdapter = NewsDetailsAdapter()

        getBinding().includeFragmentList.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SimpleDividerItemDecoration(requireContext()))
            adapter = internalNewsDetailsAdapter
        }

        // The observer is tied to the view lifecycle and stops when the view is destroyed; a null
        // item would throw here because of the forced unwrap.
        viewModel.initialNewsItem.observe(viewLifecycleOwner) {
            doneRefreshing()
            showNewsItem(it!!)
        }

        // Any emitted value closes the screen, whatever its content; the cast throws
        // ClassCastException if the host activity is not a NavigationActivity.
        viewModel.updatedNewsItem.observe(viewLifecycleOwner) {
            progressDialog?.dismiss()
            // close the fragment
            (requireActivity() as NavigationActivity).closeFragment()
        }

        // A null exception value would throw at the forced unwrap before any dialog is shown.
        viewModel.networkError.observe(viewLifecycleOwner) { exception ->
            ErrorDialogUtil.handleNetworkException(requireContext(), exception!!)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            when (isLoading) {
                // Only one dialog is created per fragment instance. After dismiss the reference is
                // kept, and a later true value shows it again.
                true -> {
                    if (progressDialog == null) {
                        progressDialog = ProgressDialog(requireContext()).apply {
                            setMessage(getString(R.string.loading))
                            setCancelable(false)
                        }
                    }
                    progressDialog?.show()
                }
                false -> progressDialog?.dismiss()
            }
        }
    }

    fun showNewsItem(newsItem: NewsItem) {
        // If the button is clicked, close this fragment.
        val activity = (requireActivity() as NavigationActivity)
        // The back-arrow setup runs only when the activity has a drawer toggle; a tap then goes
        // through onBackPressed, like the system back key.
        activity.actionBarDrawerToggle?.apply {
            activity.enableToolbarBackNavigation()
            activity.actionBarDrawerToggle.setToolbarNavigationClickListener { //close the current screen
                activity.onBackPressed()
            }
        }

        getBinding().apply {
            // Uppercased with Locale.ROOT so the month name's casing does not follow device-locale
            // rules such as the Turkish dotted i.
            var asTitle = DateUtil.createClientTimestampString(
                newsItem.timestamp,
                "d MMMM yyyy, HH:mm"
            ).toUpperCase(Locale.ROOT)
            getToolbar().title = asTitle

            val deleteButtons = containerDeleteEditButtons
            // For club news the buttons show only if the item really is a ClubNewsItem whose
            // permissions say editAllowed is true; null permissions hide them. Association news
            // relies only on the flag passed to newInstance.
            deleteButtons.isVisible = if (isClubNews) {
                (newsItem as? ClubNewsItem)?.permissions?.editAllowed == true
            } else isAssociationNewsAllowed

            // No delete call is made: the item is marked expired as of now and saved as an update,
            // and the updatedNewsItem observer then closes the screen.
            includeDeleteButtonContainer.buttonDelete.setOnClickListener { _ ->
                AlertDialog.Builder(deleteButtons.context)
                    .setTitle(R.string.newsitem_delete_areyousure_title)
                    .setMessage(R.string.newsitem_delete_areyousure_message)
                    .setPositiveButton(R.string.delete) { _, _ ->
                        newsItem.expire =
                            DateUtil.createServerTimestampString(System.currentTimeMillis())
                        // The cast relies on isClubNews matching the item's real type; a mismatch
                        // throws ClassCastException when the user confirms.
                        when (isClubNews) {
                            true -> viewModel.updateClubNewsItem(
                                requireActivity(),
                                newsItem as ClubNewsItem
                            )
                            false -> viewModel.updateAssociationNewsItem(
                                requireActivity(),
                                newsItem as AssociationNewsItem
                            )
                        }
                    }
                    .setNegativeButton(R.string.cancel) { d, _ -> d.dismiss() }
                    .setCancelable(false)
                    .create().show()
            }

            buttonEdit.setOnClickListener {
                // The editor receives the club id stored on the item, not the clubId argument of
                // this fragment.
                openFragment(NewsItemAddEditFragment.newInstance(newsItem.clubId, newsItem, isClubNews))
            }

            internalNewsDetailsAdapter.bindNewsItem(newsItem)
        }
    }

    /**
     * Inner class so its click handlers can call the fragment's openFragment and getString.
     */
    inner class NewsDetailsAdapter :
        AdvancedRecyclerViewAdapter<RecyclerView.ViewHolder, Any>(false) {
        override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val itemBinding = ListItemInternalNewsDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return InternalNewsItemDetailsViewHolder(itemBinding)
        }

        override fun onBindContentViewHolder(
            holder: RecyclerView.ViewHolder,
            item: Any
        ) {
            // The casts hold because bindNewsItem only adds InternalNewsItemDetailsViewHolderModel
            // entries and onCreateContentViewHolder only creates this holder type.
            bindDetails(
                holder as InternalNewsItemDetailsViewHolder,
                item as InternalNewsItemDetailsViewHolderModel
            )
        }

        /**
         * Wraps the item in one model inside one section, so the list always has exactly one
         * content row. If setSections throws IllegalStateException, the trace is printed and the
         * earlier content stays.
         */
        fun bindNewsItem(resultNewsItem: NewsItem) {
            try {
                val viewModels = listOf(
                    InternalNewsItemDetailsViewHolderModel(
                        resultNewsItem.image,
                        resultNewsItem.title,
                        resultNewsItem.author?.image,
                        resultNewsItem.text,
                        resultNewsItem.urlDisplayName,
                        resultNewsItem.url
                    )
                )
                val sections = listOf<AdapterSection<Any>>(AdapterSection(viewModels))
                setSections(sections)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        private fun bindDetails(
            holder: InternalNewsItemDetailsViewHolder,
            newsItemViewModel: InternalNewsItemDetailsViewHolderModel
        ) {
            holder.fillWith(newsItemViewModel)
            holder.itemView.findViewById<ButtonComponent>(R.id.button_news_url).apply {
                // Hidden when url is null or empty. A null display name falls back to the
                // read-more string, while an empty one gives an empty label.
                isVisible = newsItemViewModel.url.isNullOrEmpty().not()
                val label = newsItemViewModel.urlDisplayName ?: getString(R.string.news_read_more)
                setButtonText(label)
                setOnClickListener { _ ->
                    openFragment(
                        InternalWebViewFragment.newInstance(
                            newsItemViewModel.url ?: "",
                            ""
                        )
                    )
                }
            }
        }
    }

    fun getBinding(): FragmentInternalNewsDetailsBinding {
        // Throws IllegalStateException before onCreateView or after onDestroyView.
        return checkNotNull(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be released even though the
        // fragment instance may be reused.
        binding = null
    }
}
