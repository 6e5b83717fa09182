/*
 * Holds the officials section of a match form: the public match id, a list of official slots and a
 * set of permissions. The permissions cover editing home, away and date details, downloading, fair
 * play, cancelling and editing match events.
 */
package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.datamodel.MatchFormOfficialsFormEntity;

import java.util.List;

public class MatchFormOfficialsForm extends MatchFormOfficialsFormEntity {
    public static class Permissions extends PermissionsEntity {
        /**
         * All seven flags are Booleans passed by position, so their order must match the
         * superclass call exactly. A swap would compile silently.
         */
        public Permissions(@NonNull Boolean officialEditHomeAllowed, @NonNull Boolean officialEditAwayAllowed, @NonNull Boolean
                officialEditDateAllowed, @NonNull Boolean downloadPWF, @NonNull Boolean fairplay, @NonNull Boolean
                                   cancelAllowed, @NonNull Boolean matchEventEditAllowed) {
            super(officialEditHomeAllowed, officialEditAwayAllowed, officialEditDateAllowed, downloadPWF, fairplay, cancelAllowed,
                  matchEventEditAllowed);
        }
    }

    public MatchFormOfficialsForm(@NonNull String publicMatchId, @NonNull Permissions permissions, @NonNull
            List<MatchFormOfficialSlot> matchFormOfficialSlotList) {
        super(publicMatchId, permissions, matchFormOfficialSlotList);
    }
}
