/*
 * Logic-layer form of the black-out settings, handing the minimum day counts for adding and for
 * deleting straight to the entity.
 */
package com.priverix.sportlinked.official.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.official.datamodel.OfficialBlackOutConfigEntity;

public class OfficialBlackOutConfig extends OfficialBlackOutConfigEntity {
    public OfficialBlackOutConfig(@NonNull Integer minimumDaysAdd, @NonNull Integer minimumDaysDelete) {
        super(minimumDaysAdd, minimumDaysDelete);
    }

}
