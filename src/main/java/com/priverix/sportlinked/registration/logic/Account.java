/*
 * Type that AccountService sends and returns; it adds nothing to AccountEntity beyond forwarding
 * both fields to its constructor.
 */
package com.priverix.sportlinked.registration.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.registration.datamodel.AccountEntity;

public class Account extends AccountEntity {

    public Account(@NonNull String username, @NonNull String password) {
        super(username, password);
    }

}
