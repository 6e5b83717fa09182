/*
 * Retrofit interface that posts a union officials questionnaire request for one public match and
 * emits the request object the server returns.
 */
package com.priverix.sportlinked.questionnaire.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.questionnaire.logic.UnionOfficialsQuestionnaireRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UnionOfficialsQuestionnaireRequestService {
    /**
     * The public match id is required and is the only query parameter. The rest of the request
     * travels in the serialized body.
     */
    @POST("entity/common/memberportal/app/questionnaire/UnionOfficialsQuestionnaireRequest")
    Single<UnionOfficialsQuestionnaireRequest> insertUnionOfficialsQuestionnaireRequest(@Query("PublicMatchId") @NonNull String publicMatchId,
                                                                                        @Body @NonNull UnionOfficialsQuestionnaireRequest unionOfficialsQuestionnaireRequest
    );
}
