/*
 * Team domain object built on TeamEntity that can be stored as a favorite of type TEAM, keyed by
 * its public team id. Two teams are equal when their public ids match, and display text joins the
 * sport description with a gender label read from string resources through a Context.
 */
package com.priverix.sportlinked.team.logic;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.user.favorite.datamodel.FavoriteEntity;

public class Team extends TeamEntity implements Favoritable {

    public Team(@NonNull String publicTeamId, @NonNull String teamCode, @NonNull String teamName, @NonNull String sportId, @NonNull String sportDescription, @NonNull Boolean localTeam, @NonNull TeamEntity.Gender gender,  @NonNull Club club) {
        super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club);
    }

    /**
     * Unknown maps to the empty string resource, so getInfo treats it as no gender; any value
     * without its own case falls to gender_unknown.
     */
    public final String getGenderLabel(Context context) {
        switch (gender) {
            case Male: return context.getString(R.string.gender_male);
            case Female: return context.getString(R.string.gender_female);
            case Mixed: return context.getString(R.string.gender_mixed);
            case Unknown: return context.getString(R.string.empty);
            default: return context.getString(R.string.gender_unknown);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Team)
            return this.publicTeamId.equals(((Team)other).publicTeamId);

        return super.equals(other);
    }

    @Override
    public @NonNull FavoriteEntity.ObjectType getObjectType() {
        return FavoriteEntity.ObjectType.TEAM;
    }

    @Override
    public @NonNull String getObjectId() {
        return this.publicTeamId;
    }

    /**
     * Both non-empty gives sport, a dash and the label, e.g. Hockey with Female gives Hockey -
     * plus the female label; with Unknown gender the label is empty, so just Hockey; null when
     * neither exists.
     */
    public String getInfo(Context context) {

        if(!TextUtils.isEmpty(sportDescription) && !TextUtils.isEmpty(getGenderLabel(context))) {
            return sportDescription + " - " + getGenderLabel(context);
        }

        if(!TextUtils.isEmpty(sportDescription)) {
            return sportDescription;
        }

        if(!TextUtils.isEmpty(getGenderLabel(context))){
            return getGenderLabel(context);
        }

        return null;
    }
}
