package com.priverix.sportlinked.setup;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.networking.Token;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The OAuth token endpoint of the backend: log in with a password, or renew with a refresh token.
 */
public interface TokenService {

    /**
     * grantType is "password".
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Single<Token> login(@Field("grant_type") @NonNull String grantType,
                        @Field("username") @NonNull String username,
                        @Field("password") @NonNull String password,
                        @Field("client_id") @NonNull String clientId,
                        @Field("client_secret") @NonNull String clientSecret);

    /**
     * grantType is "refresh_token".
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Single<Token> refresh(@Field("grant_type") @NonNull String grantType,
                          @Field("refresh_token") @NonNull String refreshToken,
                          @Field("client_id") @NonNull String clientId,
                          @Field("client_secret") @NonNull String clientSecret);
}
