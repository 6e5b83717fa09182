/*
 * Reports failed OkHttp calls to RemoteLogging as NETWORK ERROR entries. If proceeding throws, the
 * entry holds the request URL and the exception's simple class name, and the exception is then
 * rethrown. If a response comes back with status 400 or above, other than 404, 500 and 504, the
 * entry holds the code, message and the body as read by CurlHttpLoggingInterceptor. The response
 * is then passed back up the chain.
 */
package com.priverix.sportlinked.analytics;

import com.priverix.sportlinked.networking.CurlHttpLoggingInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RemoteLoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;

        // Try request, log network errors
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            RemoteLogging.log(new LogEntry(
                    LogEntry.LogType.NETWORK,
                    LogEntry.LogLevel.ERROR,
                    request.url().toString(),
                    "ERROR",
                    null, e.getClass().getSimpleName(),
                    null, null)
            );
            // Rethrowing keeps the failure visible to callers, so logging never hides it.
            throw e;
        }

        // Do not log HTTP.500, HTTP.504 or HTTP.404 errors
        if ( response.code() >= 400
                && response.code() != 504
                && response.code() != 500
                && response.code() != 404
        ) {
            String body = CurlHttpLoggingInterceptor.Companion.getBodyAsString(response);
            RemoteLogging.log(new LogEntry(
                    LogEntry.LogType.NETWORK,
                    LogEntry.LogLevel.ERROR,
                    request.url().toString(),
                    String.valueOf(response.code()),
                    body,
                    response.message(),
                    null, null)
            );
        }

        return response;
    }
}
