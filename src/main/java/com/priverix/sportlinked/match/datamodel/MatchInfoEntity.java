/*
 * Holds extra information about a match as named categories, each a list of key/value entries,
 * plus a class-attributes object. The nested CategoryEntity and InfoEntity mirror that two-level
 * nesting.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchInfoEntity implements Serializable {

    @SerializedName("PublicMatchId")
    @NonNull
    public String publicMatchId;

    /**
     * Elements are MatchInfo.Category, the logic-layer type, not the nested CategoryEntity.
     */
    @SerializedName("Category")
    @NonNull
    public List<MatchInfo.Category> categoryList;

    @SerializedName("ClassExtraAttributes")
    @NonNull
    public MatchInfo.ClassExtraAttributes classExtraAttributes;

    public MatchInfoEntity(@NonNull String publicMatchId, @NonNull List<MatchInfo.Category> categoryList, @NonNull MatchInfo.ClassExtraAttributes classExtraAttributes) {

        this.publicMatchId = publicMatchId;
        this.categoryList = categoryList;
        this.classExtraAttributes = classExtraAttributes;
    }

    /**
     * Declares no fields, so an instance carries no data whether code builds it or Gson does.
     */
    public static class ClassExtraAttributesEntity implements Serializable {
    }

    public static class CategoryEntity implements Serializable {

        @SerializedName("Name")
        @NonNull
        public String name;

        /**
         * Likewise typed as the logic-layer MatchInfo.Category.Info rather than the nested
         * InfoEntity.
         */
        @SerializedName("Info")
        @NonNull
        public List<MatchInfo.Category.Info> infoList;

        public CategoryEntity(@NonNull String name, @NonNull List<MatchInfo.Category.Info> infoList) {

            this.name = name;
            this.infoList = infoList;
        }

        /**
         * A single key/value entry within a category; both strings are marked required.
         */
        public static class InfoEntity implements Serializable {

            @SerializedName("Key")
            @NonNull
            public String key;

            @SerializedName("Value")
            @NonNull
            public String value;

            public InfoEntity(@NonNull String key, @NonNull String value) {

                this.key = key;
                this.value = value;
            }
        }
    }
}
