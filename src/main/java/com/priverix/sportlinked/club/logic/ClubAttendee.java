/*
 * Gives a club attendee ways to collect contact data for messaging. getEmailAddresses returns
 * email and email2 as a list, and getPhoneList joins mobile and mobile2 into one string. Both
 * throw an Exception with a localised message naming the attendee when neither value is set, or
 * when either one is the literal "PRIVATE".
 */
package com.priverix.sportlinked.club.logic;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.datamodel.ClubAttendeeEntity;
import com.priverix.sportlinked.person.datamodel.PersonEntity;

import java.util.ArrayList;
import java.util.List;

public class ClubAttendee extends ClubAttendeeEntity {
    public ClubAttendee(@NonNull final String personId, @NonNull final String lastName, @NonNull final PersonEntity.Gender gender, @NonNull final PersonEntity.PrivacyLevel privacyLevel, @NonNull final PersonEntity.RelationType relationType, @NonNull final Integer personInternalId, @NonNull final String clubId, @NonNull final Boolean isManager) {
        super(personId, lastName, gender, privacyLevel, relationType, personInternalId, clubId, isManager);
    }

    /**
     * The checks run in order: both empty means "no address", then either one being "PRIVATE"
     * means "private", even if the other address is usable. Otherwise empty values are skipped, so
     * email "a@x" with an empty email2 gives a one-element list.
     */
    @NonNull
    public List<String> getEmailAddresses(final Activity activity) throws Exception {
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(email2)) {
            throw new Exception(activity.getString(R.string.no_mail_address_available, getFullName(false)));
        } else if ("PRIVATE".equals(email) || "PRIVATE".equals(email2)) {
            throw new Exception(activity.getString(R.string.email_private, getFullName(false)));
        } else {
            List<String> result = new ArrayList<>();
            if (!TextUtils.isEmpty(email)) {
                result.add(email);
            }
            if (!TextUtils.isEmpty(email2)) {
                result.add(email2);
            }

            return result;
        }
    }

    /**
     * Every number is followed by a semicolon. Example: mobile "111" and mobile2 "222" give
     * "111;222;", and only mobile set gives "111;".
     */
    @NonNull
    public String getPhoneList(final Activity activity) throws Exception {
        if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(mobile2)) {
            throw new Exception(activity.getString(R.string.no_phone_number_available, getFullName(false)));
        } else if ("PRIVATE".equals(mobile) || "PRIVATE".equals(mobile2)) {
            throw new Exception(activity.getString(R.string.phone_number_private, getFullName(false)));
        } else {
            StringBuilder result = new StringBuilder();
            if (!TextUtils.isEmpty(mobile)) {
                result.append(mobile).append(";");
            }
            if (!TextUtils.isEmpty(mobile2)) {
                result.append(mobile2).append(";");
            }

            return result.toString();
        }
    }
}
