package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.match.logic.MatchEvents;
import com.priverix.sportlinked.matchform.datamodel.MatchFormMatchEventsFormEntity;

import java.util.List;

public class MatchFormMatchEventsForm extends MatchFormMatchEventsFormEntity {
    public static class Permissions extends PermissionsEntity {
        public Permissions(@NonNull Boolean sendEvent, @NonNull Boolean sendPlayerChange, @NonNull Boolean sendFinalResult) {
            super(sendEvent, sendPlayerChange, sendFinalResult);
        }
    }

    public static class InputForm extends InputFormEntity {
    }

    /**
     * Same simple name as the top-level MatchFormMatchEvents; imports decide which one is meant.
     */
    public static class MatchFormMatchEvents extends MatchEvents {
        public MatchFormMatchEvents(@NonNull List<MatchEvent> matchEventList) {
            super(matchEventList);
        }
    }

    public MatchFormMatchEventsForm(@NonNull String publicMatchTeamId, @NonNull Permissions permissions,
                                    @NonNull MatchFormMatchEvents matchEvents) {
        super(publicMatchTeamId, permissions, matchEvents);
    }

    /**
     * Extra time counts as used only when both home and away extra time scores are set.
     */
    public boolean isExtraTimeUsed() {
        return inputForm.homeScoreExtraTime != null && inputForm.awayScoreExtraTime != null;
    }
}
