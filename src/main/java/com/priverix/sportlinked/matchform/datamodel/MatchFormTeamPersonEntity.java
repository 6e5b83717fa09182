/*
 * Extends the team manager's team person with match-form facts about that person: pass,
 * identification, whether they played, and an optional presence state. The constructor passes its
 * first ten arguments straight to the TeamManagerTeamPerson constructor and stores the last three
 * itself. MatchPresenceState is not a parameter, so it stays null until it is set or read from
 * JSON.
 */
package com.priverix.sportlinked.matchform.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.match.logic.MatchPresenceState;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.priverix.sportlinked.teammanager.logic.TeamManagerTeamPerson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class MatchFormTeamPersonEntity extends TeamManagerTeamPerson implements Serializable {

    /**
     * Unlike the other flags, this field is an Integer, not a Boolean. The JSON must carry a
     * number under HasPlayersPass, and Gson rejects a true or false value there.
     */
    @SerializedName("HasPlayersPass")
    public @NonNull Integer hasPlayersPass;
    @SerializedName("HasIdentification")
    public @NonNull Boolean hasIdentification;
    @SerializedName("HasPlayed")
    public @NonNull Boolean hasPlayed;
    @SerializedName("MatchPresenceState")
    public @Nullable MatchPresenceState matchPresenceState;

    public MatchFormTeamPersonEntity(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull TeamPersonFunction teamPersonFunction, @NonNull Boolean basePlayer, @NonNull Boolean isReserve, @NonNull String dateOfBirth, @NonNull Boolean onMatchForm, @NonNull Integer hasPlayersPass, @NonNull Boolean hasIdentification, @NonNull Boolean hasPlayed) {
        super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction, basePlayer, isReserve, dateOfBirth, onMatchForm);
        this.hasPlayersPass = hasPlayersPass;
        this.hasIdentification = hasIdentification;
        this.hasPlayed = hasPlayed;
    }
}
