/*
 * An Annotation subtype that carries its JSON "info" object as a flat map of string keys to string
 * values.
 */
package com.fendavia.lifeshare.core.model.annotation;

import androidx.annotation.NonNull;

import com.fendavia.lifeshare.core.model.Annotation;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class TaggedEventAnnotation extends Annotation {

    @NonNull
    @SerializedName("info")
    public Map<String, String> event;
}
