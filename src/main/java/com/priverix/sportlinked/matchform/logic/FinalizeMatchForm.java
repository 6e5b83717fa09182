/*
 * Wraps the data sent to finalize a match form: the public match id and an InputForm holding a
 * status string and a temporary-cancel flag, both handed unchanged to the entity superclasses.
 */
package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.datamodel.FinalizeMatchFormEntity;

public class FinalizeMatchForm extends FinalizeMatchFormEntity {
    public static class InputForm extends InputFormEntity {
        public InputForm(@NonNull String status, @NonNull Boolean tempCancelled) {
            super(status, tempCancelled);
        }
    }

    public FinalizeMatchForm(@NonNull String publicMatchId, @NonNull InputForm inputForm) {
        super(publicMatchId, inputForm);
    }
}
