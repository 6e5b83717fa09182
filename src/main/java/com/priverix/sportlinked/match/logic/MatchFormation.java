package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchFormationEntity;

import java.util.List;

/**
 * A named formation and its list of positions.
 */
public class MatchFormation extends MatchFormationEntity {

	public MatchFormation(@NonNull String reference, @NonNull String label, @NonNull List<FormationPosition> positions) {
		super(reference, label, positions);
	}

	/**
	 * A position holds the index, label, row and column of an action, passed straight to the
	 * entity.
	 */
	public static class FormationPosition extends FormationPositionEntity {
		public FormationPosition(@NonNull Integer actionIndex, @NonNull String actionLabel, @NonNull Integer actionRow, @NonNull Integer actionColumn) {
			super(actionIndex, actionLabel, actionRow, actionColumn);
		}
	}
}
