/*
 * Shows a page in a WebView inside a fragment hosted by NavigationActivity, taking the URL and
 * title from the arguments set by newInstance. onCreateView inflates the binding, and
 * initUIAfterToolbar swaps the drawer button for a close button, loads the URL, and sets the same
 * link and download handling as the activity. Non-web links and downloads go to other apps, with
 * an alert when none can take them. onDestroyView brings back the drawer indicator and drops the
 * binding, and a toolbar item shares the starting URL.
 */
package com.priverix.sportlinked.util.fragments

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf

import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.InternalWebviewFragmentBinding
import com.priverix.sportlinked.home.NavigationActivity
import com.priverix.sportlinked.util.AlertUtil

import de.keyboardsurfer.android.widget.crouton.Style

import kotlin.jvm.JvmStatic

class InternalWebViewFragment : BaseToolbarFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; localBinding throws if read outside that
     * window.
     */
    private var binding : InternalWebviewFragmentBinding? = null

    private lateinit var webUrl : String
    private lateinit var webTitle : String

    private val localBinding get() = binding!!

    private fun share(url: String, title: String){
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, title)
        share.putExtra(Intent.EXTRA_TITLE, title)
        share.putExtra(Intent.EXTRA_TEXT, url)
        startActivity(share)
    }

    override fun getDynamicTitle(): String {
        // Bundle.getString returns the default when the key is missing or maps to null, so a null
        // title from newInstance shows the app name, uppercased with the default locale.
        return (requireArguments().getString("ketExtrasInternalWebViewTitle", getString(R.string.app_name))).uppercase()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initUIAfterToolbar() {
        val activity = requireActivity() as NavigationActivity
        // Only when the activity has a drawer toggle is the navigation button made a close button
        // that sends a back press to the activity.
        if (activity.actionBarDrawerToggle != null) {
            activity.enableToolbarCloseButtonNavigation()
            activity.actionBarDrawerToggle.setToolbarNavigationClickListener {
                requireActivity().onBackPressed()
            }
        }

        // A missing URL becomes an empty string.
        webUrl = requireArguments().getString("ketExtrasInternalWebViewUrl", "")
        webTitle = requireArguments().getString("ketExtrasInternalWebViewTitle", getString(R.string.app_name))

        val webView = localBinding.webview
        webView.loadUrl(webUrl)

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url?.toString() ?: return false
                    // Non-http(s) schemes are opened by other apps; returning true keeps the
                    // WebView from loading them even when no app was found.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            requireContext().startActivity(intent)
                        } catch (ex: Exception) {
                            // The fragment's activity, which may be null if the fragment is
                            // detached, is passed as the alert's host.
                            AlertUtil.showText(this@InternalWebViewFragment.activity, R.string.no_app, Style.ALERT)
                        }
                        return true
                    }
                    return false
                }
            }
        webView.settings.javaScriptEnabled = true
        // Open downloads in an external app, falling back to less specific intents
        webView.setDownloadListener { url, _, _, mimetype, _ ->
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The fallback order matches the activity: QUICK_VIEW on API 24 and up, then VIEW
                // with the MIME type, then VIEW with only the URI.
                Intent(Intent.ACTION_QUICK_VIEW)
            } else {
                Intent(Intent.ACTION_VIEW)
            }
            intent.setDataAndType(Uri.parse(url), mimetype)
            try {
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                val secondIntent = Intent(Intent.ACTION_VIEW)
                secondIntent.setDataAndType(Uri.parse(url), mimetype)
                try {
                    startActivity(secondIntent)
                } catch (secondEx: ActivityNotFoundException) {
                    val thirdIntent = Intent(Intent.ACTION_VIEW)
                    thirdIntent.data = Uri.parse(url)
                    try {
                        startActivity(thirdIntent)
                    } catch (thirdEx: ActivityNotFoundException) {
                        // Reached only when none of the three intents finds a handler.
                        AlertUtil.showText(activity, R.string.no_app, Style.ALERT)
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenuImpl(menu: Menu, inflater: MenuInflater?) {
        // Calls super first so the base class's items stay, then adds the share item after them.
        super.onCreateOptionsMenuImpl(menu, inflater)
        menu.add(Menu.NONE, MENU_SHARE, Menu.NONE, R.string.share).apply {
            setIcon(R.drawable.share_navigationbar_item)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InternalWebviewFragmentBinding.inflate(inflater, container, false)
        val view = localBinding.root
        return view
    }

    override fun onDestroyView() {
        (requireActivity() as NavigationActivity).enableDrawerIndicator()
        super.onDestroyView()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            MENU_SHARE -> {
                // Shares the URL from the arguments, not the page reached after following links.
                share(webUrl, webTitle)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getRootLayout(): Int {
        // Names the same layout that the generated binding inflates in onCreateView.
        return R.layout.internal_webview_fragment
    }

    override fun getTitle(): Int {
        return 0 // Dynamic title.
    }

    companion object {
        const val MENU_SHARE = 1
        @JvmStatic
        fun newInstance(url: String, title: String?): InternalWebViewFragment {
            val webViewFragment = InternalWebViewFragment()
            val vals = bundleOf(
                "ketExtrasInternalWebViewUrl" to url,
                "ketExtrasInternalWebViewTitle" to title)
            webViewFragment.arguments = vals
            return webViewFragment
        }
    }
}
