package com.fendavia.lifeshare.core.services;

import com.fendavia.lifeshare.core.model.VideoAbuseReport;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Lifeshare API Abuse operations.
 */
public interface AbuseService extends LifeshareService {

    /**
     * Report abuse on a specific video.
     */
    @POST("api/1.0/report/abuse")
    Completable reportAbuse(@Body VideoAbuseReport body);
}
