/*
 * Shows a page in a full-screen activity with a WebView, taking the URL and title from intent
 * extras written by newInstance. onCreate inflates the view binding, registers back handling and
 * sets up the toolbar with a close icon and the uppercased title. It then loads the page, sends
 * non-web links and downloads to other apps through intents, and shows an alert when no app can
 * take them. The toolbar's share item sends the starting URL, and onDestroy drops the binding.
 */
package com.priverix.sportlinked.util.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback

import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.InternalWebviewActivityBinding
import com.priverix.sportlinked.util.AlertUtil
import com.priverix.sportlinked.util.BaseActivity

import de.keyboardsurfer.android.widget.crouton.Style

import kotlin.jvm.JvmStatic

class InternalWebViewActivity : BaseActivity() {

    /**
     * Set in onCreate and cleared in onDestroy; read through localBinding, which throws if used
     * outside that window.
     */
    private var binding : InternalWebviewActivityBinding? = null

    private lateinit var webUrl : String
    private lateinit var webTitle : String

    /**
     * Enabled from the start, so a back press always closes the activity at once instead of
     * stepping back through the WebView's history.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    private val localBinding get() = binding!!

    /**
     * Sends the URL as plain text with the title as both subject and title, through an implicit
     * ACTION_SEND intent.
     */
    private fun share(url: String, title: String){
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, title)
        share.putExtra(Intent.EXTRA_TITLE, title)
        share.putExtra(Intent.EXTRA_TEXT, url)
        startActivity(share)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = InternalWebviewActivityBinding.inflate(layoutInflater)
        setContentView(localBinding.root)

        // Registered without a lifecycle owner, so the callback stays active for the whole life of
        // the activity.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        intent?.let {
            // A missing URL becomes an empty string. A title that is missing or null, as
            // newInstance stores when given a null title, falls back to the app name.
            webUrl = it.getStringExtra("ketExtrasInternalWebViewUrl") ?: ""
            webTitle = it.getStringExtra("ketExtrasInternalWebViewTitle") ?: getString(R.string.app_name)
        }

        val binding = localBinding

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.cross_small_light)
            // The title is uppercased with the default locale.
            title = webTitle.uppercase()
        }
        val webView = binding.webview
        webView.loadUrl(webUrl)

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // With no request or URL, returning false lets the WebView handle the load itself.
                val url =request?.url?.toString() ?: return false
                // Any scheme other than http or https, such as mailto: or tel:, is handed to the
                // system; returning true stops the WebView from trying to load it, whether or not
                // an app took it.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (ex: Exception) {
                        AlertUtil.showText(this@InternalWebViewActivity, R.string.no_app, Style.ALERT)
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
                // Tries the most specific intent first. Each failure falls through to a more
                // general one: VIEW with the MIME type, then VIEW with only the URI, so apps that
                // do not match the type can still take the link.
                Intent(Intent.ACTION_QUICK_VIEW)
            } else {
                // Before API 24 this first intent equals the second, so the same launch is tried
                // twice before falling back to the URI-only intent.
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
                        // Reached only after all three launches fail to find a handler.
                        AlertUtil.showText(this@InternalWebViewActivity, R.string.no_app, Style.ALERT)
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the share item with id MENU_SHARE and keeps it on the toolbar.
        menu.add(Menu.NONE, MENU_SHARE, Menu.NONE, R.string.share).apply {
            setIcon(R.drawable.share_navigationbar_item)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy, so the views are no longer reachable through the binding.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home button, which shows the close icon, finishes the activity and still returns
            // super's result.
            android.R.id.home -> {
                finish()
                super.onOptionsItemSelected(item)
            }
            MENU_SHARE -> {
                // Shares webUrl, which is the URL from the intent, not the page the WebView shows
                // after links are followed.
                share(webUrl, webTitle)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val MENU_SHARE = 1
        /**
         * The extra keys written here must match the ones onCreate reads; a null title is stored
         * as null and later replaced by the app name.
         */
        @JvmStatic
        fun newInstance(context: Context, webUrl: String, webTitle: String?): Intent {
            return Intent(context, InternalWebViewActivity::class.java).apply {
                putExtra("ketExtrasInternalWebViewUrl", webUrl)
                putExtra("ketExtrasInternalWebViewTitle", webTitle)
            }
        }
    }
}
