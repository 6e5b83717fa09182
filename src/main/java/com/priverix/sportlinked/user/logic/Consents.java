/*
 * Logic-layer wrapper for the user's consents: a list of Consent entries, each a name with a given
 * flag, passed straight to the entity classes.
 */
package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.datamodel.ConsentsEntity;

import java.util.List;

public class Consents extends ConsentsEntity
{
    public Consents(@NonNull List<Consent> consentList)
    {
        super(consentList);
    }

    public static class Consent extends ConsentEntity
    {
        /**
         * given is a boxed Boolean, marked non-null here.
         */
        public Consent(@NonNull String name, @NonNull Boolean given)
        {
            super(name, given);
        }
    }
}
