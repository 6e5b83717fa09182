/*
 * Named formation with its list of positions. Each position carries a position id, a function id
 * and x, y coordinates, and both constructors pass their arguments straight to the entity
 * constructors.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchFormationEntity;

import java.util.List;

public class MatchFormation extends MatchFormationEntity {

	public MatchFormation(@NonNull String formationId, @NonNull String formationName, @NonNull List<FormationPosition> formationPositionList) {
		super(formationId, formationName, formationPositionList);
	}

	public static class FormationPosition extends FormationPositionEntity {
		public FormationPosition(@NonNull Integer positionId, @NonNull String functionId, @NonNull Integer x, @NonNull Integer y) {
			super(positionId, functionId, x, y);
		}
	}
}
