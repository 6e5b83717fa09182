package com.priverix.sportlinked.networking;

import android.content.Context;

import com.priverix.sportlinked.setup.TokenService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.HttpException;

import org.jetbrains.annotations.NotNull;

/**
 * When the server refuses the access token (401), renews it with the refresh token and repeats
 * the call once; if renewal fails, the 401 goes back to the caller, and if the server refused it,
 * the token is dropped, so the next call takes OAuthTokenInterceptor's no-token path to login.
 */
public class OAuthTokenRefreshInterceptor implements Interceptor {
    public static final Logger logger = Logger.getLogger(OAuthTokenRefreshInterceptor.class.getName());
    public final Context context;

    public OAuthTokenRefreshInterceptor(Context context) {
        this.context = context;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.code() != 401) {
            return response;
        }
        Token token;
        // Same lock as TokenUtil's static synchronized methods, so concurrent 401s renew one at a
        // time and never read a half-updated token.
        synchronized (TokenUtil.class) {
            try {
                token = TokenUtil.getToken(context);
                // Another call may have renewed the token meanwhile; then it is just used.
                if (request.header("Authorization") == null || request.header("Authorization").equals("Bearer " + token.accessToken)) {
                    logger.info("Access token refused, renewing it with refresh token");
                    token = HttpApiCallerFactory.oauth(context).create(TokenService.class).refresh(
                                    "refresh_token",
                                    token.refreshToken,
                                    TokenUtil.getClientId(),
                                    TokenUtil.getClientSecret())
                            .timeout(3000, TimeUnit.MILLISECONDS).blockingGet();
                    TokenUtil.update(context, token);
                }
            } catch (Exception e) {
                logger.severe("Could not refresh token");
                // A refused renewal ends the session: without a token the next call leads to login.
                if (e instanceof HttpException) {
                    TokenUtil.destroy(context);
                }
                // A missing stored token (NoValidTokenException) also ends here, with nothing
                // destroyed.
                return response;
            }
        }
        // OkHttp requires the refused response to be closed before proceeding again on the same
        // chain.
        response.close();
        // The repeated call goes out once, and its answer is returned as is, even if it is another
        // 401.
        return chain.proceed(request.newBuilder()
                .header("Authorization", "Bearer " + token.accessToken)
                .build());
    }
}
