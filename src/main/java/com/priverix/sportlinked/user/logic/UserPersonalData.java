/*
 * Personal data for the user: the wrapped Person, address, communication and consents, plus
 * privacy and change-permission flags. It can set the privacy level as the owner and store a date
 * of birth from separate day, month and year strings. It classifies the account from the person's
 * relation type and computes the age from the stored date of birth.
 */
package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.user.datamodel.UserPersonalDataEntity;
import com.priverix.sportlinked.util.DateUtil;

import java.util.Calendar;

public class UserPersonalData extends UserPersonalDataEntity
{
    /**
     * Static and non-final, so assigning it changes the value for every instance at once.
     */
    public static int underAgeThreshold = 15;

    public UserPersonalData(@NonNull Boolean privacyLevelOwnerSet,
                            @NonNull Boolean memberChangeAllowed,
                            @NonNull Person person,
                            @NonNull Address address,
                            @NonNull Communication communication,
                            @NonNull Consents consents)
    {
        super(privacyLevelOwnerSet, memberChangeAllowed, person, address, communication, consents);
    }

    /**
     * The level is written to the wrapped person, and privacyLevelOwnerSet is raised in the same
     * call, so the flag and the level always change together here.
     */
    public void updatePrivacyLevelByOwner(PersonEntity.PrivacyLevel privacyLevel)
    {
        person.privacyLevel = privacyLevel;
        privacyLevelOwnerSet = true;
    }

    /**
     * Left-pads the year to four digits and month and day to two, then appends midnight. For
     * example, day "5" becomes "05" and year "99" becomes "0099". Longer inputs are kept as they
     * are and nothing checks that the values form a real date.
     */
    public void setDateOfBirth(String day, String month, String year)
    {
        StringBuilder yearBuilder = new StringBuilder(year);
        while (yearBuilder.length() < 4)
            yearBuilder.insert(0, "0");
        String formattedYear = yearBuilder.toString();

        StringBuilder monthBuilder = new StringBuilder(month);
        while (monthBuilder.length() < 2)
            monthBuilder.insert(0, "0");
        String formattedMonth = monthBuilder.toString();

        StringBuilder dayBuilder = new StringBuilder(day);
        while (dayBuilder.length() < 2)
            dayBuilder.insert(0, "0");
        String formattedDay = dayBuilder.toString();

        this.dateOfBirth = formattedYear + "-" + formattedMonth + "-" + formattedDay + " 00:00:00.000";
    }

    /**
     * Only the CLUBRELATION and CLUBMEMBER relation types count as club-only; every other type,
     * including KERNELMEMBER and GUEST, returns false.
     */
    public boolean isClubOnlyAccount()
    {
        switch (person.relationType)
        {
            case CLUBRELATION:
            case CLUBMEMBER:
            {
                return true;
            }
            default:
            {
                return false;
            }
        }
    }

    public boolean isUnionAccount()
    {
        return person.relationType == PersonEntity.RelationType.KERNELMEMBER;
    }

    public boolean isGuestAccount()
    {
        return person.relationType == PersonEntity.RelationType.GUEST;
    }

    /**
     * Subtracts birth year from the current year, then takes one off if this year's birthday has
     * not come yet. Someone born in March is one year younger in February than the year difference
     * suggests. On the birthday itself nothing is taken off, because the day check uses strict
     * greater-than. Both calendars use the device's default time zone.
     */
    public final int getAge()
    {
        Calendar birthDate = Calendar.getInstance();
        birthDate.setTimeInMillis(DateUtil.toUnixTimestamp(this.dateOfBirth));

        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());

        int age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
        if (birthDate.get(Calendar.MONTH) > today.get(Calendar.MONTH) ||
                ((birthDate.get(Calendar.MONTH) == today.get(Calendar.MONTH)) && birthDate.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)))
        {
            age--;
        }
        return age;
    }

    public static class Address extends AddressEntity
    {
    }

    /**
     * Newsletter and partner-mailing choices, passed straight to OptInEntity.
     */
    public static class OptIn extends OptInEntity
    {
        public OptIn(@NonNull Boolean soccerNewsletter, @NonNull Boolean soccerPartnerMailing)
        {
            super(soccerNewsletter, soccerPartnerMailing);
        }
    }

    public static class PersonPhotoSettings extends PersonPhotoSettingsEntity
    {
        /**
         * begin and end are kept as the given strings; no date parsing happens in this class.
         */
        public PersonPhotoSettings(@NonNull String begin,
                                   @NonNull String end,
                                   @NonNull Boolean isChangeAllowed)
        {
            super(begin, end, isChangeAllowed);
        }
    }
}
