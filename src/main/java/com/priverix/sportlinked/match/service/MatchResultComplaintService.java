/*
 * Retrofit declaration posting a complaint about a match result; the whole complaint goes in the
 * JSON body, with no version header or query parameter.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchResultComplaint;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MatchResultComplaintService {

    @POST("entity/common/memberportal/app/match/MatchResultComplaint")
    Single<MatchResultComplaint> insertMatchResultComplaint(@NonNull @Body MatchResultComplaint matchResultComplaint);
}
