/*
 * Type used as both the body and the response of RequestNewPasswordService; it only forwards the
 * username to RequestNewPasswordEntity.
 */
package com.priverix.sportlinked.registration.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.registration.datamodel.RequestNewPasswordEntity;

import java.io.Serializable;

public class RequestNewPassword extends RequestNewPasswordEntity implements Serializable {

    public RequestNewPassword(@NonNull String username) {
        super(username);
    }

}
