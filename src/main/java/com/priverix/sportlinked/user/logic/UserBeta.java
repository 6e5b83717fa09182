/*
 * Logic-layer flag for whether beta access is activated, passed straight to UserBetaEntity.
 */
package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.datamodel.UserBetaEntity;

public class UserBeta extends UserBetaEntity
{
    public UserBeta(@NonNull Boolean activated)
    {
        super(activated);
    }
}
