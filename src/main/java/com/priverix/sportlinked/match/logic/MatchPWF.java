/*
 * Logic-layer type that builds the entity from one pwf string and adds nothing else.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchPWFEntity;

public class MatchPWF extends MatchPWFEntity {
    public MatchPWF(@NonNull String pwf) {
        super(pwf);
    }
}
