/*
 * Generic wrapper for responses whose payload sits under the JSON "resource" key, typed by T.
 */
package com.fendavia.lifeshare.core.model.helpers;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Resource<T> implements Serializable {

    @NonNull
    @SerializedName("resource")
    public T resource;
}
