/*
 * Retrofit interface that updates the user's language with a PUT.
 */
package com.priverix.sportlinked.user.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.logic.UserLanguage;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserLanguageService {
    /**
     * The language is sent both as the required Language query value and inside the UserLanguage
     * body; the call emits the server's reply.
     */
    @PUT("entity/common/memberportal/app/user/UserLanguage")
    Single<UserLanguage> updateUserLanguage(@NonNull @Query("Language") String language, @Body @NonNull UserLanguage newUserLanguage);
}
