/*
 * Models an official's preventions, with teams and clubs kept in separate lists. A common
 * interface lets both kinds be named, sorted and checked for deletion together. Each kind reads
 * its delete flag from its own nested permissions type and routes both compareTo overloads to the
 * shared helpers in OfficialPreventionDefaults. NewPrevention carries only the object id and type
 * of a prevention to be created.
 */
package com.priverix.sportlinked.official.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.official.datamodel.OfficialPreventionsEntity;
import com.priverix.sportlinked.team.datamodel.TeamEntity;

import java.io.Serializable;
import java.util.List;

import unnamed.OfficialPreventionDefaults;

public class OfficialPreventions extends OfficialPreventionsEntity {
    public OfficialPreventions(@NonNull List<TeamPrevention> teamPreventionList, @NonNull List<ClubPrevention> clubPreventionList) {
        super(teamPreventionList, clubPreventionList);
    }

    /**
     * Extends the raw Comparable, so sorting passes any Object to compareTo. Implementers send
     * both overloads to the shared helpers.
     */
    public interface OfficialPrevention extends Serializable, Comparable {
        boolean isDeleteAllowed();

        String getName();

        @Override int compareTo(Object x);
        int compareTo(OfficialPrevention prevention);
    }

    /**
     * Each kind maps to a string resource id for its label: teams to favorite_teams, clubs to
     * favorite_clubs.
     */
    public enum OfficialPreventionType {
        TEAM(R.string.favorite_teams),
        CLUB(R.string.favorite_clubs);

        private final int textId;

        OfficialPreventionType(int textId) {
            this.textId = textId;
        }

        public int getTextId() {
            return textId;
        }
    }

    public static class ClubPrevention extends ClubPreventionEntity implements OfficialPrevention {
        public ClubPrevention(@NonNull String clubId, @NonNull String clubName, @NonNull Boolean homeOnly, @NonNull Permissions permissions) {
            super(clubId, clubName, homeOnly, permissions);
        }

        @Override
        public int compareTo(Object x) {
            // How a non-prevention argument is ordered is decided entirely in the shared helper.
            return OfficialPreventionDefaults.compareToObject(this, x);
        }

        @Override
        public int compareTo(OfficialPrevention prevention) {
            return OfficialPreventionDefaults.compareToPrevention(this, prevention);
        }

        @Override
        public boolean isDeleteAllowed() {
            // Relies on permissions being set, which the constructor requires.
            return this.permissions.isDeleteAllowed;
        }

        @Override
        public String getName() {
            // Clubs are named by club name, which is what name-based display and sorting see.
            return this.clubName;
        }

        public static class Permissions extends PermissionsEntity {
            public Permissions(@NonNull Boolean isDeleteAllowed) {
                super(isDeleteAllowed);
            }
        }
    }

    /**
     * Same contract as ClubPrevention, but named by team name and carrying team, sport, gender and
     * club details.
     */
    public static class TeamPrevention extends TeamPreventionEntity implements OfficialPrevention {
        public TeamPrevention(@NonNull String publicTeamId, @NonNull String teamCode, @NonNull String teamName, @NonNull String sportId, @NonNull String sportDescription, @NonNull Boolean localTeam, @NonNull TeamEntity.Gender gender, @NonNull Club club, @NonNull Permissions permissions) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club, permissions);
        }

        @Override
        public int compareTo(Object x) {
            return OfficialPreventionDefaults.compareToObject(this, x);
        }

        @Override
        public int compareTo(OfficialPrevention prevention) {
            return OfficialPreventionDefaults.compareToPrevention(this, prevention);
        }

        @Override
        public boolean isDeleteAllowed() {
            return this.permissions.isDeleteAllowed;
        }

        @Override
        public String getName() {
            return this.teamName;
        }

        public static class Permissions extends PermissionsEntity {
            public Permissions(@NonNull Boolean isDeleteAllowed) {
                super(isDeleteAllowed);
            }
        }
    }

    /**
     * Identifies a prevention to add only by object id and object type, with no name or
     * permissions.
     */
    public static class NewPrevention extends NewPreventionEntity {
        public NewPrevention(@NonNull String objectId, @NonNull ObjectType objectType) {
            super(objectId, objectType);
        }
    }
}
