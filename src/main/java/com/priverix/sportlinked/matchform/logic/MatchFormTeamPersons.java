/*
 * Answers queries about one team's match-form roster, the person list held by the entity
 * superclass, and never changes that list. Each getter walks the whole list and keeps the persons
 * whose flags match: on the form or not, base player, player, staff, gender or formation position.
 * It returns them in a new list, sorted by the persons' natural order, except the two
 * formation-position lists, which keep roster order. getPlayersAfterSubstitutions uses
 * getBasePlayers, getSubstitutes and getPlayers to replay substitution events over the starting
 * line-up, and the two getActive methods are its entry points.
 */
package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.matchform.datamodel.MatchFormTeamPersonsEntity;
import com.priverix.sportlinked.person.datamodel.PersonEntity;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatchFormTeamPersons extends MatchFormTeamPersonsEntity {

    public MatchFormTeamPersons(@NonNull List<MatchFormTeamPerson> matchFormTeamPersonList) {
        super(matchFormTeamPersonList);
    }


    /**
     * The sorted result is the starting line-up that substitution replay begins from.
     */
    public List<MatchFormTeamPerson> getBasePlayers() {
        List<MatchFormTeamPerson> list = new ArrayList<>();
        for (MatchFormTeamPerson matchFormTeamPerson : matchFormTeamPersonList) {
            if (matchFormTeamPerson.onMatchForm && matchFormTeamPerson.isBasePlayer() && matchFormTeamPerson.isPlayer())
                list.add(matchFormTeamPerson);
        }

        Collections.sort(list);
        return list;
    }

    /**
     * Complement of getBasePlayers among on-form players, so the two results together hold exactly
     * the persons returned by getPlayers.
     */
    public List<MatchFormTeamPerson> getSubstitutes() {
        List<MatchFormTeamPerson> list = new ArrayList<>();

        for (MatchFormTeamPerson matchFormTeamPerson : matchFormTeamPersonList) {
            if (matchFormTeamPerson.onMatchForm && !matchFormTeamPerson.isBasePlayer() && matchFormTeamPerson.isPlayer())
                list.add(matchFormTeamPerson);
        }

        Collections.sort(list);
        return list;
    }

    public List<MatchFormTeamPerson> getPlayers() {
        List<MatchFormTeamPerson> list = new ArrayList<>();

        for (MatchFormTeamPerson matchFormTeamPerson : matchFormTeamPersonList) {
            if (matchFormTeamPerson.onMatchForm && matchFormTeamPerson.isPlayer())
                list.add(matchFormTeamPerson);
        }

        Collections.sort(list);
        return list;
    }

    /**
     * Selection uses isStaff, not the negation of isPlayer.
     */
    public List<MatchFormTeamPerson> getStaff() {
        List<MatchFormTeamPerson> list = new ArrayList<>();

        for (MatchFormTeamPerson matchFormTeamPerson : matchFormTeamPersonList) {
            if (matchFormTeamPerson.onMatchForm && matchFormTeamPerson.isStaff())
                list.add(matchFormTeamPerson);
        }

        Collections.sort(list);
        return list;
    }

    /**
     * Gender is compared with ==, so a null argument matches only persons whose gender is null.
     */
    public List<MatchFormTeamPerson> getBasePlayers(PersonEntity.Gender gender) {
        List<MatchFormTeamPerson> list = new ArrayList<>();

        for (MatchFormTeamPerson matchFormTeamPerson : matchFormTeamPersonList) {
            if (matchFormTeamPerson.onMatchForm && matchFormTeamPerson.isBasePlayer() && matchFormTeamPerson.gender == gender && matchFormTeamPerson.isPlayer())
                list.add(matchFormTeamPerson);
        }

        Collections.sort(list);
        return list;
    }

    /**
     * Not sorted, so callers get roster order; together with getPlayersWithoutFormationPosition it
     * splits getPlayers by whether formationPosition is null.
     */
    public List<MatchFormTeamPerson> getPlayersWithFormationPosition() {
        List<MatchFormTeamPerson> list = new ArrayList<>();

        for (MatchFormTeamPerson matchFormTeamPerson : matchFormTeamPersonList) {
            if (matchFormTeamPerson.onMatchForm && matchFormTeamPerson.isPlayer() && matchFormTeamPerson.formationPosition != null)
                list.add(matchFormTeamPerson);
        }

        return list;
    }

    public List<MatchFormTeamPerson> getPlayersWithoutFormationPosition() {
        List<MatchFormTeamPerson> list = new ArrayList<>();

        for (MatchFormTeamPerson matchFormTeamPerson : matchFormTeamPersonList) {
            if (matchFormTeamPerson.onMatchForm && matchFormTeamPerson.isPlayer() && matchFormTeamPerson.formationPosition == null)
                list.add(matchFormTeamPerson);
        }

        return list;
    }

    /**
     * Lists candidates for adding to the form: only persons not yet on it, with isPlayer true for
     * players and false for everyone else.
     */
    public List<MatchFormTeamPerson> getQuickSearch(boolean isPlayer) {
        List<MatchFormTeamPerson> list = new ArrayList<>();
        for (MatchFormTeamPerson matchFormTeamPerson : matchFormTeamPersonList) {
            if (!matchFormTeamPerson.onMatchForm && matchFormTeamPerson.isPlayer() == isPlayer)
                list.add(matchFormTeamPerson);
        }

        Collections.sort(list);
        return list;
    }

    public List<MatchFormTeamPerson> getOnMatchForm() {
        List<MatchFormTeamPerson> list = new ArrayList<>();
        for (MatchFormTeamPerson matchFormTeamPerson : matchFormTeamPersonList) {
            if (matchFormTeamPerson.onMatchForm)
                list.add(matchFormTeamPerson);
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Objects.equals lets a null functionId match on-form persons whose function id is also null;
     * teamPersonFunction is dereferenced for every on-form person, so it must be non-null there.
     */
    public int count(String functionId) {
        int count = 0;
        for (MatchFormTeamPerson matchFormTeamPerson : matchFormTeamPersonList) {
            if (matchFormTeamPerson.onMatchForm && Objects.equals(matchFormTeamPerson.teamPersonFunction.functionId, functionId))
                count++;
        }

        return count;
    }

    public List<MatchFormTeamPerson> getActiveSubstitutes(List<MatchEvent> matchEventList) {
        // true selects the bench side of the replay result.
        return getPlayersAfterSubstitutions(matchEventList, true);
    }

    public List<MatchFormTeamPerson> getActiveBasePlayers(List<MatchEvent> matchEventList) {
        return getPlayersAfterSubstitutions(matchEventList, false);
    }

    // Applies the substitution events to the initial line-up and returns either the bench or the field players.
    public final List<MatchFormTeamPerson> getPlayersAfterSubstitutions(List<MatchEvent> events, boolean isSubstitutes) {
        // These are new lists, so the replay below changes only them and leaves the roster as it
        // is.
        List<MatchFormTeamPerson> basePlayers = getBasePlayers();
        List<MatchFormTeamPerson> allSubstitutes = getSubstitutes();

        // Events are applied in list order, so their order decides the outcome; events of any
        // other type are skipped.
        for (MatchEvent matchEvent : events) {
            if (matchEvent.getMatchEventType() == MatchEventType.SUBSTITUTE) {
                MatchFormTeamPerson substitutedOff = null;
                MatchFormTeamPerson substitutedOn = null;

                // getPlayers is rebuilt and sorted again for each substitution. Only on-form
                // players can match, personId must be non-null because equals is called on it, and
                // a later match of the same id replaces an earlier one.
                for (MatchFormTeamPerson player : getPlayers()) {
                    if (player.personId.equals(matchEvent.personId)) {
                        substitutedOff = player;
                    }

                    if (player.personId.equals(matchEvent.otherPersonId)) {
                        substitutedOn = player;
                    }
                }

                // Example: base [A, B], bench [C], and an event with personId A and otherPersonId
                // C give base [B, C] and bench [A]. Moved players are appended, not re-sorted;
                // remove drops one occurrence or does nothing, while add always appends.
                if (substitutedOff != null) {
                    basePlayers.remove(substitutedOff);
                    allSubstitutes.add(substitutedOff);
                }

                if (substitutedOn != null) {
                    basePlayers.add(substitutedOn);
                    allSubstitutes.remove(substitutedOn);
                }
            }
        }
        if (isSubstitutes) {
            return allSubstitutes;
        }
        return basePlayers;
    }
}
