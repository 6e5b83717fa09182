/*
 * Sends LogEntry records to a remote logging endpoint through Retrofit. init must run first: it
 * picks the endpoint and Authorization value from Config.DTAP, builds an OkHttp client with a
 * header interceptor and stores the resulting LogService. Until then, sendEntry drops entries. log
 * filters entries by level, then sendEntry stamps the user name and starts the request on the io
 * scheduler without waiting for it.
 */
package com.priverix.sportlinked.analytics;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.chuckerteam.chucker.api.RetentionManager;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.Dtap;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteLogging {
    /**
     * Null until init runs; sendEntry checks this, so entries sent earlier are silently dropped.
     */
    public static LogService logService;

    public static String userName;

    /**
     * Rebuilds each request with the Authorization and JSON Content-Type headers, replacing any
     * values already set, and keeps the original method and body.
     */
    public static Response addAuthorizationHeader(String appLoggingAuthorization, Interceptor.Chain chain) throws IOException {
        Request request  = chain.request();

        Request newRequest = request.newBuilder()
                .header("Authorization", appLoggingAuthorization)
                .header("Content-Type", "application/json")
                .method(request.method(), request.body()).build();
        return chain.proceed(newRequest);
    }

    public static void sendEntry(LogEntry entry) {
        if (logService != null) {
            entry.userName = userName;
            // The empty error handler consumes failures, so a failed upload never reaches the
            // caller and is not retried.
            logService.logEntry(entry).subscribeOn(Schedulers.io()).subscribe(() -> {}, t -> {});
        }
    }

    public static void init(Context context) {
        String url;
        String appLoggingAuthorization;

        // Production, production staging and acceptance share one endpoint and header value; every
        // other environment uses the test endpoint.
        if (Config.DTAP == Dtap.PRODUCTION || Config.DTAP == Dtap.PRODUCTION_STAGING || Config.DTAP == Dtap.ACCEPTANCE) {
            // Production or Acceptance
            url = "https://app-logger.prod.example/";
            appLoggingAuthorization = "Bearer " + "PRODUCTION_LOGGER_TOKEN";
        } else {
            // Other environments
            url = "https://applogger.test.example/";
            appLoggingAuthorization = "Bearer " + "TEST_LOGGER_TOKEN";
        }

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(chain -> {
            return addAuthorizationHeader(appLoggingAuthorization, chain);
        });

        // When the environment is selectable, Chucker also records the logging traffic, keeps it
        // for one day and always reads response bodies.
        if (Config.isDtapSelectable()) {
            ChuckerInterceptor chuckerInterceptor = new ChuckerInterceptor.Builder(context)
                    .collector(new ChuckerCollector(context, true, RetentionManager.Period.ONE_DAY))
                    .alwaysReadResponseBody(true)
                    .build();
            httpClient.addInterceptor(chuckerInterceptor);
        }

        // Gson applies LogEntry's @SerializedName keys, and the RxJava2 adapter lets logEntry
        // return a Completable. Calling init again replaces the stored service.
        logService = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient.build())
                .build()
                .create(LogService.class);
    }

    public static void log(LogEntry entry) {
        // When Config.isDebug() is false, only ERROR entries are sent; otherwise every level is
        // sent, so an INFO entry goes out in debug and is dropped otherwise.
        if (!Config.isDebug() && entry.level != LogEntry.LogLevel.ERROR) return;
        try {
            sendEntry(entry);
        } catch (Exception e) {
            // A failing log entry must not crash the app
        }
    }
}
