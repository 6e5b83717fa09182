/*
 * Team member whose natural order drives roster sorting. Equality adds a team function check to
 * the inherited comparison, and compareTo runs a chain of tie-breakers, some only under a Config
 * flag: role, base-player status, function id, shirt number, staff function id, then last name.
 */
package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.datamodel.TeamPersonEntity;
import com.priverix.sportlinked.team.datamodel.TeamPersonFunctionEntity;

import java.util.Objects;

public class TeamPerson extends TeamPersonEntity implements Comparable<TeamPerson> {
    public TeamPerson(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull TeamPersonFunction teamPersonFunction) {
        super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction);
    }

    /**
     * Persons with different functions are never equal; with the same function, or a
     * non-TeamPerson argument, the inherited equality decides.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof TeamPerson) {
            if (!((TeamPerson) other).teamPersonFunction.equals(teamPersonFunction)) {
                return false;
            }
        }
        return super.equals(other);
    }

    /**
     * Objects.equals makes this null-safe, so a missing functionId just gives false.
     */
    public boolean isKeeper() {
        return Objects.equals(teamPersonFunction.functionId, "KEEPER");
    }

    public boolean isStaff() {
        return teamPersonFunction.roleId != TeamPersonFunctionEntity.RoleId.PLAYER_DEFAULT;
    }

    public boolean isPlayer() {
        return teamPersonFunction.roleId == TeamPersonFunctionEntity.RoleId.PLAYER_DEFAULT;
    }

    @Override
    public int compareTo(TeamPerson other) {
        // Role ids compare by enum declaration order, so an earlier-declared role sorts first
        // whatever the later criteria say.
        int roleComparison = this.teamPersonFunction.roleId.compareTo(other.teamPersonFunction.roleId);
        if (roleComparison != 0) {
            return roleComparison;
        }

        // Skipped when Config.isNBB() is true. isBasePlayer returns false in this class, so this
        // step decides only when a subclass overrides it; an exception thrown there is swallowed.
        if (!Config.isNBB()) {
            try {
                if (this.isBasePlayer() && !other.isBasePlayer()) {
                    return -1;
                }
                if (!this.isBasePlayer() && other.isBasePlayer()) {
                    return 1;
                }
            } catch (Exception e) {
                // ignored, fall through to the remaining criteria
            }
        }

        // Under Config.isKNKV(), persons without a function id go after those with one, and two
        // present ids compare as strings.
        if (Config.isKNKV()) {
            if ((this.teamPersonFunction.functionId == null) && (other.teamPersonFunction.functionId != null)) {
                return Integer.MAX_VALUE;
            }
            if ((other.teamPersonFunction.functionId == null) && (this.teamPersonFunction.functionId != null)) {
                return Integer.MIN_VALUE;
            }
            if (this.teamPersonFunction.functionId != null) {
                int compareFunctions = this.teamPersonFunction.functionId.compareTo(other.teamPersonFunction.functionId);
                if (compareFunctions != 0)
                    return compareFunctions;
            }
        }

        // A non-negative shirt number beats a missing or negative one; two valid numbers sort
        // ascending, e.g. 7 against 12 gives -5.
        if ((shirtNumber != null) && (shirtNumber >= 0)) {
            if ((other.shirtNumber == null) || (other.shirtNumber < 0)) {
                return Integer.MIN_VALUE;
            }
            return shirtNumber - other.shirtNumber;
        }

        // Under Config.isKNZB(), two staff members are ordered by function id with missing ids
        // last, tying when both lack one.
        if (Config.isKNZB()) {
            if ((this.teamPersonFunction.roleId != TeamPersonFunctionEntity.RoleId.PLAYER_DEFAULT) &&
                    (other.teamPersonFunction.roleId != TeamPersonFunctionEntity.RoleId.PLAYER_DEFAULT)) {
                if ((this.teamPersonFunction.functionId == null) && (other.teamPersonFunction.functionId == null)) {
                    return 0;
                }
                if ((this.teamPersonFunction.functionId == null)) {
                    return Integer.MAX_VALUE;
                }
                if ((other.teamPersonFunction.functionId == null)) {
                    return Integer.MIN_VALUE;
                }
                return teamPersonFunction.functionId.compareTo(other.teamPersonFunction.functionId);
            }
        }

        // Reached only when this person has no usable shirt number; the other person sorts first
        // whenever theirs is non-null and non-negative.
        if ((other.shirtNumber != null) && (other.shirtNumber >= 0)) {
            return Integer.MAX_VALUE;
        }

        // Equal last names tie; otherwise the literal Afgeschermd sorts after every other name,
        // and the rest follow String order.
        int nameComparison = getLastName(false).compareTo(other.getLastName(false));
        if (nameComparison == 0)
            return 0;

        if ("Afgeschermd".equals(getLastName(false)))
            return Integer.MAX_VALUE;

        if ("Afgeschermd".equals(other.getLastName(false)))
            return Integer.MIN_VALUE;

        return nameComparison;
    }

    /**
     * Always false here, which leaves the base-player step in compareTo without effect for plain
     * TeamPerson objects.
     */
    public boolean isBasePlayer(){
        return false;
    }
}
