/*
 * Holds a stored image's bucket and hash, mapped by Gson to the JSON fields "Bucket" and "Hash",
 * and serializable so it can travel in arguments.
 */
package com.priverix.sportlinked.image.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageEntity implements Serializable {

    @SerializedName("Bucket")
    @NonNull
    public String bucket;

    @SerializedName("Hash")
    @NonNull
    public String hash;

    public ImageEntity(@NonNull String bucket, @NonNull String hash) {
        this.bucket = bucket;
        this.hash = hash;
    }
}
