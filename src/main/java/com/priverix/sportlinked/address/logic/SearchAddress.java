/*
 * Logic-layer subclass of the address lookup entity that adds nothing; SearchAddressService
 * returns it as its response type.
 */
package com.priverix.sportlinked.address.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.address.datamodel.SearchAddressEntity;

import java.io.Serializable;

public class SearchAddress extends SearchAddressEntity implements Serializable {

    public SearchAddress(@NonNull String zipCode, @NonNull Boolean validAddress) {
        super(zipCode, validAddress);
    }
}
