/*
 * Logic-layer form of one availability slot, passing its from and to strings, availability flag
 * and weekday number unchanged to the entity.
 */
package com.priverix.sportlinked.official.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.official.datamodel.OfficialAvailabilityItemEntity;

public class OfficialAvailabilityItem extends OfficialAvailabilityItemEntity {
    public OfficialAvailabilityItem(@NonNull String from, @NonNull String to, @NonNull Boolean available, @NonNull Integer weekday) {
        super(from, to, available, weekday);
    }
}
