/*
 * Application interceptor that adds a Bearer access token to each request, holding a lock on
 * TokenUtil.class so concurrent calls read and refresh the stored token one at a time. When no
 * valid token exists, it answers with a synthetic response of status 600 without reaching the
 * network, and BaseObserver treats that status as a logout. When the token has expired, it first
 * blocks on a refresh through the OAuth Retrofit caller and stores the result with
 * TokenUtil.update.
 */
package com.priverix.sportlinked.networking;

import android.content.Context;

import com.priverix.sportlinked.setup.TokenService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public class OAuthTokenInterceptor implements Interceptor {
    public static final Logger logger = Logger.getLogger(OAuthTokenInterceptor.class.getName());
    public final Context context;
    /**
     * 600 lies outside the 1xx to 5xx classes used by real HTTP statuses.
     */
    public static final int STATUS_TOKEN_INVALID = 600;
    public OAuthTokenInterceptor(Context context) {
        this.context = context;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        String accessToken = null;
        // The lock covers the read, the refresh and the update, so a second request waits until
        // the first has finished with the token.
        synchronized (TokenUtil.class) {
            Token token;
            try {
                token = TokenUtil.getToken(this.context);
            } catch (TokenUtil.NoValidTokenException e) {
                // Response.Builder needs a request, protocol, code and message. The empty JSON
                // body gives callers something to read, and the chain is never called.
                return new Response.Builder()
                        .code(STATUS_TOKEN_INVALID)
                        .request(request)
                        .protocol(Protocol.HTTP_2)
                        .message("Invalid Access Token")
                        .body(ResponseBody.create("{}", MediaType.parse("application/json")))
                        .build();
            }
            if (token.isExpired()) {

                TokenService tokenService = HttpApiCallerFactory.oauth(context).create(TokenService.class);
                try {
                    logger.info("Renewing access token with refresh token");

                    // Blocks the calling OkHttp thread for at most 3000 ms. On a timeout or any
                    // other failure, token still holds the expired token, and its access token is
                    // still sent.
                    token = tokenService.refresh (
                            "refresh_token",
                            token.refreshToken,
                            TokenUtil.getClientId(),
                            TokenUtil.getClientSecret())
                            .timeout(3000, TimeUnit.MILLISECONDS).blockingGet();
                    TokenUtil.update(context, token);
                    logger.info("Got new access token");
                } catch (Exception e) {
                    logger.severe("Could not refresh token");
                }
            }
            if (token != null) {
                accessToken = token.accessToken;
            }
        }

        if (accessToken != null) {
            return chain.proceed(request.newBuilder()
                    .header("Authorization", "Bearer " + accessToken)
                    .build());
        } else {
            // Without an access token the request goes out without an Authorization header.
            return chain.proceed(request);
        }
    }
}
