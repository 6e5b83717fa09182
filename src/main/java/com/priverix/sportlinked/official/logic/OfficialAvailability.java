/*
 * Lets logic code build the availability entity, which holds a list of per-function availability
 * rows. Each row carries the official, role and function identifiers, descriptions, an edit flag
 * and one availability item per weekday, all passed unchanged to the entity constructors.
 */
package com.priverix.sportlinked.official.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.official.datamodel.OfficialAvailabilityEntity;

import java.util.List;

public class OfficialAvailability extends OfficialAvailabilityEntity {
    public OfficialAvailability(@NonNull List<FunctionAvailability> functionAvailabilityList) {
        super(functionAvailabilityList);
    }

    public static class FunctionAvailability extends FunctionAvailabilityEntity {
        /**
         * Weekday items are given Saturday first through Friday, in the order the entity
         * constructor takes them.
         */
        public FunctionAvailability(@NonNull Integer officialId, @NonNull String roleId, @NonNull String functionDescriptionDetails, @NonNull String functionDescription, @NonNull String functionId, @NonNull Boolean editAllowed, @NonNull OfficialAvailabilityItem saturday, @NonNull OfficialAvailabilityItem sunday, @NonNull OfficialAvailabilityItem monday, @NonNull OfficialAvailabilityItem tuesday, @NonNull OfficialAvailabilityItem wednesday, @NonNull OfficialAvailabilityItem thursday, @NonNull OfficialAvailabilityItem friday) {
            super(officialId, roleId, functionDescriptionDetails, functionDescription, functionId, editAllowed, saturday, sunday, monday, tuesday, wednesday, thursday, friday);
        }
    }
}
