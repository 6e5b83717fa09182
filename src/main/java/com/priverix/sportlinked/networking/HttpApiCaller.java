/*
 * Builds Retrofit instances for a base URL from a Configuration and a LoadingPolicy, and manages
 * the OkHttp disk caches those instances share. getCaller sets up an OkHttp client with timeouts,
 * the resolved cache, the configured network and application interceptors, then the policy
 * interceptors, plus a Chucker inspector when Config.isDtapSelectable() is true. Retrofit then
 * receives either a caching RxJava adapter keyed by cacheKey or the plain adapter, then a Bitmap
 * converter ahead of a lenient Gson converter. The eviction helpers reflect over a Retrofit API
 * interface's GET annotations to rebuild URL prefixes under the backend URL and remove cached
 * entries that start with them.
 */
package com.priverix.sportlinked.networking;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.chuckerteam.chucker.api.RetentionManager;
import com.priverix.sportlinked.constants.Config;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.CachingRxJava2CallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpApiCaller {
    public static final Logger logger = Logger.getLogger(HttpApiCaller.class.getName());

    /**
     * Mutable settings holder. The interceptor lists are raw types and must hold only
     * okhttp3.Interceptor objects, because getCaller casts each element.
     */
    public static class Configuration {
        public Context context;
        public List networkInterceptors = new ArrayList();
        public List appInterceptors = new ArrayList();
        /**
         * Both timeouts are in seconds, since getCaller passes them with TimeUnit.SECONDS.
         */
        public long connectTimeout;
        public long readTimeout;
        /**
         * Only selects the caching RxJava call adapter in getCaller; the OkHttp cache is installed
         * either way.
         */
        public boolean useCaching;
        /**
         * A specific cache for this configuration; null means getCache uses the shared default
         * cache.
         */
        public Cache cache;


        public Configuration(Context context, long connectTimeout, long readTimeout, boolean useCaching, @Nullable Cache cache) {
            this.context = context;
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
            this.useCaching = useCaching;
            this.cache = cache;
        }

        /**
         * Process-wide cache shared by every Configuration that has no cache of its own, created
         * on first use.
         */
        public static Cache defaultCache;

        public static Cache createDefaultCache(Context context) {
            if (defaultCache == null) {
                // 100 MiB, that is 100 × 1024 × 1024 = 104,857,600 bytes, in a retrofit folder of
                // the app cache directory.
                defaultCache = new Cache(new File(context.getCacheDir() + "/retrofit"), 100L * 1024L * 1024L);
            }
            return defaultCache;
        }

        public Cache getCache() {
            if (this.cache != null) {
                return this.cache;
            }
            return createDefaultCache(context);
        }
    }

    /**
     * Evicts every entry of the resolved cache. If the configuration has no cache of its own, this
     * is the shared default cache, so other configurations using it lose their entries as well.
     */
    public static void clearCache(Configuration configuration) {
        Cache cache = configuration.getCache();
        try {
            cache.evictAll();
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Failed to evict All from cache", e);
        }
    }

    /**
     * For a GET method, the prefix is the backend base URL, a slash and the annotation path. For
     * example, base B with path users gives B/users, and every cached URL starting with it is
     * removed.
     */
    public static void evictCachedUrls(Configuration configuration, Class<?> apiClass) {
        Cache cache = configuration.getCache();
        for (Method m : apiClass.getDeclaredMethods()) {
            for (Annotation a : m.getDeclaredAnnotations()) {
                if (a instanceof retrofit2.http.GET) {
                    retrofit2.http.GET getAnnotation = ((retrofit2.http.GET) a);
                    String url = Config.getBackend().url + "/" + getAnnotation.value();
                    try {
                        // Calling remove on OkHttp's Cache.urls() iterator evicts the current
                        // entry from the cache.
                        Iterator<String> iterator = cache.urls();
                        while (iterator.hasNext()) {
                            if (iterator.next().startsWith(url)) {
                                iterator.remove();
                            }
                        }
                        return;
                    } catch (IOException e) {
                        logger.log(Level.SEVERE, "", e);
                    }
                }
            }
        }
    }

    public static synchronized void evictCachedUrlsWithParams(Configuration configuration, Class<?> apiClass, Object... parameters) {
        Cache cache = configuration.getCache();
        for (Method m : apiClass.getDeclaredMethods()) {
            for (Annotation a : m.getDeclaredAnnotations()) {
                if (a instanceof retrofit2.http.GET) {
                    retrofit2.http.GET getAnnotation = ((retrofit2.http.GET) a);
                    StringBuilder url = new StringBuilder(Config.getBackend().url + "/" + getAnnotation.value());
                    Annotation[][] parameterAnnotations = m.getParameterAnnotations();
                    int index = 0;
                    for (Annotation[] annotations : parameterAnnotations) {
                        if (index >= parameters.length) {
                            break; // no more provided parameters
                        }
                        if (parameters[index] == null) {
                            //don't include parameters which are null
                            index++;
                            continue;
                        }
                        for (Annotation ann : annotations) {
                            if (ann instanceof retrofit2.http.Query) {
                                retrofit2.http.Query qu = (retrofit2.http.Query) ann;
                                String preparator = "?";
                                // The separator is chosen by whether the URL already holds a
                                // question mark, which also covers one that is already in the GET
                                // path.
                                if (url.toString().contains("?")) {
                                    preparator = "&";
                                }
                                String param = qu.value() + "=" + parameters[index];

                                url.append(preparator).append(param);
                            }
                        }
                        index++;
                    }
                    try {
                        Iterator<String> iterator = cache.urls();
                        while (iterator.hasNext()) {
                            if (iterator.next().startsWith(url.toString())) {
                                iterator.remove();
                            }
                        }
                        return;
                    } catch (IOException e) {
                        logger.log(Level.SEVERE, "", e);
                    }

                }
            }
        }
    }

    /**
     * Key for the caching call adapter, built from the request URL, two spaces and the policy's
     * multiplex key. For example, URL B/users with key k gives "B/users  k". Methods other than
     * GET and HEAD, and the RETURN_CACHE_DATA_DONT_LOAD policy, get null.
     */
    @Nullable
    public static String cacheKey(LoadingPolicy loadingPolicy, Request request) {
        if ((Objects.equals(request.method(), "GET") || Objects.equals(request.method(),"HEAD")) && loadingPolicy.cachePolicy() != CachePolicy.RETURN_CACHE_DATA_DONT_LOAD) {
            return request.url().toString() + "  " + loadingPolicy.multiplexKey();
        }
        return null;
    }

    public static Retrofit getCaller(String url, Configuration configuration, LoadingPolicy loadingPolicy, boolean interceptors) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // OkHttp does not retry failed connections here; any retry comes from the policy's retry
        // interceptor added below.
        client.retryOnConnectionFailure(false);
        client.connectTimeout(configuration.connectTimeout, TimeUnit.SECONDS);
        client.readTimeout(configuration.readTimeout, TimeUnit.SECONDS);
        // The cache is installed whatever useCaching says, falling back to the shared default
        // cache.
        client.cache(configuration.getCache());

        // Network interceptors are added in list order, and each raw element is cast to
        // Interceptor.
        for (Object interceptor : configuration.networkInterceptors) {
            client.addNetworkInterceptor((Interceptor) interceptor);
        }

        for (Object interceptor : configuration.appInterceptors) {
            client.addInterceptor((Interceptor) interceptor);
        }

        //add loading-policy interceptors after the configured interceptors
        Interceptor cacheInterceptor = loadingPolicy.cacheInterceptor();
        // Added after the configured application interceptors, so it sees the request after them
        // and the response before them.
        if (cacheInterceptor != null) {
            client.addInterceptor(cacheInterceptor);
        }

        Interceptor retryInterceptor = loadingPolicy.retryInterceptor();
        // Left out when the caller passes false, as the binary and third-party factory methods do.
        if (interceptors && retryInterceptor != null) {
            client.addInterceptor(retryInterceptor);
        }
        // Added as the last application interceptor. It records traffic with one-day retention and
        // always reads response bodies.
        if (Config.isDtapSelectable()) {
            client.addInterceptor(new ChuckerInterceptor.Builder(configuration.context)
                    .collector(new ChuckerCollector(configuration.context, true, RetentionManager.Period.ONE_DAY))
                    .alwaysReadResponseBody(true)
                    .build()
            );
        }
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(url);

        if (configuration.useCaching) {
            // The key function runs cacheKey with this loading policy for each request.
            builder.addCallAdapterFactory(CachingRxJava2CallAdapterFactory.create(request -> cacheKey(loadingPolicy, request)));
        } else {
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }
        //in order to use the binaryConverter it needs to be inserted before the gsonConverter
        builder.addConverterFactory(new Converter.Factory(){
            @Override
            public Converter<ResponseBody, ?> responseBodyConverter (
                    Type type,
                    Annotation[] annotations,
                    Retrofit retrofit) {
                // Returns the Bitmap converter only for Bitmap return types. A null lets Retrofit
                // try the next factory, which is the Gson one.
                Class<?> rawType = getRawType (type);
                if(Bitmap.class==rawType){
                    return new BinaryResponseBodyConverter();
                }
                return null;
            }
        });
        // Lenient parsing accepts malformed JSON, and serializeNulls writes null fields when
        // objects are serialized.
        builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().serializeNulls().create()));

        builder.client(client.build());

        return builder.build();
    }
}
