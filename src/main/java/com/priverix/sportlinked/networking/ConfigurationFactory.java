/*
 * Static builders for HttpApiCaller.Configuration. Each one picks timeouts in seconds, whether to
 * cache, an optional cache, and the network and application interceptors that
 * HttpApiCaller.getCaller installs on the OkHttp client. Entity configurations add OAuth token
 * handling, public ones add basic authentication, and the default one uses a shared binary cache.
 * The plain configuration from createConfiguration adds only the two logging interceptors.
 * Configurations whose cache is null fall back to HttpApiCaller's shared default cache.
 */
package com.priverix.sportlinked.networking;

import android.content.Context;

import com.priverix.sportlinked.analytics.RemoteLoggingInterceptor;
import com.priverix.sportlinked.networking.HttpApiCaller.Configuration;

import java.io.File;

import okhttp3.Cache;

/**
 * Builds the HttpApiCaller configurations used by the different API callers.
 */
@SuppressWarnings("WeakerAccess")
public class ConfigurationFactory {

    public static Configuration createDefaultConfiguration(Context context) {
        // Uses 5-second connect and read timeouts and the shared binary cache in place of
        // HttpApiCaller's default cache.
        Configuration configuration = new Configuration(context, 5, 5, true, getOrCreateCache(context));
        configuration.networkInterceptors.add(new RemoteLoggingInterceptor());
        configuration.networkInterceptors.add(new CurlHttpLoggingInterceptor(false));
        // Application interceptors run in the order they are added, so the header interceptor
        // handles the request before the token interceptor does.
        configuration.appInterceptors.add(new SportlinkHeadersInterceptor(context));
        configuration.appInterceptors.add(new OAuthTokenInterceptor(context));
        return configuration;
    }

    /**
     * Static, so one instance is shared by every default configuration for the life of the process
     * once it has been created.
     */
    public static Cache cache;

    public static Cache getOrCreateCache(Context context) {
        if (cache == null) {
            // 200 MiB, that is 200 × 1024 × 1024 = 209,715,200 bytes, kept in a retrofit-binary
            // folder of the app cache directory, separate from HttpApiCaller's retrofit folder.
            cache = new Cache(new File(context.getCacheDir() + "/retrofit-binary"), 200L * 1024L * 1024L);
        }
        return cache;
    }

    public static Configuration createOAuthConfiguration(Context context) {
        Configuration configuration = createBaseConfiguration(context);
        configuration.networkInterceptors.add(new CurlHttpLoggingInterceptor(false));
        configuration.networkInterceptors.add(new RemoteLoggingInterceptor());
        return configuration;
    }

    public static Configuration createBasicAuthConfiguration(Context context) {
        Configuration configuration = createBaseConfiguration(context);
        configuration.networkInterceptors.add(new RemoteLoggingInterceptor());
        configuration.networkInterceptors.add(new CurlHttpLoggingInterceptor(false));
        configuration.appInterceptors.add(new SportlinkHeadersInterceptor(context));
        configuration.appInterceptors.add(new BasicAuthenticationInterceptor());
        return configuration;
    }

    public static Configuration createBaseConfiguration(Context context) {
        // Uses 20-second timeouts and a null cache, so getCache resolves to HttpApiCaller's shared
        // default cache.
        return new Configuration(context, 20, 20, true, null);
    }

    public static Configuration entity(Context context) {
        Configuration configuration = createBaseConfiguration(context);
        // Added first, so among the network interceptors it runs first on the request and sees the
        // response last, after the logging ones.
        configuration.networkInterceptors.add(new PutToGetInterceptor());
        configuration.networkInterceptors.add(new RemoteLoggingInterceptor());
        configuration.networkInterceptors.add(new CurlHttpLoggingInterceptor(false));
        configuration.appInterceptors.add(new SportlinkHeadersInterceptor(context));
        configuration.appInterceptors.add(new OAuthTokenInterceptor(context));
        // Added after OAuthTokenInterceptor, so it runs after that interceptor on the request and
        // before it on the response.
        configuration.appInterceptors.add(new OAuthTokenRefreshInterceptor(context));
        return configuration;
    }

    public static Configuration createConfiguration(Context context, boolean useCaching) {
        // When useCaching is false, getCaller uses the plain RxJava adapter, but the OkHttp cache
        // is still installed.
        Configuration configuration = new Configuration(context, 5, 5, useCaching, null);
        configuration.networkInterceptors.add(new CurlHttpLoggingInterceptor(false));
        configuration.networkInterceptors.add(new RemoteLoggingInterceptor());
        return configuration;
    }
}
