/*
 * Logged-in user account: account type, public id, username, permissions, linked persons, club
 * persons and children. It decides where to send the user after login from the account type and
 * the number of link options. Club accounts are never forwarded. For the others, zero options
 * means guest, one means register and more than one means choose link. getLinkedPerson resolves
 * the active person from personId and domain, first against personList and then against
 * clubPersonList.
 */
package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubPerson;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.user.datamodel.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class User extends UserEntity
{
    public User(@NonNull AccountType accountType,
                @NonNull String publicUserId,
                @NonNull String username,
                @NonNull Permissions permissions,
                @NonNull List<Person> personList,
                @NonNull List<ClubPerson> clubPersonList,
                @NonNull UserChildren userChildren)
    {
        super(accountType, publicUserId, username, permissions, personList, clubPersonList, userChildren);
    }

    /**
     * Users are equal by publicUserId alone. A non-User argument falls through to super.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof User) {
            User otherUser = (User) obj;
            return publicUserId.equals(otherUser.publicUserId);
        }
        return super.equals(obj);
    }

    /**
     * For non-Club accounts, this and the next two methods split on getLinkOptions().size(), so
     * exactly one of them is true: 0 gives guest, 1 gives register, 2 or more gives choose link.
     */
    public boolean shouldForwardToRegister()
    {
        switch (accountType)
        {
            case Club:
                return false;
            case Person:
            case ClubPerson:
            case Guest:
                return getLinkOptions().size() == 1;
            default:
                // A new AccountType constant not listed in these switches throws here, so each
                // such constant must be added to all three methods.
                throw new IncompatibleClassChangeError();
        }
    }

    public boolean shouldForwardToChooseLink()
    {
        switch (accountType)
        {
            case Club:
                return false;
            case Person:
            case ClubPerson:
            case Guest:
                // Example: two persons and one club person give three options outside the
                // Wedstrijdzaken app, so this is true. Inside that app the club person is dropped,
                // which leaves two and this is still true.
                return getLinkOptions().size() > 1;
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    public boolean shouldForwardToGuest()
    {
        switch (accountType)
        {
            case Club:
                return false;
            case Person:
            case ClubPerson:
            case Guest:
                return getLinkOptions().isEmpty();
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    /**
     * Matches if any option equals the account type itself. It also matches Person when
     * userChildren has persons, and ClubPerson when it has club persons. So a Club account with a
     * child person answers true to hasAccountType(Person). With no options it returns false.
     */
    public boolean hasAccountType(AccountType... options)
    {
        for (AccountType option : options)
        {
            if (option == accountType)
                return true;
            if (option == AccountType.Person && !userChildren.personList.isEmpty())
                return true;
            if (option == AccountType.ClubPerson && !userChildren.clubPersonList.isEmpty())
                return true;
        }
        return false;
    }

    /**
     * Returns null when no match is found or when personId is not numeric after the personList
     * search fails.
     */
    public Person getLinkedPerson()
    {
        if (personId == null)
        {
            if (accountType == AccountType.Guest)
            {
                // A guest without a personId gets a fresh placeholder Person each call, with the
                // username as first name. Changes made to it are not kept between calls.
                Person person = new Person("GUEST", "", PersonEntity.Gender.Unknown, PersonEntity.PrivacyLevel.PRIVATE, PersonEntity.RelationType.GUEST);
                person.firstName = username;
                return person;
            }
            else
                return null;
        }
        for (Person person : personList)
        {
            // personList is searched first, so a string id match there wins over any club person.
            if (person.personId.equals(personId))
                return person;
        }
        try
        {
            // Club persons are matched by numeric internal id, so a non-numeric personId skips
            // this loop through the catch below.
            int persondId = Integer.parseInt(personId);
            for (ClubPerson clubPerson : clubPersonList)
            {
                if (clubPerson.personInternalId == persondId)
                {
                    // The club must also equal the current domain, so the same internal id in
                    // another club is not returned. A null domain never matches.
                    if (clubPerson.clubId.equals(domain))
                        return clubPerson;
                }
            }
        }
        catch (NumberFormatException nfe)
        {
            // ignored
        }
        return null;
    }

    /**
     * Works on a new list, so callers can change the result without touching personList. Club
     * persons are included only when Config.isWedstrijdzakenApp() is false.
     */
    public List<Person> getLinkOptions()
    {
        List<Person> linkOptions = new ArrayList<>(personList);
        if (!Config.isWedstrijdzakenApp())
            linkOptions.addAll(clubPersonList);
        return linkOptions;
    }

    public static class Permissions extends PermissionsEntity
    {
        public Permissions(@NonNull Boolean hasMatchFormSupport, @NonNull Boolean canEditAssociationNews)
        {
            super(hasMatchFormSupport, canEditAssociationNews);
        }
    }

    public static class UserChildren extends UserChildrenEntity
    {
        public UserChildren(@NonNull List<Person> personList, @NonNull List<ClubPerson> clubPersonList)
        {
            super(personList, clubPersonList);
        }

        /**
         * Merges the children's persons and club persons into a new list sorted by first name.
         * Collections.sort is stable, so for equal names persons stay ahead of club persons.
         * Comparator.comparing throws a NullPointerException if any first name is null.
         */
        public List<Person> getChildren()
        {
            List<Person> returnList = new ArrayList<>();
            returnList.addAll(personList);
            returnList.addAll(clubPersonList);
            Collections.sort(returnList, Comparator.comparing(UserChildren::getFirstName));

            return returnList;
        }

        public static String getFirstName(@NonNull Person person)
        {
            return person.firstName;
        }
        /**
         * The display name is just the first name, so it shares getFirstName's null behaviour.
         */
        public static String getDisplayName(@NonNull Person person)
        {
            return getFirstName(person);
        }

    }
}
