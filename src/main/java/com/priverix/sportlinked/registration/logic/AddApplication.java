/*
 * Type used as both the body and the response of AddApplicationService; it only forwards username
 * and password to AddApplicationEntity.
 */
package com.priverix.sportlinked.registration.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.registration.datamodel.AddApplicationEntity;

import java.io.Serializable;

public class AddApplication extends AddApplicationEntity implements Serializable {
    public AddApplication(@NonNull String username, @NonNull String password) {
        super(username, password);
    }
}
