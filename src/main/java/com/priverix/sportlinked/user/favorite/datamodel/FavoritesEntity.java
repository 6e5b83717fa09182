/*
 * Gson-mapped container for a user's favorites, one list per kind: persons, teams, clubs,
 * facilities and club tournaments. Each nested *Entity class extends its domain type (Person,
 * Team, Club, Facility, ClubTournament) with a SortOrder position. Its constructor forwards the
 * identifying fields to the domain constructor and keeps sortOrder itself. The lists are typed
 * with the Favorites subclasses of these entities, so deserialized items already carry the
 * sort-order behaviour that Favorites uses to merge and order them.
 */
package com.priverix.sportlinked.user.favorite.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.tournament.datamodel.ClubTournamentEntity;
import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.facility.logic.Facility;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.user.favorite.logic.Favorites;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FavoritesEntity implements Serializable {

    /**
     * Each list's element type is the logic-layer subclass from Favorites. Gson therefore
     * instantiates those subclasses directly, and getSortOrder, setSortOrder and compareTo work on
     * deserialized items without conversion.
     */
    @SerializedName("FavoritePerson")
    @NonNull
    public List<Favorites.FavoritePerson> favoritePersonList;

    @SerializedName("FavoriteTeam")
    @NonNull
    public List<Favorites.FavoriteTeam> favoriteTeamList;

    @SerializedName("FavoriteClub")
    @NonNull
    public List<Favorites.FavoriteClub> favoriteClubList;

    @SerializedName("FavoriteFacility")
    @NonNull
    public List<Favorites.FavoriteFacility> favoriteFacilityList;

    @SerializedName("FavoriteClubTournament")
    @NonNull
    public List<Favorites.FavoriteClubTournament> favoriteClubTournamentList;

    /**
     * A Person with a position among the favorites. The constructor passes only five identifying
     * fields to Person, so any other Person field, such as the photo, has to be set afterwards by
     * the caller or subclass.
     */
    public static class FavoritePersonEntity extends Person implements Serializable {
        /**
         * A boxed Integer, which the Favorites subclasses unbox in getSortOrder and compareTo. It
         * must be non-null before those run, or unboxing throws NullPointerException.
         */
        @SerializedName("SortOrder")
        @NonNull
        public Integer sortOrder;

        public FavoritePersonEntity(
                @NonNull String personId,
                @NonNull String lastName,
                @NonNull PersonEntity.Gender gender,
                @NonNull PersonEntity.PrivacyLevel privacyLevel,
                @NonNull PersonEntity.RelationType relationType,
                @NonNull Integer sortOrder) {
            super(
                    personId,
                    lastName,
                    gender,
                    privacyLevel,
                    relationType);
            this.sortOrder = sortOrder;
        }
    }

    /**
     * A Team with a SortOrder position. The eight team fields, including the owning Club, go to
     * the Team constructor unchanged, and sortOrder stays here.
     */
    public static class FavoriteTeamEntity extends Team implements Serializable {
        @SerializedName("SortOrder")
        @NonNull
        public Integer sortOrder;

        public FavoriteTeamEntity(
                @NonNull String publicTeamId,
                @NonNull String teamCode,
                @NonNull String teamName,
                @NonNull String sportId,
                @NonNull String sportDescription,
                @NonNull Boolean localTeam,
                @NonNull TeamEntity.Gender gender,
                @NonNull Club club,
                @NonNull Integer sortOrder) {
            super(
                    publicTeamId,
                    teamCode,
                    teamName,
                    sportId,
                    sportDescription,
                    localTeam,
                    gender,
                    club);
            this.sortOrder = sortOrder;
        }
    }

    /**
     * A Club with a SortOrder position. Only the id and name reach the Club constructor, so other
     * club data such as the logo is left for the subclass to set.
     */
    public static class FavoriteClubEntity extends Club implements Serializable {
        @SerializedName("SortOrder")
        @NonNull
        public Integer sortOrder;

        public FavoriteClubEntity(@NonNull String clubId, @NonNull String clubName, @NonNull Integer sortOrder) {
            super(clubId, clubName);
            this.sortOrder = sortOrder;
        }
    }

    /**
     * A Facility with a SortOrder position. Only the facility id and name are passed to the
     * Facility constructor.
     */
    public static class FavoriteFacilityEntity extends Facility implements Serializable {
        @SerializedName("SortOrder")
        @NonNull
        public Integer sortOrder;

        public FavoriteFacilityEntity(@NonNull String facilityId, @NonNull String facilityName, @NonNull Integer sortOrder) {
            super(facilityId, facilityName);
            this.sortOrder = sortOrder;
        }
    }

    /**
     * A ClubTournament with a SortOrder position. The start and end timestamps, status,
     * kernelTeamsOnly flag and organizing club go to ClubTournament as given.
     */
    public static class FavoriteClubTournamentEntity extends ClubTournament implements Serializable {
        @SerializedName("SortOrder")
        @NonNull
        public Integer sortOrder;

        public FavoriteClubTournamentEntity(
                @NonNull String publicTournamentId,
                @NonNull String timestamp,
                @NonNull String endTimestamp,
                @NonNull String name,
                @NonNull ClubTournamentEntity.Status status,
                @NonNull Boolean kernelTeamsOnly,
                @NonNull Club organizingClub,
                @NonNull Integer sortOrder) {
            super(
                    publicTournamentId,
                    timestamp,
                    endTimestamp,
                    name,
                    status,
                    kernelTeamsOnly,
                    organizingClub
            );
            this.sortOrder = sortOrder;
        }
    }

    /**
     * The five lists are stored by reference, not copied. Favorites.add and remove later mutate
     * these same objects, so callers must pass modifiable lists: an unmodifiable one makes add
     * throw UnsupportedOperationException.
     */
    public FavoritesEntity(
            @NonNull List<Favorites.FavoritePerson> favoritePersonList,
            @NonNull List<Favorites.FavoriteTeam> favoriteTeamList,
            @NonNull List<Favorites.FavoriteClub> favoriteClubList,
            @NonNull List<Favorites.FavoriteFacility> favoriteFacilityList,
            @NonNull List<Favorites.FavoriteClubTournament> favoriteClubTournamentList
    ) {
        super();
        this.favoritePersonList = favoritePersonList;
        this.favoriteTeamList = favoriteTeamList;
        this.favoriteClubList = favoriteClubList;
        this.favoriteFacilityList = favoriteFacilityList;
        this.favoriteClubTournamentList = favoriteClubTournamentList;
    }
}
