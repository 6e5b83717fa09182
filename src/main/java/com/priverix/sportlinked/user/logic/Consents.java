package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.datamodel.ConsentsEntity;

import java.util.List;

/**
 * Wraps the list of consents the user has granted or refused.
 */
public class Consents extends ConsentsEntity
{
    public Consents(@NonNull List<Consent> consents)
    {
        super(consents);
    }

    /**
     * One consent, identified by its type string and a granted flag.
     */
    public static class Consent extends ConsentEntity
    {
        public Consent(@NonNull String consentType, @NonNull Boolean granted)
        {
            super(consentType, granted);
        }
    }
}
