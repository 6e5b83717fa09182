/*
 * Bundles a live update of a match form: the public match id, the home and away team persons, the
 * match events and a details object. The nested events and details types only adapt the shared
 * MatchEvents type and the entity's details to this update. findPeriod looks up a period in this
 * object's own inherited period list, not in MatchFormInfo's.
 */
package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.match.logic.MatchEvents;
import com.priverix.sportlinked.match.logic.MatchPeriod;
import com.priverix.sportlinked.matchform.datamodel.MatchFormLiveUpdateEntity;

import java.util.List;

public class MatchFormLiveUpdate extends MatchFormLiveUpdateEntity {
    public static class MatchFormMatchEvents extends MatchEvents {
        public MatchFormMatchEvents(@NonNull List<MatchEvent> matchEventList) {
            super(matchEventList);
        }
    }

    public static class Details extends DetailsEntity {
    }

    public MatchFormLiveUpdate(@NonNull String publicMatchId, @NonNull MatchFormTeamPersons homeTeamPersons,
                               @NonNull MatchFormTeamPersons awayTeamPersons, @NonNull MatchFormMatchEvents matchFormMatchEvents,
                               @NonNull Details details) {
        super(publicMatchId, homeTeamPersons, awayTeamPersons, matchFormMatchEvents, details);
    }

    /**
     * Returns null for a null id, otherwise the first period whose id equals it, or null when none
     * does. Its logic mirrors MatchFormInfo.findPeriod.
     */
    public MatchPeriod findPeriod(Integer periodId) {
        if (periodId == null)
            return null;
        for (MatchPeriod p : matchPeriodList)
            if (p.periodId.equals(periodId))
                return p;
        return null;
    }
}
