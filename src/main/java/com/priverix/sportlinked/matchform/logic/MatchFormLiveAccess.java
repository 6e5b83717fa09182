/*
 * Carries the data for live access to a match: its public match id plus a push id and a push type.
 */
package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.datamodel.MatchFormLiveAccessEntity;

public class MatchFormLiveAccess extends MatchFormLiveAccessEntity {
    public MatchFormLiveAccess(@NonNull String publicMatchId, @NonNull String pushId, @NonNull String
            pushType) {
        super(publicMatchId, pushId, pushType);
    }
}
