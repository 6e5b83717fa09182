/*
 * Logic-layer value for push registration: a push id and a push type, both passed straight to
 * RegisterPushEntity.
 */
package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.datamodel.RegisterPushEntity;

public class RegisterPush extends RegisterPushEntity
{
    public RegisterPush(@NonNull String pushId, @NonNull String pushType)
    {
        super(pushId, pushType);
    }
}
