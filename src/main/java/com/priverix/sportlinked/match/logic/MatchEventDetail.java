/*
 * Match event detail entity with an enum that separates event-by details from time-by details.
 */
package com.priverix.sportlinked.match.logic;

import com.priverix.sportlinked.match.datamodel.MatchEventDetailEntity;

public class MatchEventDetail extends MatchEventDetailEntity {
	public enum MatchEventDetailType {
		EVENT_BY,
		TIME_BY
	}
}
