/*
 * Gson-mapped list of named feature switches, where each entry pairs a feature name with its
 * enabled flag.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.logic.Features;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeaturesEntity implements Serializable {

    /**
     * The singular Feature key carries an array, which is read into a list of the logic-layer
     * feature type.
     */
    @SerializedName("Feature")
    @NonNull
    public List<Features.Feature> featureList;

    public FeaturesEntity(@NonNull List<Features.Feature> featureList) {
        this.featureList = featureList;
    }

    public static class FeatureEntity implements Serializable {

        @SerializedName("Name")
        @NonNull
        public String name;
        @SerializedName("IsEnabled")
        @NonNull
        public Boolean isEnabled;

        public FeatureEntity(@NonNull String name, @NonNull Boolean isEnabled) {
            this.name = name;
            this.isEnabled = isEnabled;
        }
    }

}
