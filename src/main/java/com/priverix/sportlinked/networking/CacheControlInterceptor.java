/*
 * Network interceptor for GET calls that logs each response's Cache-Control header. Where that
 * header carries a max-age and is not already private, it rewrites the request stored on the
 * response with a private Cache-Control header.
 */
package com.priverix.sportlinked.networking;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Adds a private Cache-Control header to the request of GET responses that carry a max-age.
 */
public class CacheControlInterceptor implements Interceptor {
    public static final Logger logger = Logger.getLogger(CacheControlInterceptor.class.getName());

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (chain.request().method().equals("GET")) {
            try {
                // The header may be absent; then neither branch below matches and the response is
                // returned unchanged.
                String cacheControl = response.header("Cache-Control", null);
                logger.info(chain.request().url() + " :" + cacheControl);
                if (cacheControl != null && cacheControl.contains("private")) {
                    return response;
                }

                if (cacheControl != null && cacheControl.contains("max-age")) {
                    // A zero max-age is replaced with ten seconds, so max-age=0 yields a request
                    // header of private,max-age=10. Any other value is kept, so max-age=60 yields
                    // private,max-age=60.
                    if (cacheControl.contains("max-age=0")) {
                        return response.newBuilder()
                                .request(response.request().newBuilder()
                                        .addHeader("Cache-Control", "private,max-age=10")
                                        .build())
                                .build();
                    }
                    return response.newBuilder()
                            .request(response.request().newBuilder()
                                    .addHeader("Cache-Control", "private," + cacheControl)
                                    .build())
                            .build();
                } else {
                    return response;
                }
            } catch (Exception e) {
                // On any exception while rebuilding, the error is logged and the original response
                // is returned below.
                logger.log(Level.SEVERE, "Failed to Adapt", e);
            }
        }

        return response;
    }
}
