/*
 * Contract for playable media: a required id plus optional duration, description and title; Video
 * implements it.
 */
package com.fendavia.lifeshare.core.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Playable {
    @NonNull
    String getId();

    @Nullable
    Double getDuration();

    @Nullable
    String getDescription();

    @Nullable
    String getTitle();
}
