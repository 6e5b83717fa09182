/*
 * Wraps a club's match results and offers filtering and listing by sport. Both methods key on the
 * home team's sportDescription.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubMatchResultsEntity;
import com.priverix.sportlinked.match.logic.MatchResult;
import com.priverix.sportlinked.match.logic.MatchResults;

import java.util.ArrayList;
import java.util.List;

public class ClubMatchResults extends ClubMatchResultsEntity {
    public ClubMatchResults(@NonNull final List<MatchResult> matchResultList, @NonNull final String clubId) {
        super(matchResultList, clubId);
    }

    @NonNull
    public MatchResults filterBySportDescription(final String sportDescription) {
        String currentSportDescription = sportDescription;

        if (currentSportDescription == null) {
            return this;
        }

        List<MatchResult> filteredMatchResultList = new ArrayList<>();
        for (MatchResult matchResult : matchResultList) {
            if (matchResult.homeTeam.sportDescription.equals(currentSportDescription)) {
                filteredMatchResultList.add(matchResult);
            }
        }

        return new MatchResults(filteredMatchResultList);
    }

    /**
     * Lists each distinct home team sport in the order it first appears. Example: Football,
     * Hockey, Football gives [Football, Hockey].
     */
    @NonNull
    public List<String> getSportDescriptions() {
        List<String> sportDescriptionList = new ArrayList<>();

        for (MatchResult matchResult : matchResultList) {
            if (!sportDescriptionList.contains(matchResult.homeTeam.sportDescription)) {
                sportDescriptionList.add(matchResult.homeTeam.sportDescription);
            }
        }

        return sportDescriptionList;
    }
}
