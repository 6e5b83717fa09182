package com.priverix.sportlinked.networking;

import com.priverix.sportlinked.constants.Config;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Signs public calls with the backend's Basic credentials instead of a user token.
 */
public class BasicAuthenticationInterceptor implements Interceptor {

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Authorization", Config.getBackend().credentials)
                .build());
    }
}
