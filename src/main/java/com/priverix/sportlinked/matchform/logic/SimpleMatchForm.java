/*
 * Logic-layer match-form summary built from match id, details, input state, permissions and
 * official slots, each passed to the entity superclass. Besides forwarding constructors for its
 * nested types, it provides statusIndex, which maps the form's current discipline status to its
 * position in the details' status list.
 */
package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.datamodel.SimpleMatchFormEntity;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.team.logic.Team;

import java.util.List;

public class SimpleMatchForm extends SimpleMatchFormEntity {

    public SimpleMatchForm(
            @NonNull String publicMatchId,
            @NonNull Details details,
            @NonNull InputForm inputForm,
            @NonNull Permissions permissions,
            @NonNull List<MatchFormOfficialSlot> matchFormOfficialSlotList
    ) {
        super(
                publicMatchId,
                details,
                inputForm,
                permissions,
                matchFormOfficialSlotList
        );
    }

    /**
     * Holds both teams, the pool and the ordered discipline statuses that statusIndex searches.
     */
    public static class Details extends DetailsEntity {

        public Details(
                @NonNull Boolean allowsPenaltyTakers,
                @NonNull Team homeTeam,
                @NonNull Team awayTeam,
                @NonNull Pool pool,
                @NonNull List<DisciplineStatus> disciplineStatusList
        ) {
            super(
                    allowsPenaltyTakers,
                    homeTeam,
                    awayTeam,
                    pool,
                    disciplineStatusList
            );
        }

        /**
         * One entry of that list; its code is the value statusIndex compares with the form's
         * disciplineStatus.
         */
        public static class DisciplineStatus extends DisciplineStatusEntity {

            public DisciplineStatus(
                    @NonNull String code,
                    @NonNull String description,
                    @NonNull Boolean matchStarted
            ) {
                super(
                        code,
                        description,
                        matchStarted
                );
            }
        }
    }

    /**
     * Declares nothing of its own; statusIndex reads the status and disciplineStatus fields it
     * inherits from InputFormEntity.
     */
    public static class InputForm extends InputFormEntity {
    }

    /**
     * Officials-edit, finalize and per-team highlight flags, forwarded to PermissionsEntity in
     * this order.
     */
    public static class Permissions extends PermissionsEntity {

        public Permissions(
                @NonNull Boolean officialEditAllowed,
                @NonNull Boolean finalizeAllowed,
                @NonNull Boolean homeTeamHighlight,
                @NonNull Boolean awayTeamHighlight
        ) {
            super(
                    officialEditAllowed,
                    finalizeAllowed,
                    homeTeamHighlight,
                    awayTeamHighlight
            );
        }
    }

    // 0 for a final form or an unknown status, otherwise the 1-based position of the discipline status
    public int statusIndex() {
        int index;
        // A FINAL status wins over any discipline status; putting the constant first also makes a
        // null status compare false.
        if ("FINAL".equals(inputForm.status)) {
            index = 0;
        }
        else {
            index = 1;
            // Example: codes [X, Y, Z] with disciplineStatus Y return 2 from inside the loop,
            // while a null or unmatched disciplineStatus compares false every time.
            for (Details.DisciplineStatus disciplineStatus : details.disciplineStatusList) {
                if( disciplineStatus.code.equals(inputForm.disciplineStatus) )
                    return index;
                ++index;
            }
            // Reached only when no code matched, at which point the counter stands at list size
            // plus one, so it is reset to report the unknown case as 0.
            index = 0;
        }
        return index;
    }
}
