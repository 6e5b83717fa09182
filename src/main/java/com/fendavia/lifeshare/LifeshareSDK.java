/*
 * Static entry point that holds SDK-wide state and builds Retrofit clients against the configured
 * backend. setup must run before authenticationService or service, since both read environment for
 * the base URL and send applicationId as a header. Every client built here adds the application
 * and platform headers through an interceptor, then logs the request, and service clients also
 * decode Bitmap responses. setProviderToken fills the shared token from a callback URI, and
 * publish pushes UI notifications through a shared BehaviorSubject.
 */
package com.fendavia.lifeshare;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

import com.fendavia.lifeshare.authentication.model.ProviderToken;
import com.fendavia.lifeshare.authentication.model.UserToken;
import com.fendavia.lifeshare.authentication.services.AuthenticationService;
import com.fendavia.lifeshare.core.services.LifeshareService;
import com.fendavia.lifeshare.utils.gson.LifeshareGsonFactory;
import com.fendavia.lifeshare.utils.http.BitmapResponseConverter;
import com.priverix.sportlinked.networking.CurlHttpLoggingInterceptor;
import com.fendavia.lifeshare.utils.notifications.UINotification;
import com.google.gson.Gson;

import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LifeshareSDK {

    public static Environment environment;
    public static String applicationId;
    public static Gson gson = LifeshareGsonFactory.gson();
    /**
     * Starts with an empty UINotification, so a subscriber receives a value at once, and later
     * subscribers receive the most recent one published.
     */
    public static BehaviorSubject<UINotification> uiNotificationBehaviorSubject = BehaviorSubject.createDefault(new UINotification());
    public static ProviderToken providerToken;
    public static UserToken userToken;

    /**
     * Setup SDK with default environment set to production
     * @param application   the current application
     */
    public static void setup(Application application) {
        setup(application, "production");
    }

    /**
     * Setup SDK with optional environment
     * @param application   the current application
     * @param buildDTAPType build type [development test acceptance production]
     */
    public static void setup(Application application, String buildDTAPType) {
        // The package name becomes the X-Lifeshare-Application header and can be replaced later
        // through setApplication.
        applicationId = application.getPackageName();
        environment = new Environment(buildDTAPType);
    }

    public static Environment getEnvironment() {
        return environment;
    }

    public static ProviderToken getProviderToken() {
        return providerToken;
    }

    /**
     * Builds a new OkHttp client and Retrofit instance on every call, with OkHttp's default
     * timeouts and no retry on connection failure.
     */
    public static AuthenticationService authenticationService() {

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(false);

        Interceptor authenticationInterceptor = chain -> addAppHeaders(chain);
        // Application interceptors run in the order they are added, so the logging interceptor
        // below sees the request with the headers already set.
        clientBuilder.addInterceptor(authenticationInterceptor);
        // logging comes after the header interceptor
        clientBuilder.addInterceptor(new CurlHttpLoggingInterceptor());
        OkHttpClient client = clientBuilder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(environment.apiURL())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        return retrofit.create(AuthenticationService.class);
    }

    /**
     * header replaces any existing value with the same name. applicationId is read when each
     * request runs, not when the client is built, so a later setApplication affects clients
     * already created.
     */
    public static Response addAppHeaders(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        request = request.newBuilder()
                .header("X-Lifeshare-Application", applicationId)
                .header("X-Lifeshare-Platform", "android")
                .build();
        return chain.proceed(request);
    }

    /**
     * Timeouts are in milliseconds: 10000 ms connect and 30000 ms read, i.e. 10 and 30 seconds.
     */
    public static <T extends LifeshareService> T service(Class<T> service) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS);

        Interceptor authenticationInterceptor = chain -> addServiceHeaders(chain);
        clientBuilder.addInterceptor(authenticationInterceptor);
        // logging comes after the header interceptor
        clientBuilder.addInterceptor(new CurlHttpLoggingInterceptor());
        OkHttpClient client = clientBuilder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(environment.apiURL())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, Bitmap> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        Class<?> rawType = getRawType(type);
                        if (Bitmap.class == rawType) {
                            return new BitmapResponseConverter();
                        }
                        return null;
                    }
                })
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        return retrofit.create(service);
    }

    public static Response addServiceHeaders(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        request = request.newBuilder()
                .header("X-Lifeshare-Application", applicationId)
                .header("X-Lifeshare-Platform", "android")
                .build();
        return chain.proceed(request);
    }

    public static void setProviderToken(Uri uri) {
        ProviderToken token = new ProviderToken();
        String accessToken = uri.getQueryParameter("token");
        token.access_token = accessToken;
        token.refresh_token = accessToken;
        token.provider = uri.getPathSegments().get(1);
        token.key = "secret";
        token.scope = uri.getQueryParameter("scope");
        token.expires = uri.getQueryParameter("expires");
        // Copies every query parameter, including token, scope and expires; for a repeated
        // parameter only its first value is kept.
        HashMap<String, String> data = new HashMap<>();
        for (String parameterKey : uri.getQueryParameterNames()) {
            data.put(parameterKey, uri.getQueryParameter(parameterKey));
        }
        token.data = data;

        providerToken = token;
        // Clearing userToken means code reading it afterwards finds null until a new user token is
        // stored.
        userToken = null;
    }

    // UI Notification

    /**
     * Publish UINotification with BehaviorSubject
     *
     * @param title warning title
     * @param message warning message
     * @return UINotification subject
     */
    public static BehaviorSubject<UINotification> publish(String title, String message, UINotification.Level level, Activity activity) {
        return publish(new UINotification(title, message, level, activity));
    }

    /**
     * Returns the shared subject itself, not a new one, so subscribing to the result also receives
     * notifications published later from anywhere.
     */
    public static BehaviorSubject<UINotification> publish(UINotification toast) {
        uiNotificationBehaviorSubject.onNext(toast);
        return uiNotificationBehaviorSubject;
    }

    /**
     * Overrides the package name stored by setup; the header interceptors pick up the new value on
     * the next request.
     */
    public static void setApplication(String applicationId) {
        LifeshareSDK.applicationId = applicationId;
    }
}
