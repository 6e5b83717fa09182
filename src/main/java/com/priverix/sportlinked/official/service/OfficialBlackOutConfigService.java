/*
 * Retrofit interface with one parameterless GET that fetches the black-out configuration and emits
 * it once as an RxJava Single.
 */
package com.priverix.sportlinked.official.service;

import com.priverix.sportlinked.official.logic.OfficialBlackOutConfig;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface OfficialBlackOutConfigService {
    @GET("entity/common/memberportal/app/official/OfficialBlackOutConfig")
    Single<OfficialBlackOutConfig> getOfficialBlackOutConfig();
}
