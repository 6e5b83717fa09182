/*
 * Gson-mapped wrapper that holds a single Image under the LiveBanner key, and its constructor just
 * stores the given reference.
 */
package com.priverix.sportlinked.matchform.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.image.logic.Image;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchFormLiveBannerEntity implements Serializable {
    @SerializedName("LiveBanner")
    @NonNull
    public Image liveBanner;

    public MatchFormLiveBannerEntity(@NonNull Image liveBanner) {
        this.liveBanner = liveBanner;
    }
}
