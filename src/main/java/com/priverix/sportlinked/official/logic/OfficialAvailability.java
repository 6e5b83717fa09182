package com.priverix.sportlinked.official.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.official.datamodel.OfficialAvailabilityEntity;

import java.util.List;

/**
 * Availability of an official, holding one entry per function.
 */
public class OfficialAvailability extends OfficialAvailabilityEntity {
    public OfficialAvailability(@NonNull List<FunctionAvailability> availabilityFunctions) {
        super(availabilityFunctions);
    }

    /**
     * Availability for one function, with one selection item for each weekday, Monday through
     * Sunday.
     */
    public static class FunctionAvailability extends FunctionAvailabilityEntity {
        /**
         * All thirteen arguments are marked non-null, and the seven weekday items are passed on in
         * Monday-to-Sunday order.
         */
        public FunctionAvailability(@NonNull Integer id, @NonNull String code, @NonNull String description, @NonNull String title, @NonNull String legenda, @NonNull Boolean unavailable, @NonNull OfficialAvailabilityItem onMondayOfficialAvailability, @NonNull OfficialAvailabilityItem onTuesdayOfficialAvailability, @NonNull OfficialAvailabilityItem onWednesdayOfficialAvailability, @NonNull OfficialAvailabilityItem onThursdayOfficialAvailability, @NonNull OfficialAvailabilityItem onFridayOfficialAvailability, @NonNull OfficialAvailabilityItem onSaturdayOfficialAvailability, @NonNull OfficialAvailabilityItem onSundayOfficialAvailability) {
            super(id, code, description, title, legenda, unavailable, onMondayOfficialAvailability, onTuesdayOfficialAvailability, onWednesdayOfficialAvailability, onThursdayOfficialAvailability, onFridayOfficialAvailability, onSaturdayOfficialAvailability, onSundayOfficialAvailability);
        }
    }
}
