package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.datamodel.MatchFormOfficialsFormEntity;

import java.util.List;

/**
 * Official slots of a match team together with what the user may send or set.
 */
public class MatchFormOfficialsForm extends MatchFormOfficialsFormEntity {
    public static class Permissions extends PermissionsEntity {
        public Permissions(@NonNull Boolean sendMatchData, @NonNull Boolean sendAccreditationData, @NonNull Boolean
                sendAward, @NonNull Boolean finalizeAndSendData, @NonNull Boolean setSalaryDate, @NonNull Boolean
                                   setPaidDate, @NonNull Boolean history) {
            super(sendMatchData, sendAccreditationData, sendAward, finalizeAndSendData, setSalaryDate, setPaidDate,
                  history);
        }
    }

    /**
     * Each slot may be empty; see MatchFormOfficialSlot.EMPTY_SLOT.
     */
    public MatchFormOfficialsForm(@NonNull String publicMatchTeamId, @NonNull Permissions permissions, @NonNull
            List<MatchFormOfficialSlot> matchOfficialList) {
        super(publicMatchTeamId, permissions, matchOfficialList);
    }
}
