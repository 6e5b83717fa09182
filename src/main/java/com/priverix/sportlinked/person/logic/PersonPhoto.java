/*
 * Logic-layer name for PersonPhotoEntity. It only forwards its constructor.
 */
package com.priverix.sportlinked.person.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.datamodel.PersonPhotoEntity;

public class PersonPhoto extends PersonPhotoEntity {
    public PersonPhoto(@NonNull final String personId, final @NonNull String photo) {
        super(personId, photo);
    }
}
