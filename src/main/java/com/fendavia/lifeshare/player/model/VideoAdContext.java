/*
 * Gson-bound ad settings naming a provider and a tag. prepareTag ignores the activity and size
 * arguments and returns the stored tag unchanged.
 */
package com.fendavia.lifeshare.player.model;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoAdContext implements Serializable {

    @SerializedName("provider") @NonNull public String provider;
    @SerializedName("tag") @NonNull public String tag;

    public String prepareTag(Activity activity, int width, int height) {
        return tag;
    }

}
