package com.priverix.sportlinked.networking

/**
 * Chooses how a request may use the local HTTP cache; each value maps to a cache control forced by
 * LoadingPolicy.cacheInterceptor.
 */
enum class CachePolicy {
    /**
     * no cache control is forced on the request, so the regular HTTP caching rules apply.
     * this is also the default behavior
     */
    USE_PROTOCOL_CACHEPOLICY,

    /**
     * this cache policy forces to bypass the cache that's locally stored and load the request from the network.
     */
    RELOAD_IGNORING_LOCAL_CACHE_DATA,

    /**
     * this cache policy fetches the resource from the local cache, if present. if not present, this is counted as a cache miss
     */
    RETURN_CACHE_DATA_DONT_LOAD
}
