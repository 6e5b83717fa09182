/*
 * Facility with app behavior: a favorite target of type FACILITY keyed by its id, equality by id,
 * a plus-separated address query, and search matching on city and name.
 */
package com.priverix.sportlinked.facility.logic;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.facility.datamodel.FacilityEntity;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.user.favorite.datamodel.FavoriteEntity;

public class Facility extends FacilityEntity implements Favoritable {

    public Facility(@NonNull String facilityId, @NonNull String facilityName) {
        super(facilityId, facilityName);
    }

    /**
     * Equal by id to another Facility; any other object falls back to the inherited equals.
     */
    @Override
    public boolean equals(Object facility) {
        if (facility instanceof Facility)
            return this.facilityId.equals(((Facility) facility).facilityId);
        else
            return super.equals(facility);
    }

    /**
     * Example: "Main Street 1", "1234 AB", "New Town" gives "Main+Street+1+1234AB+New+Town"; a
     * null address or city throws inside the try, so the result stays empty.
     */
    public String getNavigationQuery() {
        String navigationQuery = "";
        try {
            String encodedZipCode = "";
            if (!TextUtils.isEmpty(this.zipCode)) encodedZipCode = this.zipCode.replace(" ", "") + "+";
            navigationQuery = this.address.replace(" ", "+") + "+" + encodedZipCode + this.city.replace(" ", "+");
        } catch (Exception e) {
        }
        return navigationQuery;
    }

    //region Favoritable

    @NonNull
    @Override
    public FavoriteEntity.ObjectType getObjectType() {
        return FavoriteEntity.ObjectType.FACILITY;
    }

    @NonNull
    @Override
    public String getObjectId() {
        return facilityId;
    }

    /**
     * The filter is not uppercased here, so callers must pass it in uppercase.
     */
    public boolean matchesFilter(String filter) {
        return (city != null && city.toUpperCase().contains(filter))
                || (facilityName != null && facilityName.toUpperCase().contains(filter));
    }

    //endregion
}
