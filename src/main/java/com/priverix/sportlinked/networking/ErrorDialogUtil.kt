/*
 * Turns failures from Retrofit and OkHttp calls into user-facing alerts, analytics error events
 * and log entries, and offers a logout that resets the app to its splash screen. HTTP 420 errors
 * carry a JSON body whose Violations object becomes the message text; other failures map to fixed
 * string resources. handleNetworkException lets callers veto the default alert through two
 * callbacks, while getNetworkErrorText only returns the text for callers that show it themselves.
 */
package com.priverix.sportlinked.networking

import android.content.Context
import android.content.Intent

import com.priverix.sportlinked.R
import com.priverix.sportlinked.analytics.AnalyticsLogger
import com.priverix.sportlinked.home.helper.LocalDataUtil
import com.priverix.sportlinked.setup.SplashScreen
import com.priverix.sportlinked.util.AlertUtil
import com.priverix.sportlinked.util.BaseActivity
import com.priverix.sportlinked.util.isNoInternetException

import de.keyboardsurfer.android.widget.crouton.Style

import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.jvm.JvmStatic

import org.json.JSONObject

import retrofit2.HttpException

object ErrorDialogUtil {
    private val logger = Logger.getLogger(ErrorDialogUtil::class.java.name)

    /** Peeked, not consumed: observers that piggyback on one call share this exception. */
    private fun errorBodyText(e: HttpException): String = e.response()?.errorBody()?.source()?.peek()?.readUtf8() ?: ""

    @JvmStatic
    fun getNetworkErrorText(context: Context, throwable: Throwable): String {
        if (throwable is HttpException) {
            val e = throwable
            // Only 420 yields server text; the JSON parse is not caught here, so a malformed body
            // propagates to the caller as an exception.
            if (e.code() == 420) {
                val responseBody = errorBodyText(e)
                val jsonObject = JSONObject(responseBody).getJSONObject("Violations")
                return ConditionError.toString(jsonObject)!!
            }
        }
        // Every other HTTP code and every other throwable gets the generic message.
        return context.getString(R.string.no_expected_result)
    }

    @JvmStatic
    fun handleNetworkException(
        context: Context?,
        throwable: Throwable,
        errorConditionFunction: (JSONObject) -> Boolean = { true },
        otherErrorFunction: (Throwable) -> Boolean = { true }
    ) {
        // Branch order matters: SocketTimeoutException is a subclass of InterruptedIOException, so
        // it is matched first; placed after the cancellation branch, timeouts would be dropped
        // silently.
        when (throwable) {
            is HttpException -> {
                when(throwable.code()) {
                    420 -> {
                        try {
                            val responseBody = errorBodyText(throwable)
                            val jsonObject = JSONObject(responseBody).getJSONObject("Violations")
                            // The callback receives the Violations object and returns false to
                            // take over display itself; the default always returns true.
                            if (errorConditionFunction(jsonObject)) {
                                AnalyticsLogger.logError(ConditionError.toString(jsonObject))
                                AlertUtil.showText(context, ConditionError.toString(jsonObject), Style.ALERT)
                            }
                        } catch (deserializeFailure: Exception) {
                            // Bad JSON, a missing Violations key or an unreadable body ends here
                            // and is routed through otherErrorFunction, not
                            // errorConditionFunction.
                            if (otherErrorFunction(deserializeFailure)) {
                                showDeserializeFailureAlert(context, deserializeFailure)
                            }
                        }
                    }
                    504 -> {
                        // 504 is only logged at FINE, with no alert and no callback; OkHttp
                        // answers a cache-only request that has no cached response with a 504.
                        logger.log(Level.FINE, "HTTP 504 Error", throwable)
                    }
                    else -> {
                        if (otherErrorFunction(throwable)) {
                            logger.log(Level.SEVERE, "Other Error", throwable)
                            // With a null context the analytics event receives a null message.
                            AnalyticsLogger.logError(context?.getString(R.string.no_expected_result))
                            AlertUtil.showText(context, R.string.no_expected_result, Style.ALERT)
                        }
                    }
                }
            }
            is SocketTimeoutException -> {
                // A timeout is no cancellation: it gets the generic message, as other errors do.
                if (otherErrorFunction(throwable)) {
                    logger.log(Level.SEVERE, "Other Error", throwable)
                    AnalyticsLogger.logError(context?.getString(R.string.no_expected_result))
                    AlertUtil.showText(context, R.string.no_expected_result, Style.ALERT)
                }
            }
            is InterruptedIOException,
            is InterruptedException -> {
                // Cancelled calls return without an error-level log, an alert or a callback.
                logger.fine("Request was cancelled. Ignore this error")
                return
            }
            else -> {
                if (otherErrorFunction(throwable)) {
                    logger.log(Level.SEVERE, "Other Error", throwable)
                    // Connectivity failures get their own message; anything else falls back to the
                    // generic one.
                    if (throwable.isNoInternetException()) {
                        AnalyticsLogger.logError(context?.getString(R.string.network_unreachable))
                        AlertUtil.showText(context, R.string.network_unreachable, Style.ALERT)
                    } else {
                        AnalyticsLogger.logError(context?.getString(R.string.no_expected_result))
                        AlertUtil.showText(context, R.string.no_expected_result, Style.ALERT)
                    }
                }
            }
        }
    }

    /**
     * Synchronized on this object, so concurrent callers run logout one at a time.
     */
    @JvmStatic
    @Synchronized
    fun logOut(context: Context?) {
        try {
            // Only a BaseActivity context is acted on; null or any other context does nothing, and
            // any throwable raised during logout is swallowed.
            if (context is BaseActivity) {
                AnalyticsLogger.logSessionExpired()
                LocalDataUtil.clearApplicationData(context, false)
                val intent = Intent(context, SplashScreen::class.java)
                // If SplashScreen is already in the task, CLEAR_TOP closes the activities above
                // it; finish then removes the calling activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
                context.finish()
            }
        } catch (ignored: Throwable) {
        }
    }

    @JvmStatic
    fun showDeserializeFailureAlert(context: Context?, exception: Throwable) {
        // Logs the cause at SEVERE and shows the generic message; the 420 path calls this when
        // parsing fails.
        logger.log(Level.SEVERE, "Failed to Deserialize", exception)
        AnalyticsLogger.logError(context?.getString(R.string.no_expected_result))
        AlertUtil.showText(context, R.string.no_expected_result, Style.ALERT)
    }
}
