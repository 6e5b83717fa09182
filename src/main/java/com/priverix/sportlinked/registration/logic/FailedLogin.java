/*
 * Type used as both the body and the response of FailedLoginService; it only forwards username and
 * password to FailedLoginEntity.
 */
package com.priverix.sportlinked.registration.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.registration.datamodel.FailedLoginEntity;

import java.io.Serializable;

public class FailedLogin extends FailedLoginEntity implements Serializable {
    public FailedLogin(@NonNull String username, @NonNull String password) {
        super(username, password);
    }
}
