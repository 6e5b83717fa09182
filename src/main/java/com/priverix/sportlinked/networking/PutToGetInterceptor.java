/*
 * Runs as a network interceptor in the entity configuration. The status, headers and body of the
 * response are kept; only the request recorded on the response changes, so later code sees GET as
 * that request's method.
 */
package com.priverix.sportlinked.networking;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Replaces the request attached to the response of a PUT call with the same request as a GET.
 */
public class PutToGetInterceptor implements Interceptor {
    public static final Logger logger = Logger.getLogger(PutToGetInterceptor.class.getName());

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
       Response response = chain.proceed(chain.request());
       if (chain.request().method().equals("PUT")) {
           try {
               // OkHttp accepts GET with a null body, and the headers of the PUT request carry
               // over to the rebuilt request.
               Request updatedRequest = response.request().newBuilder().method("GET", null).build();
               return response.newBuilder()
                       .request(updatedRequest)
                       .build();
           } catch (Exception e) {
               // On failure the exception is logged and the original response is returned below.
               logger.log(Level.SEVERE, "Failed to adapt", e);
           }
       }
       return response;
    }
}
