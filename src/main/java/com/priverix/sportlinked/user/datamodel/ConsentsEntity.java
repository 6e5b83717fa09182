/*
 * Gson-mapped consent list and its single consent entry; each keeps the non-null values passed
 * through its constructor.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.logic.Consents;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConsentsEntity implements Serializable {

    /**
     * The JSON key is singular but holds an array, which Gson maps to a list of the logic-layer
     * consent type.
     */
    @SerializedName("Consent")
    @NonNull
    public List<Consents.Consent> consentList;

    public ConsentsEntity(@NonNull List<Consents.Consent> consentList) {
        this.consentList = consentList;
    }

    public static class ConsentEntity implements Serializable {

        @SerializedName("Name")
        @NonNull
        public String name;
        @SerializedName("Given")
        @NonNull
        public Boolean given;

        /**
         * Given is a boxed Boolean, so callers must pass an explicit value because there is no
         * primitive default.
         */
        public ConsentEntity(@NonNull String name, @NonNull Boolean given) {
            this.name = name;
            this.given = given;
        }
    }

}
