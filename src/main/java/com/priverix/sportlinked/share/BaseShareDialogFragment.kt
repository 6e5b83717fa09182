package com.priverix.sportlinked.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priverix.sportlinked.databinding.FragmentBaseShareBinding
import com.priverix.sportlinked.match.BaseBottomSheetDialogFragment
import com.priverix.sportlinked.util.ShareUtil

/**
 * Bottom sheet that previews a share image (subclasses fill its header and bottom containers and
 * heading) and shares it, as an image of containerShare with shareTitle as message, or closes.
 *
 * Subclasses override the title and analytics key either as properties (`override val
 * shareTitle`) or as functions (`override fun getShareTitle()`). Both forms are open here under
 * separate JVM names, so neither accidentally overrides the other; by default the property asks
 * the function.
 */
@Suppress("INAPPLICABLE_JVM_NAME")
abstract class BaseShareDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set to null in onDestroyView so that the view is not kept after it.
     */
    private var _binding: FragmentBaseShareBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    @get:JvmName("requireBinding")
    val binding: FragmentBaseShareBinding
        get() = _binding!!

    /**
     * Java callers reach the binding under this name, because the property getter is renamed to
     * requireBinding. It throws once the view is destroyed.
     */
    fun getBinding(): FragmentBaseShareBinding = binding

    /**
     * A subclass that overrides only getAnalyticsKey() is still read here, because the property
     * asks the function.
     */
    @get:JvmName("analyticsKeyValue")
    open val analyticsKey: ShareUtil.AnalyticsKey
        get() = getAnalyticsKey()

    @JvmName("analyticsKeyOf")
    open fun getAnalyticsKey(): ShareUtil.AnalyticsKey = ShareUtil.AnalyticsKey.SHARE_DIALOG

    @get:JvmName("shareTitleValue")
    open val shareTitle: String
        get() = getShareTitle()

    /**
     * The default message is empty.
     */
    @JvmName("shareTitleOf")
    open fun getShareTitle(): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBaseShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonShare.setOnClickListener {
            // The properties are read, not the functions, so either form of override takes effect.
            // Only containerShare is shared as the image.
            ShareUtil.share(requireActivity(), binding.containerShare, shareTitle, analyticsKey)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the binding is still usable in super.onDestroyView.
        _binding = null
    }
}
