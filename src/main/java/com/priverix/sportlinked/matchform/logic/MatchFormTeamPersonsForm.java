package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.datamodel.MatchFormTeamPersonsFormEntity;

/**
 * Team persons form for one side, home or away, with the permissions that apply to it.
 */
public class MatchFormTeamPersonsForm extends MatchFormTeamPersonsFormEntity {

    public MatchFormTeamPersonsForm(
            @NonNull String kind,
            @NonNull Boolean isHome,
            @NonNull Permissions permissions,
            @NonNull MatchFormTeamPersons matchFormTeamPersons
    ) {
        super(
                kind,
                isHome,
                permissions,
                matchFormTeamPersons
        );
    }

    /**
     * Visibility and edit flags for this form; isSecretary marks access as the match secretary.
     */
    public static class InputForm extends InputFormEntity {

        public InputForm(
                @NonNull Boolean isVisible,
                @NonNull Boolean isEditable,
                @NonNull Boolean isSecretary
        ) {
            super(
                    isVisible,
                    isEditable,
                    isSecretary
            );
        }
    }

    /**
     * Each flag allows one kind of change: editing, adding a person, removing one, or changing a
     * status.
     */
    public static class Permissions extends PermissionsEntity {

        public Permissions(
                @NonNull Boolean canEdit,
                @NonNull Boolean canAddPerson,
                @NonNull Boolean canRemovePerson,
                @NonNull Boolean canChangeStatus
        ) {
            super(
                    canEdit,
                    canAddPerson,
                    canRemovePerson,
                    canChangeStatus
            );
        }
    }
}
