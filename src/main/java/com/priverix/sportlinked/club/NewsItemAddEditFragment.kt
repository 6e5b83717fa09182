/*
 * Shows a form that creates a news item, or edits one passed in the fragment arguments, for a club
 * or an association depending on a boolean argument. initUIAfterToolbar fills the title, text,
 * URL, link-name fields and image area from the received item. It then makes the post button copy
 * the trimmed field values and any newly picked image into the item and send it to the view model
 * as an insert or an update. A picked photo arrives in onActivityResult and is kept as a Base64
 * JPEG string until posting. View model live data drives the progress dialog, error handling and
 * closing the screen; the binding exists only between onCreateView and onDestroyView.
 */
package com.priverix.sportlinked.club

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.priverix.sportlinked.R
import com.priverix.sportlinked.club.logic.ClubNewsItem
import com.priverix.sportlinked.club.viewmodel.InternalNewsDetailsViewModel
import com.priverix.sportlinked.club.viewmodel.InternalNewsDetailsViewModelFactory
import com.priverix.sportlinked.databinding.FragmentNewsItemAddEditBinding
import com.priverix.sportlinked.home.NavigationActivity
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.networking.ErrorDialogUtil.handleNetworkException
import com.priverix.sportlinked.news.logic.NewsItem
import com.priverix.sportlinked.union.news.logic.AssociationNewsItem
import com.priverix.sportlinked.util.AlertUtil
import com.priverix.sportlinked.util.getSerializableCompat
import com.priverix.sportlinked.util.ImagePicker
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment
import com.priverix.sportlinked.util.ui.ProgressDialog
import com.priverix.sportlinked.util.viewholder.ImageViewHolder
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel
import de.keyboardsurfer.android.widget.crouton.Style
import java.io.ByteArrayOutputStream
import kotlin.jvm.JvmStatic

class NewsItemAddEditFragment : BaseToolbarFragment() {
    private var _binding: FragmentNewsItemAddEditBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view code must run only inside
     * the view lifecycle.
     */
    private val binding get() = _binding!!

    private var progressDialog: ProgressDialog? = null
    /**
     * Base64 JPEG of a photo picked on this screen; null means no new upload. It is copied into
     * uploadImage on post, so posting an edit without picking a photo sends a null uploadImage.
     */
    private var encodedImage: String? = null

    override fun initUIAfterToolbar() {
        // toolbar back navigation
        val activity = requireActivity() as NavigationActivity
        // Back navigation is wired only when the activity has a drawer toggle; otherwise the
        // toolbar is left as it is.
        if(activity.actionBarDrawerToggle!=null) {
            activity.enableToolbarBackNavigation()
            activity.actionBarDrawerToggle.setToolbarNavigationClickListener(View.OnClickListener {
                activity.onBackPressed()
            })
        }
        // fill UI
        val binding = this.binding
        // The no-media and media containers are set as opposites of each other, based only on
        // whether the received item already has an image.
        binding.containerNoMedia.isVisible = receivedNewsItem?.image == null
        binding.imageAddMedia.setOnClickListener {
            // The request code must equal the REQUEST_PICK_PHOTO case in onActivityResult, or the
            // picked image is ignored.
            ImagePicker.startImagePicker(this, ImagePicker.REQUEST_PICK_PHOTO);
        }
        binding.containerMedia.isVisible = receivedNewsItem?.image != null
        receivedNewsItem?.image?.let { image ->
            ImageViewHolder(binding.media)
                .fillWith(object : BinaryStoreImageViewModel {
                    override fun getImage(): Image {
                        return image
                    }

                    override fun getDefaultImage(context: Context): Bitmap? {
                        return BitmapFactory.decodeResource(
                            binding.media.resources,
                            R.drawable.cross_negative_color
                        )
                    }

                    override fun getHeight(): Int? {
                        return null
                    }

                    override fun getWidth(): Int? {
                        return null
                    }

                    override fun isScrolling(): Boolean {
                        return false
                    }
                })
        }
        // Clears the image fields on the received item itself, because that same object is what
        // the post button sends; for a new item only the picked encoding is dropped.
        binding.imageDeleteMedia.setOnClickListener {
            receivedNewsItem?.let {
                it.image = null
                it.imageWidth = null
                it.imageHeight = null
                it.uploadImage = null
            }
            encodedImage = null
            binding.containerNoMedia.isVisible = true
            binding.containerMedia.isVisible = false
        }
        binding.edittextTitleValue.setText(receivedNewsItem?.title.orEmpty())
        binding.edittextSectionValue.setText(receivedNewsItem?.text.orEmpty())
        binding.edittextUrlValue.setText(receivedNewsItem?.url.orEmpty())
        binding.edittextUrlDisplayNameValue.setText(receivedNewsItem?.urlDisplayName.orEmpty())
        // set clicks
        binding.buttonCancel.setOnClickListener {
            // Failures while hiding the keyboard are swallowed so the screen still closes.
            try {
                (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(it.windowToken, 0);
            } catch (e: Throwable) {
            }

            val activity = requireActivity() as NavigationActivity
            activity.closeFragment()
        }
        binding.buttonPost.setOnClickListener {
            try {
                (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(it.windowToken, 0);
            } catch (e: Throwable) {
            }

            // Edit mode is chosen only by whether an item came in the arguments, not by
            // isClubNews.
            val isEdit = receivedNewsItem != null;
            // A received item is reused and modified in place. The casts below require its actual
            // type to match isClubNews: a ClubNewsItem when true, an AssociationNewsItem when
            // false. Otherwise the cast throws.
            val newsItem = receivedNewsItem ?: if (isClubNews) ClubNewsItem.create(clubId) else AssociationNewsItem.create()
            newsItem.title = binding.edittextTitleValue.text.toString().trim()
            newsItem.text = binding.edittextSectionValue.text.toString().trim()
            newsItem.url = binding.edittextUrlValue.text.toString().trim()
            newsItem.urlDisplayName = binding.edittextUrlDisplayNameValue.text.toString().trim()
            newsItem.uploadImage = encodedImage
            if (isEdit) {
                if (isClubNews) {
                    viewModel.updateClubNewsItem(requireActivity(), newsItem as ClubNewsItem)
                } else {
                    viewModel.updateAssociationNewsItem(requireActivity(),newsItem as AssociationNewsItem)
                }
            } else {
                if (isClubNews) {
                    viewModel.insertClubNewsItem(requireActivity(), newsItem as ClubNewsItem)
                } else {
                    viewModel.insertAssociationNewsItem(requireActivity(), newsItem as AssociationNewsItem)
                }
            }
        }
        // observe
        viewModel.insertedNewsItem.observe(viewLifecycleOwner) {
            progressDialog?.dismiss()
            AlertUtil.showText(context, R.string.published_success, Style.CONFIRM)
            (requireActivity() as NavigationActivity).closeFragment()
        }
        viewModel.updatedNewsItem.observe(viewLifecycleOwner) {
            progressDialog?.dismiss()
            AlertUtil.showText(context, R.string.published_success, Style.CONFIRM)
            (requireActivity() as NavigationActivity).closeFragment()
        }
        // Network errors leave the form open so the user can retry; the loading observer below
        // dismisses the dialog once loading turns false.
        viewModel.networkError.observe(viewLifecycleOwner) { error ->
            handleNetworkException(requireContext(), error)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                // The dialog is built once, non-cancelable so the user can't dismiss it
                // mid-request, and reused for later loads.
                if (progressDialog == null) {
                    progressDialog = ProgressDialog(requireContext()).also {
                        it.setMessage(getString(R.string.loading))
                        it.setCancelable(false)
                    }
                }
                progressDialog?.show()
            } else {
                progressDialog?.dismiss()
            }
        }
    }

    /**
     * These lazy values read the keys written by newInstance; the names must stay in sync. A
     * missing club id becomes an empty string and a missing flag becomes false.
     */
    private val clubId: String by lazy { requireArguments().getString("keyClubId").orEmpty() }
    private val receivedNewsItem: NewsItem? by lazy { requireArguments().getSerializableCompat("keyReceivedNewsItem", NewsItem::class.java) }
    private val isClubNews: Boolean by lazy { requireArguments().getBoolean("keyIsClubNews") }
    /**
     * The factory receives clubId, so clubId must be readable from the arguments before the view
     * model is first used.
     */
    private val viewModel: InternalNewsDetailsViewModel by lazy { ViewModelProvider(this, InternalNewsDetailsViewModelFactory(clubId = clubId)).get(
        InternalNewsDetailsViewModel::class.java) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ImagePicker.REQUEST_PICK_PHOTO -> {
                // A cancelled pick, or a picked file that can't be decoded, leaves the previous
                // image and its encoding untouched.
                if (resultCode != Activity.RESULT_OK) {return;}
                // A null bitmap from the picker also returns early.
                val bitmap = ImagePicker.getImageFromResult(context, resultCode, data) ?: return
                val baos = ByteArrayOutputStream();
                // JPEG quality 85 of 100; Base64.DEFAULT wraps the output with line breaks.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                val binding = this.binding
                // Shows the new bitmap directly instead of going through ImageViewHolder, since it
                // exists only locally until posted.
                binding.containerNoMedia.isVisible = false
                binding.containerMedia.isVisible = true
                binding.media.setImageBitmap(bitmap)
            }
        }
    }

    override fun getRootLayout() = R.layout.fragment_news_item_add_edit

    override fun getTitle() = R.string.newsitem_screen_title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewsItemAddEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy isn't kept alive by the fragment.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(clubId: String, newsItem: NewsItem? = null, isClubNews: Boolean = false) = NewsItemAddEditFragment().apply {
            arguments = bundleOf("keyClubId" to clubId, "keyReceivedNewsItem" to newsItem, "keyIsClubNews" to isClubNews)
        }
    }
}
