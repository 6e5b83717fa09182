/*
 * Digital pass data: date of birth, pass label, access-card flag and trainer licences. Each
 * TrainerLicense can render itself as a two-line description for display.
 */
package com.priverix.sportlinked.user.logic;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.datamodel.UserDigitalPassEntity;
import com.priverix.sportlinked.util.DateUtil;

import java.util.List;

public class UserDigitalPass extends UserDigitalPassEntity
{
    public UserDigitalPass(@NonNull final String dateOfBirth,
                           @NonNull final String digitalPassLabel,
                           @NonNull final Boolean accessCard,
                           @NonNull final List<TrainerLicense> trainerLicenseList)
    {
        super(dateOfBirth, digitalPassLabel, accessCard, trainerLicenseList);
    }

    public static class TrainerLicense extends TrainerLicenseEntity
    {
        public TrainerLicense(@NonNull final String licenseCodeDescription,
                              @NonNull final String gameTypeDescription,
                              @NonNull final String qualificationDate,
                              @NonNull final String qualificationEnds)
        {
            super(licenseCodeDescription, gameTypeDescription, qualificationDate, qualificationEnds);
        }

        /**
         * First line is the licence code description, with the game type in parentheses when
         * present. Second line is the qualification start and end dates joined by " - ", each
         * formatted as "d MMM yyyy" (day without leading zero, short month name, four-digit year).
         */
        public String getFullLicenseDescription()
        {
            String description = licenseCodeDescription;
            // TextUtils.isEmpty is true for both null and "", so either case leaves out the
            // parentheses entirely.
            if (!TextUtils.isEmpty(gameTypeDescription))
                description += " (" + gameTypeDescription + ")";
            description += "\n" + DateUtil.createClientDateString(qualificationDate, "d MMM yyyy") + " - " + DateUtil.createClientDateString(qualificationEnds, "d MMM yyyy");
            return description;
        }
    }
}
