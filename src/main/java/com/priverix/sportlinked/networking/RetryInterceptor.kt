/*
 * Retries GET, PUT and DELETE requests through a Failsafe retry policy with exponential backoff
 * when the server answers 408, 502 or 503, and can then fall back to a cached copy. intercept
 * hands the chain to executeWithRetry. Each Failsafe attempt runs executeAndCheckStatus, which
 * throws ResponseFailureException carrying the unwanted response. onRetryAttempt closes that
 * response before the next attempt. When the retries run out, the last failed response is
 * unwrapped and returned like a normal one. Below Android N, or with no retries configured, the
 * request simply proceeds once.
 */
package com.priverix.sportlinked.networking

import android.os.Build

import androidx.annotation.RequiresApi

import java.time.temporal.ChronoUnit

import kotlin.math.pow

import net.jodah.failsafe.ExecutionContext
import net.jodah.failsafe.Failsafe
import net.jodah.failsafe.FailsafeException
import net.jodah.failsafe.RetryPolicy
import net.jodah.failsafe.event.ExecutionAttemptedEvent

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * initialRetryDelay is read in seconds by the policy, and delayFactor multiplies each successive
 * delay.
 */
class RetryInterceptor(private val retryCount: Int, private val initialRetryDelay: Long, private val delayFactor: Double = 2.0, private val fallbackToStaleData: Boolean) : Interceptor {

    private val allowedMethods = listOf("GET", "PUT", "DELETE")

    private val retryStatusCodes = listOf(408, 502, 503)

    override fun intercept(chain: Interceptor.Chain): Response {

        val isMethodAllowed = allowedMethods.contains(chain.request().method)
        // A retryCount of zero or less skips the retry path, and so the stale-cache fallback too.
        val isRequestRetryable = isMethodAllowed && retryCount > 0
        val isNewerVersionOfAndroid = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

        // executeWithRetry needs API level N (it uses java.time units), so older devices take the
        // plain single-call path.
        return if (isRequestRetryable && isNewerVersionOfAndroid) {
            executeWithRetry(chain).let { response ->
                if (response.isSuccessful || !fallbackToStaleData) return@let response
                // if policy has been exhausted, try to fetch response from cache
                val staleRequest = chain.request().newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
                // A failed cache lookup is discarded and the last network response is returned
                // instead; that response is closed first (a chain takes one open response at a
                // time) and its body kept.
                val networkResponse = response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build().also { response.close() }
                chain.proceed(staleRequest).takeIf { it.isSuccessful } ?: return@let networkResponse
            }
        } else chain.proceed(chain.request())

    }

    @Suppress("SwallowedException")
    @RequiresApi(Build.VERSION_CODES.N)
    private fun executeWithRetry(chain: Interceptor.Chain): Response {
        val policy = buildRetryPolicy(retryCount, initialRetryDelay, delayFactor)

        return try {
            // The policy sets no failure filter, so Failsafe retries any exception from proceed as
            // well as the marked status codes. Checked exceptions that survive all attempts arrive
            // wrapped in FailsafeException.
            return Failsafe.with(policy).get { context -> executeAndCheckStatus(chain, this, context) }
        } catch (e: FailsafeException) {
            // An exhausted status-code retry hands back the last response, for example a 503,
            // instead of throwing. Any other cause is rethrown unwrapped.
            when (val failsafeCause = e.cause) {
                is ResponseFailureException -> failsafeCause.response
                else -> throw failsafeCause ?: e
            }
        }
    }

    // Executes the request and throws when the response status code should be retried.
    private fun executeAndCheckStatus(
        chain: Interceptor.Chain,
        retryInterceptor: RetryInterceptor,
        @Suppress("UNUSED_PARAMETER") context: ExecutionContext<Response>
    ): Response {
        val response = chain.proceed(chain.request())

        // Only these three codes are retried. Every other response, including other 5xx codes, is
        // returned to the caller at once.
        if (retryInterceptor.retryStatusCodes.contains(response.code)) {
            throw ResponseFailureException(response)
        }

        return response
    }

    private fun buildRetryPolicy(
        maxRetries: Int,
        initialRetryDelay: Long,
        delayFactor: Double
    ): RetryPolicy<Response> {
        // calculate maximum backoff for overriding retry policy using the following formula: delayFactor^(maxRetries - 1) * initialRetryDelay.
        val maxBackoffDelay = delayFactor.pow(maxRetries - 1) * initialRetryDelay

        return RetryPolicy<Response>()
            .onRetry { event -> onRetryAttempt(event) }
            .withMaxRetries(maxRetries)
            .withBackoff(
                initialRetryDelay,
                maxBackoffDelay.toLong(),
                ChronoUnit.SECONDS,
                delayFactor
            )
    }

    /**
     * Runs only before a retry, so the response from the final failed attempt stays open for
     * executeWithRetry to return. Closing the earlier ones frees the chain to proceed again.
     */
    private fun onRetryAttempt(event: ExecutionAttemptedEvent<Response>) {
        (event.lastFailure as? ResponseFailureException)?.response?.close()
    }

    private class ResponseFailureException(val response: Response) : Exception()
}
