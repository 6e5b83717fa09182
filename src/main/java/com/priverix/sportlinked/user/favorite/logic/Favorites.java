/*
 * Gives one view and edit API over a user's favorites, which are stored as five typed lists
 * inherited from FavoritesEntity. The nested Favorite* classes wrap a domain object with a
 * sortOrder and implement SortOrderComparable, whose compareTo ignores class. Because of that,
 * list() can merge every kind into one List and sort it by position. filter narrows that view to
 * one FavoriteType, and add appends a Favoritable after the current highest position. contains and
 * remove search the five lists in a fixed order using each stored item's equals. All of these
 * methods work on the same list objects passed to the constructor, so changes are visible to every
 * holder of those lists.
 */
package com.priverix.sportlinked.user.favorite.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.tournament.datamodel.ClubTournamentEntity;
import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.facility.logic.Facility;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.user.favorite.datamodel.FavoritesEntity;
import com.priverix.sportlinked.user.logic.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Favorites extends FavoritesEntity {

    public final static String FAVORITES_UPDATED = "FAVORITES_UPDATED";

    /**
     * The categories accepted by filter. Each carries an Android string resource id for its
     * display label, which getTextId returns for lookup through the app's resources.
     */
    public enum FavoriteType {
        PERSON(R.string.favorite_persons),
        TEAM(R.string.favorite_teams),
        CLUB(R.string.favorite_clubs),
        FACILITY(R.string.favorite_facilities),
        CLUBTOURNAMENT(R.string.club_tournament);

        private final int textId;

        FavoriteType(int textId){
            this.textId = textId;
        }

        public int getTextId() {
            return textId;
        }

    }

    /**
     * A person favorite that implements SortOrderComparable, so it can be sorted alongside the
     * other four kinds in the mixed list from list().
     */
    public static class FavoritePerson extends FavoritesEntity.FavoritePersonEntity implements SortOrderComparable {

        /**
         * Copies the five fields the entity constructor accepts from the source Person, then
         * assigns the photo separately, because that constructor has no photo parameter.
         */
        public FavoritePerson(@NonNull Person person, int sortOrder) {
            super(
                    person.personId,
                    person.lastName,
                    person.gender,
                    person.privacyLevel,
                    person.relationType,
                    sortOrder
            );
            this.photo = person.photo;
        }

        /**
         * A field-by-field constructor. Unlike the Person-based one, it leaves the photo unset.
         */
        public FavoritePerson(
                @NonNull String personId,
                @NonNull String lastName,
                @NonNull PersonEntity.Gender gender,
                @NonNull PersonEntity.PrivacyLevel privacyLevel,
                @NonNull PersonEntity.RelationType relationType,
                @NonNull Integer sortOrder) {
            super(personId, lastName, gender, privacyLevel, relationType, sortOrder);
        }

        @Override
        public int getSortOrder() {
            // Unboxes the Integer field, so a null sortOrder throws NullPointerException here.
            return sortOrder;
        }

        @Override
        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        /**
         * Orders by ascending sortOrder against any SortOrderComparable, whatever its class. For
         * example, 3 against 7 gives -4, so the 3 sorts first, and equal values give 0. The
         * subtraction assumes sort orders are small enough that their difference fits in an int.
         */
        @Override
        public int compareTo(@NonNull SortOrderComparable o) {
            // Normally we should check if both objects are the same class.
            // But that makes it impossible to use in mixed lists.
            return sortOrder - o.getSortOrder();
        }
    }

    /**
     * A distinct subclass with no added state or behaviour. favoriteForUser builds one from the
     * user's linked person.
     */
    public static class FavoritePersonForUser extends Favorites.FavoritePerson {

        public FavoritePersonForUser(@NonNull Person person, int sortOrder) {
            super(person, sortOrder);
        }
    }

    /**
     * A team favorite. The Team-based constructor copies exactly the eight fields the entity
     * constructor takes, including the Club reference, which is shared rather than copied.
     */
    public static class FavoriteTeam extends FavoritesEntity.FavoriteTeamEntity implements SortOrderComparable {

        public FavoriteTeam(@NonNull Team team, int sortOrder) {
            super(
                    team.publicTeamId,
                    team.teamCode,
                    team.teamName,
                    team.sportId,
                    team.sportDescription,
                    team.localTeam,
                    team.gender,
                    team.club,
                    sortOrder
            );
        }

        public FavoriteTeam(
                @NonNull String publicTeamId,
                @NonNull String teamCode,
                @NonNull String teamName,
                @NonNull String sportId,
                @NonNull String sportDescription,
                @NonNull Boolean localTeam,
                @NonNull TeamEntity.Gender gender,
                @NonNull Club club,
                @NonNull Integer sortOrder) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club, sortOrder);
        }

        @Override
        public int getSortOrder() {
            return sortOrder;
        }

        @Override
        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        /**
         * Uses the same cross-type ascending ordering by sortOrder as FavoritePerson.compareTo.
         */
        @Override
        public int compareTo(@NonNull Favorites.SortOrderComparable o) {
            // Normally we should check if both objects are the same class.
            // But that makes it impossible to use in mixed lists.
            return sortOrder - o.getSortOrder();
        }
    }

    /**
     * A club favorite. The Club-based constructor copies clubLogo after the super call, because
     * the entity constructor takes only the id and name.
     */
    public static class FavoriteClub extends FavoritesEntity.FavoriteClubEntity implements SortOrderComparable {

        public FavoriteClub(@NonNull Club club, int sortOrder) {
            super(club.clubId, club.clubName, sortOrder);
            this.clubLogo = club.clubLogo;
        }

        /**
         * A field-by-field constructor that leaves clubLogo unset.
         */
        public FavoriteClub(@NonNull String clubId, @NonNull String clubName, @NonNull Integer sortOrder) {
            super(clubId, clubName, sortOrder);
        }

        @Override
        public int getSortOrder() {
            return sortOrder;
        }

        @Override
        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        @Override
        public int compareTo(@NonNull Favorites.SortOrderComparable o) {
            // Normally we should check if both objects are the same class.
            // But that makes it impossible to use in mixed lists.
            return sortOrder - o.getSortOrder();
        }
    }

    /**
     * A facility favorite. Both constructors set only the facility id, name and sortOrder.
     */
    public static class FavoriteFacility extends FavoritesEntity.FavoriteFacilityEntity implements SortOrderComparable {

        public FavoriteFacility(@NonNull Facility facility, int sortOrder) {
            super(facility.facilityId, facility.facilityName, sortOrder);
        }

        public FavoriteFacility(@NonNull String facilityId, @NonNull String facilityName, @NonNull Integer sortOrder) {
            super(facilityId, facilityName, sortOrder);
        }

        @Override
        public int getSortOrder() {
            return sortOrder;
        }

        @Override
        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        @Override
        public int compareTo(@NonNull Favorites.SortOrderComparable o) {
            // Normally we should check if both objects are the same class.
            // But that makes it impossible to use in mixed lists.
            return sortOrder - o.getSortOrder();
        }
    }

    /**
     * A club tournament favorite. The ClubTournament-based constructor copies the seven fields the
     * entity takes, and the organizing Club reference is shared.
     */
    public static class FavoriteClubTournament extends FavoritesEntity.FavoriteClubTournamentEntity implements SortOrderComparable {

        public FavoriteClubTournament(@NonNull ClubTournament clubTournament, int sortOrder) {
            super(
                    clubTournament.publicTournamentId,
                    clubTournament.timestamp,
                    clubTournament.endTimestamp,
                    clubTournament.name,
                    clubTournament.status,
                    clubTournament.kernelTeamsOnly,
                    clubTournament.organizingClub,
                    sortOrder
            );
        }

        public FavoriteClubTournament(
                @NonNull String publicTournamentId,
                @NonNull String timestamp,
                @NonNull String endTimestamp,
                @NonNull String name,
                @NonNull ClubTournamentEntity.Status status,
                @NonNull Boolean kernelTeamsOnly,
                @NonNull Club organizingClub,
                @NonNull Integer sortOrder) {
            super(publicTournamentId, timestamp, endTimestamp, name, status, kernelTeamsOnly, organizingClub, sortOrder);
        }

        @Override
        public int getSortOrder() {
            return sortOrder;
        }

        @Override
        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        @Override
        public int compareTo(@NonNull Favorites.SortOrderComparable o) {
            // Normally we should check if both objects are the same class.
            // But that makes it impossible to use in mixed lists.
            return sortOrder - o.getSortOrder();
        }
    }

    /**
     * The lists go to FavoritesEntity by reference, and add and remove mutate them in place.
     */
    public Favorites(
            @NonNull List<FavoritePerson> favoritePersonList,
            @NonNull List<FavoriteTeam> favoriteTeamList,
            @NonNull List<FavoriteClub> favoriteClubList,
            @NonNull List<FavoriteFacility> favoriteFacilityList,
            @NonNull List<FavoriteClubTournament> favoriteClubTournamentList
    ) {
        super(
                favoritePersonList,
                favoriteTeamList,
                favoriteClubList,
                favoriteFacilityList,
                favoriteClubTournamentList
        );
    }

    /**
     * Merge the person, club, facility, team and club tournament favorites
     * into one list for SortOrderComparable usage.
     * List is sorted on sort order.
     * @return List SortOrderComparable.
     */
    public List<SortOrderComparable> list() {

        // Categories are appended in the order person, club, facility, team, tournament.
        // Collections.sort is stable, so this order decides ties between items with equal
        // sortOrder.
        List<SortOrderComparable> list = new ArrayList<>();
        list.addAll(favoritePersonList);
        list.addAll(favoriteClubList);
        list.addAll(favoriteFacilityList);
        list.addAll(favoriteTeamList);
        list.addAll(favoriteClubTournamentList);
        Collections.sort(list);
        // A new list is built on every call, so reordering it leaves the stored lists alone.
        // Calling setSortOrder on its items, however, changes the shared favorite objects.
        return list;
    }

    /**
     * Get FavoritePersonForUser object from user
     * @return FavoritePersonForUser object, or null if the user has no linked person
     */
    public Favorites.SortOrderComparable favoriteForUser(User user) {
        // The result is not added to any stored list. Its sortOrder of 0 sorts ahead of the 1 that
        // add gives the first favorite.
        Favorites.SortOrderComparable favoritePersonForUser = null;
        Person linkedPerson = user.getLinkedPerson();
        if (linkedPerson != null) {
            favoritePersonForUser = new Favorites.FavoritePersonForUser(linkedPerson, 0);
        }
        return favoritePersonForUser;
    }

    /**
     * Filter on a type of a favorite.
     * List is sorted on sort order.
     */
    public List<SortOrderComparable> filter(FavoriteType favoriteType) {

        // A null type falls back to the full merged list. Otherwise the chosen category is copied
        // into a new list before sorting, so the stored list keeps its order.
        List<SortOrderComparable> list = null;
        if (favoriteType != null) {
            // Every FavoriteType constant has a case here, so list is non-null when it is sorted.
            // A constant added without a case would leave it null, and Collections.sort would then
            // throw NullPointerException.
            switch (favoriteType) {
                case PERSON: {
                    list = new ArrayList<>(favoritePersonList);
                    break;
                }
                case TEAM: {
                    list = new ArrayList<>(favoriteTeamList);
                    break;
                }
                case CLUB: {
                    list = new ArrayList<>(favoriteClubList);
                    break;
                }
                case FACILITY: {
                    list = new ArrayList<>(favoriteFacilityList);
                    break;
                }
                case CLUBTOURNAMENT: {
                    list = new ArrayList<>(favoriteClubTournamentList);
                    break;
                }
            }
            Collections.sort(list);
        }
        else {
            list = this.list();
        }
        return list;
    }

    /**
     * Add a favoritable to the favorites. The sort order is the highest sort order + 1 (added on bottom).
     * @param favoritable object to add to list
     */
    public void add(Favoritable favoritable) {

        // The next position is one past the last item of the merged list, which list() has sorted,
        // so it is the current maximum. With stored orders 1, 2 and 5 the new favorite gets 6, and
        // with no favorites it gets 1.
        List<SortOrderComparable> currentList = list();
        int sortOrder = currentList.isEmpty()
                ? 1
                : currentList.get(currentList.size() - 1).getSortOrder() + 1;
        // The type checks run in this order and the first match wins. A favoritable of none of the
        // five types adds nothing. There is no duplicate check, so adding an object already
        // present creates a second entry with a new position.
        if (favoritable instanceof Person) {
            FavoritePerson favoritePerson = new FavoritePerson((Person) favoritable, sortOrder);
            favoritePersonList.add(favoritePerson);
        }
        else if (favoritable instanceof Team) {
            FavoriteTeam favoriteTeam = new FavoriteTeam((Team) favoritable, sortOrder);
            favoriteTeamList.add(favoriteTeam);
        }
        else if (favoritable instanceof Club) {
            FavoriteClub favoriteClub = new FavoriteClub((Club) favoritable, sortOrder);
            favoriteClubList.add(favoriteClub);
        }
        else if (favoritable instanceof Facility) {
            FavoriteFacility favoriteFacility = new FavoriteFacility((Facility) favoritable, sortOrder);
            favoriteFacilityList.add(favoriteFacility);
        }
        else if (favoritable instanceof ClubTournament) {
            FavoriteClubTournament favoriteClubTournament = new FavoriteClubTournament((ClubTournament) favoritable, sortOrder);
            favoriteClubTournamentList.add(favoriteClubTournament);
        }
    }

    /**
     * Check if this list contains the favoritable object
     * @return Boolean
     */
    public boolean contains(Favoritable favoritable) {

        // Calls equals on each stored favorite, which uses whatever equals Person, Team, Club,
        // Facility or ClubTournament define for it. Whether a plain domain object matches its
        // favorite wrapper therefore depends on those methods. Lists are searched in a fixed
        // order, and the first match returns true.
        for (FavoritePerson favoritePerson : favoritePersonList) {
            if (favoritePerson.equals(favoritable)) {
                return true;
            }
        }
        for (FavoriteTeam favoriteTeam : favoriteTeamList) {
            if (favoriteTeam.equals(favoritable)) {
                return true;
            }
        }
        for (FavoriteClub favoriteClub : favoriteClubList) {
            if (favoriteClub.equals(favoritable)) {
                return true;
            }
        }
        for (FavoriteFacility favoriteFacility : favoriteFacilityList) {
            if (favoriteFacility.equals(favoritable)) {
                return true;
            }
        }
        for (FavoriteClubTournament favoriteClubTournament : favoriteClubTournamentList) {
            if (favoriteClubTournament.equals(favoritable)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Remove the object from the favorites list.
     */
    public void remove(Favoritable favoritable) {

        // Only the first matching entry is removed. Returning straight after the removal stops the
        // for-each loop from advancing over a list it has just modified, which would throw
        // ConcurrentModificationException. Remaining favorites keep their sortOrder values, so
        // removal can leave gaps, such as 1 and 3 after removing 2.
        for (FavoritePerson favoritePerson : favoritePersonList) {
            if (favoritePerson.equals(favoritable)) {
                favoritePersonList.remove(favoritePerson);
                return;
            }
        }
        for (FavoriteTeam favoriteTeam : favoriteTeamList) {
            if (favoriteTeam.equals(favoritable)) {
                favoriteTeamList.remove(favoriteTeam);
                return;
            }
        }
        for (FavoriteClub favoriteClub : favoriteClubList) {
            if (favoriteClub.equals(favoritable)) {
                favoriteClubList.remove(favoriteClub);
                return;
            }
        }
        for (FavoriteFacility favoriteFacility : favoriteFacilityList) {
            if (favoriteFacility.equals(favoritable)) {
                favoriteFacilityList.remove(favoriteFacility);
                return;
            }
        }
        for (FavoriteClubTournament favoriteClubTournament : favoriteClubTournamentList) {
            if (favoriteClubTournament.equals(favoritable)) {
                favoriteClubTournamentList.remove(favoriteClubTournament);
                return;
            }
        }
    }

    /**
     * The shared ordering contract for all five favorite kinds, which lets list() and filter hold
     * them in one List<SortOrderComparable> and sort it. The implementations here compare by
     * sortOrder alone, regardless of class.
     */
    public interface SortOrderComparable extends Comparable<SortOrderComparable> {
        public int getSortOrder();
        public void setSortOrder(int sortOrder);
    }
}
