/*
 * Declares Retrofit calls that each return a single UserToken: a form-encoded password grant, a
 * login that posts a provider token for the provider named in the path, and account creation whose
 * fields go in the URL query. Retrofit builds each HTTP request from these annotations, and
 * nothing here holds state.
 */
package com.fendavia.lifeshare.authentication.services;

import androidx.annotation.NonNull;

import com.fendavia.lifeshare.authentication.model.ProviderToken;
import com.fendavia.lifeshare.authentication.model.UserToken;

import io.reactivex.Single;
import io.reactivex.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AuthenticationService {
    @FormUrlEncoded
    @POST("/api/1.0/auth/oauth/token")
    Single<UserToken> loginUser(
            @Field("grant_type") String grantType,
            @Field("scope") String emptyString,
            @Field("username") String username,
            @Field("password") String password);

    /**
     * Without a leading slash, this path resolves against the base URL's own path, while the other
     * two start from the host root.
     */
    @POST("api/1.0/auth/{provider}/reverseoauth")
    Single<UserToken> loginUser(@Path("provider") String provider, @Body @Nullable ProviderToken providerToken);

    @POST("/api/1.0/auth/we/create_user")
    Single<UserToken> createAccount(
            @Query("name") @NonNull String name,
            @Query("email") @NonNull String email,
            @Query("fullname") @NonNull String fullname,
            @Query("password") @NonNull String password);
}
