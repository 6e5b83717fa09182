/*
 * Gson-mapped list of the user's clubs. Each club entry extends Club, passing it the club id and
 * name, and adds a nested set of module flags.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.user.logic.UserClubModules;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserClubModulesEntity implements Serializable {

    @SerializedName("UserClub")
    @NonNull
    public List<UserClubModules.UserClub> userClubList;

    public UserClubModulesEntity(@NonNull List<UserClubModules.UserClub> userClubList) {
        this.userClubList = userClubList;
    }

    /**
     * Extending Club means each entry's JSON carries Club's own fields next to Modules; the
     * constructor forwards the id and name first and then sets the modules.
     */
    public static class UserClubEntity extends Club implements Serializable {

        @SerializedName("Modules")
        @NonNull
        public UserClubModules.UserClub.Modules modules;

        public UserClubEntity(@NonNull String clubId, @NonNull String clubName, @NonNull UserClubModules.UserClub.Modules modules) {
            super(clubId, clubName);
            this.modules = modules;
        }

        /**
         * Two non-null module flags read from HasClubApp and HasVolunteer, both set by the
         * constructor.
         */
        public static class ModulesEntity implements Serializable {

            @SerializedName("HasClubApp")
            @NonNull
            public Boolean hasClubApp;
            @SerializedName("HasVolunteer")
            @NonNull
            public Boolean hasVolunteer;

            public ModulesEntity(@NonNull Boolean hasClubApp, @NonNull Boolean hasVolunteer) {
                this.hasClubApp = hasClubApp;
                this.hasVolunteer = hasVolunteer;
            }
        }
    }
}
