/*
 * Decides whether a club outfit has anything to show: it is valid when at least one of shirt,
 * shorts or stocking is non-null and non-empty.
 */
package com.priverix.sportlinked.club.logic;

import android.text.TextUtils;

import com.priverix.sportlinked.club.datamodel.OutfitEntity;

public class Outfit extends OutfitEntity {
    public boolean isValidOutfit() {
        return !TextUtils.isEmpty(shirt) || !TextUtils.isEmpty(shorts) || !TextUtils.isEmpty(stocking);
    }
}
