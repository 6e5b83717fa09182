/*
 * Gson-mapped payload for finalizing a match form: the outer object pairs the match's public ID
 * with the filled-in form, and carries optional Domain and PersonId keys. The constructor fills
 * only the keys marked non-null, and callers set the nullable public fields directly before
 * serialization. InputFormEntity spells out the form's keys as flat boxed fields covering status,
 * remarks, cancellation, timing and discipline.
 */
package com.priverix.sportlinked.matchform.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.matchform.logic.FinalizeMatchForm;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FinalizeMatchFormEntity implements Serializable {
    @SerializedName("Domain")
    @Nullable
    public String domain;
    @SerializedName("PersonId")
    @Nullable
    public String personId;
    @SerializedName("PublicMatchId")
    @NonNull
    public String publicMatchId;
    @SerializedName("InputForm")
    @NonNull
    public FinalizeMatchForm.InputForm inputForm;

    /**
     * domain and personId stay null here, and Gson leaves null fields out of its output by
     * default, so those keys are omitted unless a caller assigns them.
     */
    public FinalizeMatchFormEntity(@NonNull String publicMatchId, @NonNull FinalizeMatchForm.InputForm inputForm) {
        this.publicMatchId = publicMatchId;
        this.inputForm = inputForm;
    }

    public static class InputFormEntity implements Serializable {
        @SerializedName("Status")
        @NonNull
        public String status;
        @SerializedName("Remarks")
        @Nullable
        public String remarks;
        @SerializedName("TeamProtest")
        @Nullable
        public Boolean teamProtest;
        @SerializedName("OfficialTreatment")
        @Nullable
        public Boolean officialTreatment;
        @SerializedName("TempCancelled")
        @NonNull
        public Boolean tempCancelled;
        @SerializedName("TempCancelledRemarks")
        @Nullable
        public String tempCancelledRemarks;
        @SerializedName("EndMatchAfter")
        @Nullable
        public Integer endMatchAfter;
        @SerializedName("ActualDuration")
        @Nullable
        public String actualDuration;
        @SerializedName("ActualStartTime")
        @Nullable
        public String actualStartTime;
        @SerializedName("ActualEndTime")
        @Nullable
        public String actualEndTime;
        @SerializedName("DelayRemarks")
        @Nullable
        public String delayRemarks;
        @SerializedName("DisciplineStatus")
        @Nullable
        public String disciplineStatus;
        @SerializedName("DisciplinePeriod")
        @Nullable
        public Integer disciplinePeriod;
        @SerializedName("DisciplineOffsetTime")
        @Nullable
        public Integer disciplineOffsetTime;

        public InputFormEntity(@NonNull String status, @NonNull Boolean tempCancelled) {
            this.status = status;
            this.tempCancelled = tempCancelled;
        }
    }
}
