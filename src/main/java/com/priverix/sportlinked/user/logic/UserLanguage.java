/*
 * Logic-layer value for the user's language string, passed unchanged to UserLanguageEntity.
 */
package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.datamodel.UserLanguageEntity;

public class UserLanguage extends UserLanguageEntity
{
    public UserLanguage(@NonNull String language)
    {
        super(language);
    }
}
