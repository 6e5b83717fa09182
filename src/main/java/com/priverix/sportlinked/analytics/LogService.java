/*
 * Retrofit endpoint that POSTs one LogEntry as the JSON body to the root of the logging base URL
 * and completes without a result.
 */
package com.priverix.sportlinked.analytics;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LogService {
    @POST("/")
    Completable logEntry(@Body @NonNull LogEntry logEntry);
}
