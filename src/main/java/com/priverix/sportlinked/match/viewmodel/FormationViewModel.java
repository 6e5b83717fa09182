/*
 * Copies the formation name out of a MatchFormation once, at construction, and exposes it as a
 * serializable field with a getter.
 */
package com.priverix.sportlinked.match.viewmodel;

import com.priverix.sportlinked.match.logic.MatchFormation;

import java.io.Serializable;

public class FormationViewModel implements Serializable {
    public final String formationName;

    public FormationViewModel(MatchFormation formation) {
        formationName = formation.formationName;
    }

    public String getFormationName() {
        return formationName;
    }
}
