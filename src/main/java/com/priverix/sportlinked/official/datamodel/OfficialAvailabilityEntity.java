/*
 * Holds the JSON shape of an official's weekly availability, with each field bound to a JSON key
 * through Gson's @SerializedName. The outer object carries an optional person id and a list of
 * per-function availability records. The nested entity describes one such record: identifiers,
 * descriptive text, an edit flag, an optional warning and one availability item per weekday. The
 * outer list and the day fields are typed with classes from the logic package, so the nested
 * entity here is not what the outer list holds.
 */
package com.priverix.sportlinked.official.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.official.logic.OfficialAvailability;
import com.priverix.sportlinked.official.logic.OfficialAvailabilityItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OfficialAvailabilityEntity implements Serializable {
    /**
     * Not set by the constructor, so it stays null unless it is assigned afterwards or filled from
     * the PersonId key.
     */
    @SerializedName("PersonId")
    @Nullable
    public String personId;
    @SerializedName("FunctionAvailability")
    @NonNull
    public List<OfficialAvailability.FunctionAvailability> functionAvailabilityList;

    public OfficialAvailabilityEntity(@NonNull List<OfficialAvailability.FunctionAvailability> functionAvailabilityList) {
        this.functionAvailabilityList = functionAvailabilityList;
    }

    /**
     * One function's availability row. The seven day fields run from Saturday through Friday, and
     * the constructor takes them in that same order. Two swapped day arguments of the same type
     * would still compile.
     */
    public static class FunctionAvailabilityEntity implements Serializable {
        @SerializedName("OfficialId")
        @NonNull
        public Integer officialId;
        @SerializedName("RoleId")
        @NonNull
        public String roleId;
        @SerializedName("FunctionDescriptionDetails")
        @NonNull
        public String functionDescriptionDetails;
        @SerializedName("FunctionDescription")
        @NonNull
        public String functionDescription;
        @SerializedName("FunctionId")
        @NonNull
        public String functionId;
        @SerializedName("EditAllowed")
        @NonNull
        public Boolean editAllowed;
        /**
         * Left out of the constructor, so it stays null until it is set or read from JSON.
         */
        @SerializedName("WarningMessage")
        @Nullable
        public String warningMessage;
        @SerializedName("Saturday")
        @NonNull
        public OfficialAvailabilityItem saturday;
        @SerializedName("Sunday")
        @NonNull
        public OfficialAvailabilityItem sunday;
        @SerializedName("Monday")
        @NonNull
        public OfficialAvailabilityItem monday;
        @SerializedName("Tuesday")
        @NonNull
        public OfficialAvailabilityItem tuesday;
        @SerializedName("Wednesday")
        @NonNull
        public OfficialAvailabilityItem wednesday;
        @SerializedName("Thursday")
        @NonNull
        public OfficialAvailabilityItem thursday;
        @SerializedName("Friday")
        @NonNull
        public OfficialAvailabilityItem friday;

        public FunctionAvailabilityEntity(@NonNull Integer officialId, @NonNull String roleId, @NonNull String functionDescriptionDetails, @NonNull String functionDescription,
                                          @NonNull String functionId, @NonNull Boolean editAllowed,
                                          @NonNull OfficialAvailabilityItem saturday,
                                          @NonNull OfficialAvailabilityItem sunday,
                                          @NonNull OfficialAvailabilityItem monday,
                                          @NonNull OfficialAvailabilityItem tuesday,
                                          @NonNull OfficialAvailabilityItem wednesday,
                                          @NonNull OfficialAvailabilityItem thursday,
                                          @NonNull OfficialAvailabilityItem friday) {
            this.officialId = officialId;
            this.roleId = roleId;
            this.functionDescriptionDetails = functionDescriptionDetails;
            this.functionDescription = functionDescription;
            this.functionId = functionId;
            this.editAllowed = editAllowed;
            this.saturday = saturday;
            this.sunday = sunday;
            this.monday = monday;
            this.tuesday = tuesday;
            this.wednesday = wednesday;
            this.thursday = thursday;
            this.friday = friday;
        }
    }
}
