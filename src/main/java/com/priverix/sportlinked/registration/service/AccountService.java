/*
 * Retrofit interface whose insertAccount posts the account as the JSON request body and yields the
 * parsed Account once through an RxJava Single.
 */
package com.priverix.sportlinked.registration.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.registration.logic.Account;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountService {

    @POST("entity/common/memberportal/app/registration/Account")
    Single<Account> insertAccount(@Body @NonNull Account account);

}
