/*
 * A Retrofit call that fetches one program match by public match id as an RxJava Single. The id is
 * added as a query after the fixed v=1 parameter, with a version header.
 */
package com.priverix.sportlinked.program.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.program.logic.ProgramItemMatch;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ProgramItemMatchService {

    @Headers("X-Navajo-Version: 1")
    @GET("entity/common/memberportal/app/program/ProgramItemMatch?v=1")
    Single<ProgramItemMatch> getProgramItemMatch(@NonNull @Query("PublicMatchId") String publicMatchId);
}
