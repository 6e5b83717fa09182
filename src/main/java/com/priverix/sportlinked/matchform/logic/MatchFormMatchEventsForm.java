/*
 * Models the match events part of a match form: the public match id, edit permissions for the
 * official and each team, and the event list. The nested MatchFormMatchEvents extends the shared
 * MatchEvents type, unlike the top-level class of the same name, which extends an entity. Imports
 * therefore decide which of the two is meant.
 */
package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.match.logic.MatchEvents;
import com.priverix.sportlinked.matchform.datamodel.MatchFormMatchEventsFormEntity;

import java.util.List;

public class MatchFormMatchEventsForm extends MatchFormMatchEventsFormEntity {
    public static class Permissions extends PermissionsEntity {
        /**
         * The three permission flags are same-typed and positional, in the order official, home
         * team, away team.
         */
        public Permissions(@NonNull Boolean matchEventEditOfficialAllowed, @NonNull Boolean matchEventEditHomeTeamAllowed, @NonNull Boolean matchEventEditAwayTeamAllowed) {
            super(matchEventEditOfficialAllowed, matchEventEditHomeTeamAllowed, matchEventEditAwayTeamAllowed);
        }
    }

    public static class InputForm extends InputFormEntity {
    }

    public static class MatchFormMatchEvents extends MatchEvents {
        public MatchFormMatchEvents(@NonNull List<MatchEvent> matchEventList) {
            super(matchEventList);
        }
    }

    public MatchFormMatchEventsForm(@NonNull String publicMatchId, @NonNull Permissions permissions,
                                    @NonNull MatchFormMatchEvents matchFormMatchEvents) {
        super(publicMatchId, permissions, matchFormMatchEvents);
    }

    /**
     * Extra time counts as used only when both extra-time scores are filled in; a score for one
     * side alone gives false.
     */
    public boolean isExtraTimeUsed() {
        return inputForm.homeScoreExtraTime != null && inputForm.awayScoreExtraTime != null;
    }
}
