/*
 * Entry points that pair a base URL with a ConfigurationFactory configuration and a LoadingPolicy
 * and return the Retrofit built by HttpApiCaller.getCaller. The URL comes either from
 * Config.getBackend() or from the caller. Backend callers enable the policy's retry interceptor,
 * while binary and third-party callers pass false, so it is left out. The clearCache overloads
 * hand off to HttpApiCaller to empty a configuration's cache or to evict the URLs of one API
 * class.
 */
package com.priverix.sportlinked.networking;

import android.content.Context;

import com.priverix.sportlinked.constants.Config;

import retrofit2.Retrofit;

public class HttpApiCallerFactory {

    /**
     * OAuthTokenInterceptor uses this caller to refresh tokens. Its configuration has no token
     * interceptors, so building it inside that interceptor does not pass back through it.
     */
    public static Retrofit oauth(final Context context) {
        return HttpApiCaller.getCaller(
                Config.getBackend().url,
                ConfigurationFactory.createOAuthConfiguration(context),
                LoadingPolicy.refreshOrFail(),
                true);
    }

    public static Retrofit entity(final Context context, boolean useCache) {
        return entity(context, useCache ? LoadingPolicy.cachedOrRefresh() : LoadingPolicy.refreshOrFail());
    }

    /**
     * Uses binaryStoreUrl with the 200 MiB binary cache, and cacheOnly selects the cacheOnly
     * policy instead of cachedOrRefresh.
     */
    public static Retrofit binary(final Context context, boolean cacheOnly) {
        return HttpApiCaller.getCaller(
                Config.getBackend().binaryStoreUrl,
                ConfigurationFactory.createDefaultConfiguration(context),
                cacheOnly ?
                        LoadingPolicy.cacheOnly() :
                        LoadingPolicy.cachedOrRefresh(),
                false
        );
    }

    public static Retrofit entity(final Context context, LoadingPolicy loadingPolicy) {
        return HttpApiCaller.getCaller(
                Config.getBackend().url,
                ConfigurationFactory.entity(context),
                loadingPolicy,
                true);

    }

    public static Retrofit publicEntity(final Context context, LoadingPolicy loadingPolicy) {
        return HttpApiCaller.getCaller(
                Config.getBackend().url,
                ConfigurationFactory.createBasicAuthConfiguration(context),
                loadingPolicy,
                true);
    }

    public static Retrofit thirdParty(String baseUrl, final Context context, boolean cacheOnly, boolean useCaching) {
        return HttpApiCaller.getCaller(
                baseUrl,
                ConfigurationFactory.createConfiguration(context, useCaching),
                cacheOnly ?
                        LoadingPolicy.cacheOnly() :
                        LoadingPolicy.cachedOrRefresh(),
                false
        );
    }

    public static Retrofit thirdParty(final Context context, boolean cacheOnly, boolean useCaching) {
        // Retrofit requires a base URL, so this overload supplies a fixed local one; relative
        // paths resolve against it.
        return thirdParty("http://localhost/", context, cacheOnly, useCaching);
    }

    /**
     * First clears the cache behind the entity configuration, which is HttpApiCaller's shared
     * default cache, then the binary cache of the default configuration.
     */
    public static void clearCache(final Context context) {
        clearCache(ConfigurationFactory.entity(context));
        clearCache(ConfigurationFactory.createDefaultConfiguration(context));
    }

    public static void clearCache(HttpApiCaller.Configuration configuration) {
        HttpApiCaller.clearCache(configuration);
    }

    public static void clearCache(HttpApiCaller.Configuration configuration, Class<?> apiClass) {
        HttpApiCaller.evictCachedUrls(configuration, apiClass);
    }

    /**
     * Locks this factory class, while the HttpApiCaller method it calls also locks its own class.
     */
    public static synchronized void clearCache(HttpApiCaller.Configuration configuration, Class<?> apiClass, Object... parameters) {
        HttpApiCaller.evictCachedUrlsWithParams(configuration, apiClass, parameters);
    }

    public static Retrofit publicEntity(final Context context) {
        return publicEntity(context, LoadingPolicy.refreshOrFail());
    }
}
