/*
 * Club modules per club for the user: each UserClub has an id, a name and Modules flags for the
 * club app and volunteering. getClubAppClubs picks the clubs that have the club-app module.
 */
package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.user.datamodel.UserClubModulesEntity;

import java.util.ArrayList;
import java.util.List;

public class UserClubModules extends UserClubModulesEntity
{
    public UserClubModules(@NonNull List<UserClub> userClubList)
    {
        super(userClubList);
    }

    public static class UserClub extends UserClubModulesEntity.UserClubEntity
    {
        public UserClub(@NonNull String clubId, @NonNull String clubName, @NonNull Modules modules)
        {
            super(clubId, clubName, modules);
        }

        public static class Modules extends UserClubModulesEntity.UserClubEntity.ModulesEntity
        {
            public Modules(@NonNull Boolean hasClubApp, @NonNull Boolean hasVolunteer)
            {
                super(hasClubApp, hasVolunteer);
            }
        }
    }

    /**
     * Builds a new list in the order of userClubList, holding only clubs whose hasClubApp is true.
     * UserClub instances are added directly as Club, so callers get the same objects, not copies.
     * It is empty when no club has the module.
     */
    public List<Club> getClubAppClubs()
    {
        List<Club> clubs = new ArrayList<>();
        for (UserClub userClub : userClubList)
        {
            if (userClub.modules.hasClubApp)
                clubs.add(userClub);
        }
        return clubs;
    }
}
