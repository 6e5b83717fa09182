/*
 * Gson-mapped wrapper around the list found under the CancelReason key. It also declares a nested
 * pair of a code and a description, both required by its constructor.
 */
package com.priverix.sportlinked.official.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.official.logic.OfficialCancelReasons;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OfficialCancelReasonsEntity implements Serializable {
    /**
     * The element type is the logic-package CancelReason, not the nested CancelReasonEntity below,
     * so Gson builds logic objects when it reads this key.
     */
    @SerializedName("CancelReason")
    @NonNull
    public List<OfficialCancelReasons.CancelReason> cancelReasonList;

    public OfficialCancelReasonsEntity(@NonNull List<OfficialCancelReasons.CancelReason> cancelReasonList) {
        this.cancelReasonList = cancelReasonList;
    }

    public static class CancelReasonEntity implements Serializable {
        @SerializedName("Code")
        @NonNull
        public String code;
        @SerializedName("Description")
        @NonNull
        public String description;

        public CancelReasonEntity(@NonNull String code, @NonNull String description) {
            this.code = code;
            this.description = description;
        }
    }
}
