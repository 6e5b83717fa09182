/*
 * Logic-layer class for a team-persons form. Its constructor, and those of the nested InputForm
 * and Permissions, pass their arguments in the same order to the matching entity constructors and
 * add no checks or derived values.
 */
package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.datamodel.MatchFormTeamPersonsFormEntity;

public class MatchFormTeamPersonsForm extends MatchFormTeamPersonsFormEntity {

    public MatchFormTeamPersonsForm(
            @NonNull String publicMatchId,
            @NonNull Boolean isHome,
            @NonNull Permissions permissions,
            @NonNull MatchFormTeamPersons matchFormTeamPersons
    ) {
        super(
                publicMatchId,
                isHome,
                permissions,
                matchFormTeamPersons
        );
    }

    /**
     * Lock, approval and override-warnings flags for this form.
     */
    public static class InputForm extends InputFormEntity {

        public InputForm(
                @NonNull Boolean teamLocked,
                @NonNull Boolean captainApproved,
                @NonNull Boolean overrideWarnings
        ) {
            super(
                    teamLocked,
                    captainApproved,
                    overrideWarnings
            );
        }
    }

    /**
     * Team view, edit, approve and highlight flags, passed to PermissionsEntity in declaration
     * order.
     */
    public static class Permissions extends PermissionsEntity {

        public Permissions(
                @NonNull Boolean teamViewAllowed,
                @NonNull Boolean teamEditAllowed,
                @NonNull Boolean teamApproveAllowed,
                @NonNull Boolean teamHighlight
        ) {
            super(
                    teamViewAllowed,
                    teamEditAllowed,
                    teamApproveAllowed,
                    teamHighlight
            );
        }
    }
}
