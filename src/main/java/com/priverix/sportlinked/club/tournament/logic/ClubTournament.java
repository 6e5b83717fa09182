/*
 * Wraps the tournament entity with client behaviour: identity by public tournament id, a two-line
 * display text of organizing club and date or date range, and the favourite hooks. getObjectType
 * and getObjectId together key a favourite to this tournament's public id.
 */
package com.priverix.sportlinked.club.tournament.logic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.tournament.datamodel.ClubTournamentEntity;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.user.favorite.datamodel.FavoriteEntity;
import com.priverix.sportlinked.util.DateUtil;

public class ClubTournament extends ClubTournamentEntity implements Favoritable {

    public ClubTournament(@NonNull String publicTournamentId, @NonNull String timestamp, @NonNull String endTimestamp, @NonNull String name, @NonNull Status status, @NonNull Boolean kernelTeamsOnly, @NonNull Club organizingClub) {
        super(publicTournamentId, timestamp, endTimestamp, name, status, kernelTeamsOnly, organizingClub);
    }

    /**
     * Two ClubTournament objects are equal when their public tournament ids match, whatever their
     * other fields hold; any other kind of object is judged by the superclass equals.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof ClubTournament) {
            return publicTournamentId.equals(((ClubTournament)obj).publicTournamentId);
        } else {
            return super.equals(obj);
        }
    }

    /**
     * The club name goes on the first line. The second line shows one long-form date when start
     * and end fall on the same day, and otherwise a short-form start and end joined by " - ".
     */
    public String getDetailsString() {
        String date = organizingClub.clubName + "\n";

        if (DateUtil.isSameDay(timestamp, endTimestamp)) {
            return date + DateUtil.createClientTimestampString(timestamp, "EEEE d MMMM");
        } else {
            return date + DateUtil.createClientTimestampString(timestamp,"EEE d MMM") + " - " + DateUtil.createClientTimestampString(endTimestamp,"EEE d MMM");
        }
    }

    @Override
    @NonNull
    public FavoriteEntity.ObjectType getObjectType() {
        return FavoriteEntity.ObjectType.CLUBTOURNAMENT;
    }

    @Override
    @NonNull
    public String getObjectId() {
        return this.publicTournamentId;
    }
}
