/*
 * Adds nothing to its vote entity parent; the vote service sends it as the request body and
 * decodes the response into it.
 */
package com.priverix.sportlinked.match.manofthematch.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.manofthematch.datamodel.ManOfTheMatchVoteEntity;

public class ManOfTheMatchVote extends ManOfTheMatchVoteEntity {

    public ManOfTheMatchVote(@NonNull String publicMatchId, @NonNull String publicTeamId, @NonNull String votedForPersonId) {
        super(publicMatchId, publicTeamId, votedForPersonId);
    }
}
