/*
 * Describes one official slot on a match form, such as its position, whether it is required or
 * editable, and its function description. It can also produce a placeholder official for a slot
 * that has no one in it.
 */
package com.priverix.sportlinked.matchform.logic;

import android.content.Context;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.datamodel.MatchOfficialEntity;
import com.priverix.sportlinked.match.logic.MatchOfficial;
import com.priverix.sportlinked.matchform.datamodel.MatchFormOfficialSlotEntity;
import com.priverix.sportlinked.person.datamodel.PersonEntity;

public class MatchFormOfficialSlot extends MatchFormOfficialSlotEntity {

    /**
     * Used as the placeholder official's id, so code can tell an empty slot from a real person.
     */
    public static final String EMPTY_SLOT = "EMPTY";

    /**
     * Needs a Context only to resolve the localized empty name. The placeholder gets unknown
     * gender, normal privacy, the match-official role, an empty string argument and this slot's
     * own function description.
     */
    public MatchOfficial getEmptyOfficial(Context context){
        return new MatchOfficial(EMPTY_SLOT, context.getString(R.string.empty_name), PersonEntity.Gender.Unknown, PersonEntity.PrivacyLevel.NORMAL, PersonEntity.RelationType.KERNELMEMBER, MatchOfficialEntity.RoleId.MATCH_OFFICIAL, "", functionDescription );
    }

    public MatchFormOfficialSlot(@NonNull Integer position, @NonNull Boolean required, @NonNull
            Boolean awayResponsibility, @NonNull Boolean editable, @NonNull Boolean moreEnabled, @NonNull String functionDescription) {
        super(position, required, awayResponsibility, editable, moreEnabled, functionDescription);
    }
}
