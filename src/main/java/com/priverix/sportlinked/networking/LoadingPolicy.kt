/*
 * Bundles how a request should load: which cache policy to force, whether stale data is
 * acceptable, a timeout and retry settings, with four presets built by the companion. An instance
 * turns those settings into optional OkHttp interceptors, where a null return means nothing needs
 * adding. multiplexKey renders every setting as text, so equal settings give equal keys, and slow
 * scales the time values in place.
 */
package com.priverix.sportlinked.networking

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class LoadingPolicy(
    @get:JvmName("cachePolicy")
    val cachePolicy: CachePolicy,
    val useStaleData: Boolean,
    var requestTimeout: Int = 20,
    var retryCount: Int = 3,
    var initialRetryDelay: Long = 2,
    var delayFactor: Double = 2.0 // no unit
) {
    companion object {
        /**
         * Rewrites only the Cache-Control of the outgoing request and passes it on.
         */
        private fun proceedWithCacheControl(cacheControl: CacheControl, chain: Interceptor.Chain) : Response {
            val request = chain.request().newBuilder().cacheControl(cacheControl).build()
            return chain.proceed(request)
        }

        /**
         * allows cached responses only, no calls to the backend and no retries
         */
        @JvmStatic
        fun cacheOnly() : LoadingPolicy {
            return LoadingPolicy(
                cachePolicy = CachePolicy.RETURN_CACHE_DATA_DONT_LOAD,
                useStaleData = false,
                requestTimeout = 20,
                retryCount = 0,
                initialRetryDelay = 2,
                delayFactor = 2.0
            )
        }

        /**
         * follows the regular HTTP caching rules and allows stale data
         */
        @JvmStatic
        fun cachedOrRefresh() : LoadingPolicy {
            return LoadingPolicy(
                cachePolicy = CachePolicy.USE_PROTOCOL_CACHEPOLICY,
                useStaleData = true,
                requestTimeout = 20,
                retryCount = 3,
                initialRetryDelay = 2,
                delayFactor = 2.0
            )
        }

        /**
         * always calls the backend, without allowing stale data
         */
        @JvmStatic
        fun refreshOrFail() : LoadingPolicy {
            return LoadingPolicy(
                cachePolicy = CachePolicy.RELOAD_IGNORING_LOCAL_CACHE_DATA,
                useStaleData = false,
                requestTimeout = 20,
                retryCount = 3,
                initialRetryDelay = 2,
                delayFactor = 2.0
            )
        }

        /**
         * always calls the backend and allows stale data
         */
        @JvmStatic
        fun refreshOrStale() : LoadingPolicy {
            return LoadingPolicy(
                cachePolicy = CachePolicy.RELOAD_IGNORING_LOCAL_CACHE_DATA,
                useStaleData = true,
                requestTimeout = 20,
                retryCount = 3,
                initialRetryDelay = 2,
                delayFactor = 2.0
            )
        }
    }

    fun cacheInterceptor(): Interceptor? {
        when(cachePolicy) {
            // Falls through to the null return: no interceptor is added, so normal HTTP caching
            // applies.
            CachePolicy.USE_PROTOCOL_CACHEPOLICY -> { /* do nothing */ }
            CachePolicy.RELOAD_IGNORING_LOCAL_CACHE_DATA -> {
                return Interceptor {
                    proceedWithCacheControl(CacheControl.FORCE_NETWORK, it)
                }
            }
            CachePolicy.RETURN_CACHE_DATA_DONT_LOAD -> {
                return Interceptor {
                    // With FORCE_CACHE and no usable cached entry, OkHttp answers with a 504
                    // without touching the network.
                    proceedWithCacheControl(CacheControl.FORCE_CACHE, it)
                }
            }
        }
        return null
    }

    fun retryInterceptor(): Interceptor? {
        // A zero or negative retryCount, as in cacheOnly, means no retry interceptor at all;
        // useStaleData is used only by being passed on here.
        if (retryCount > 0) {
            return RetryInterceptor(retryCount, initialRetryDelay, delayFactor, useStaleData)
        }
        return null
    }

    fun multiplexKey(): String {
        // Example: cachedOrRefresh() gives LoadingPolicy(USE_PROTOCOL_CACHEPOLICY, true, 20, 3, 2,
        // 2.0). The fields are mutable, so the key changes after slow().
        return "LoadingPolicy(${cachePolicy}, ${useStaleData}, ${requestTimeout}, ${retryCount}, ${initialRetryDelay}, ${delayFactor})"
    }

    /**
     * Mutates this instance and returns it for chaining; retryCount and delayFactor stay as they
     * are. Example: on a preset, slow() turns timeout 20 into 40 and delay 2 into 4, and a second
     * call gives 80 and 8. Each preset call builds a new instance, so this does not change later
     * presets.
     */
    fun slow(factor: Int = 2): LoadingPolicy {
        requestTimeout *= factor
        initialRetryDelay *= factor
        return this
    }
}
