/*
 * Logic-layer form of the list of cancel reasons. Each reason is a code with its description, and
 * both are passed unchanged to the entity classes.
 */
package com.priverix.sportlinked.official.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.official.datamodel.OfficialCancelReasonsEntity;

import java.util.List;

public class OfficialCancelReasons extends OfficialCancelReasonsEntity {
    public OfficialCancelReasons(@NonNull List<CancelReason> cancelReasonList) {
        super(cancelReasonList);
    }

    public static class CancelReason extends CancelReasonEntity {
        public CancelReason(@NonNull String code, @NonNull String description) {
            super(code, description);
        }
    }
}
