/*
 * Bundles a match's officials form, with each field mapped to a JSON key by Gson. It holds the
 * match key, optional domain and person context, the form's permissions and the list of official
 * slots. The outer fields use the logic-layer types MatchFormOfficialsForm.Permissions and
 * MatchFormOfficialSlot. The nested PermissionsEntity spells out seven permission flags as
 * separate JSON fields.
 */
package com.priverix.sportlinked.matchform.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.matchform.logic.MatchFormOfficialSlot;
import com.priverix.sportlinked.matchform.logic.MatchFormOfficialsForm;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class MatchFormOfficialsFormEntity implements Serializable {

    @SerializedName("PublicMatchId")
    public @NonNull String publicMatchId;
    @SerializedName("Domain")
    public @Nullable String domain;
    @SerializedName("PersonId")
    public @Nullable String personId;
    @SerializedName("Permissions")
    public @NonNull MatchFormOfficialsForm.Permissions permissions;
    /**
     * The JSON key is singular, but the field holds a whole list. Gson reads a JSON array under
     * that key into this List and keeps the array's order.
     */
    @SerializedName("MatchFormOfficialSlot")
    public @NonNull List<MatchFormOfficialSlot> matchFormOfficialSlotList;

    public MatchFormOfficialsFormEntity(@NonNull String publicMatchId, @NonNull MatchFormOfficialsForm.Permissions permissions, @NonNull List<MatchFormOfficialSlot> matchFormOfficialSlotList) {
        this.publicMatchId = publicMatchId;
        this.permissions = permissions;
        this.matchFormOfficialSlotList = matchFormOfficialSlotList;
    }

    public static class PermissionsEntity implements Serializable {
        @SerializedName("OfficialEditHomeAllowed")
        public @NonNull Boolean officialEditHomeAllowed;
        @SerializedName("OfficialEditAwayAllowed")
        public @NonNull Boolean officialEditAwayAllowed;
        @SerializedName("OfficialEditDateAllowed")
        public @NonNull Boolean officialEditDateAllowed;
        @SerializedName("DownloadPWF")
        public @NonNull Boolean downloadPWF;
        @SerializedName("Fairplay")
        public @NonNull Boolean fairplay;
        @SerializedName("CancelAllowed")
        public @NonNull Boolean cancelAllowed;
        @SerializedName("MatchEventEditAllowed")
        public @NonNull Boolean matchEventEditAllowed;

        /**
         * Takes all seven flags by position, in declaration order. Because every argument is a
         * Boolean, swapping two of them still compiles, so check each argument against its field
         * name.
         */
        public PermissionsEntity(@NonNull Boolean officialEditHomeAllowed, @NonNull Boolean officialEditAwayAllowed, @NonNull Boolean officialEditDateAllowed, @NonNull Boolean downloadPWF, @NonNull Boolean fairplay, @NonNull Boolean cancelAllowed, @NonNull Boolean matchEventEditAllowed) {
            this.officialEditHomeAllowed = officialEditHomeAllowed;
            this.officialEditAwayAllowed = officialEditAwayAllowed;
            this.officialEditDateAllowed = officialEditDateAllowed;
            this.downloadPWF = downloadPWF;
            this.fairplay = fairplay;
            this.cancelAllowed = cancelAllowed;
            this.matchEventEditAllowed = matchEventEditAllowed;
        }
    }
}
