/*
 * Records one official's assignment on a match form: the match, the official person, a numeric
 * position and a status.
 */
package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.datamodel.MatchFormOfficialEntity;

public class MatchFormOfficial extends MatchFormOfficialEntity {
    public MatchFormOfficial(@NonNull String publicMatchId, @NonNull String officialPersonId, @NonNull Integer position, @NonNull MatchFormOfficialEntity.Status status) {
        super(publicMatchId, officialPersonId, position, status);
    }
}
