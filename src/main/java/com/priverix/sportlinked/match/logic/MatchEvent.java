/*
 * Extends the match event entity with checks over its type code, period, team and person fields,
 * which classify goals, substitutions, penalty shootouts and incomplete records. The type is
 * decoded from the stored code through MatchEventType.fromCode on every call, and
 * setMatchEventType writes a type back as its Sportlink code. Offset time is read either as a
 * plain integer or as minutes:seconds.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.datamodel.MatchEventEntity;
import com.priverix.sportlinked.team.logic.Team;

import java.util.ArrayList;
import java.util.List;

public class MatchEvent extends MatchEventEntity implements Cloneable {
	static public final String DUMMY_YELLOW = "AM-85";
	static public final String DUMMY_RED = "AM-86";
	static public final String DUMMY_UMV = "AM-87";
	static public final String DUMMY_SUMV = "AM-88";
	static public final String DUMMY_UMV4 = "AM-89";
	static public final String DUMMY_DISQUALIFICATION = "AM-D";
	static public final String DUMMY_FIGHTING = "AM-F";
	/**
	 * Not serialized. getMatchEventsCompact in MatchEvents sets it to how many grouped goal events
	 * this one stands for.
	 */
	transient public int count = 0;

	public MatchEvent(@NonNull String publicMatchId, @NonNull List<MatchEventDetail> matchEventDetailsList) {
		super(publicMatchId, matchEventDetailsList);
	}

	public MatchEventType getMatchEventType() {
		return MatchEventType.fromCode(typeOfEvent);
	}

	/**
	 * A penalty hit counts only outside the penalty shootout period, and a null period counts as
	 * not the shootout. Because && binds tighter than ||, that period test applies to the penalty
	 * clause alone.
	 */
	public boolean isGoal() {
		return getMatchEventType() == MatchEventType.GOAL ||
				getMatchEventType() == MatchEventType.OWN_GOAL ||
				getMatchEventType() == MatchEventType.PENALTY_HIT && (periodId == null || !periodId.equals(MatchPeriod.PENALTY_SHOOTOUT)) ||
				getMatchEventType() == MatchEventType.THREE_POINTS ||
				getMatchEventType() == MatchEventType.TWO_POINTS ||
				getMatchEventType() == MatchEventType.FREE_THROW;
	}

	/**
	 * The team's own goals, penalty hits (shootout ones included, unlike isGoal), free throws and
	 * two- or three-pointers count. An own goal counts when the event's team differs from the
	 * given team, which includes an event with no team at all.
	 */
	public boolean isGoalForTeam(Team team) {
		return this.publicTeamId != null && team.publicTeamId.equals(this.publicTeamId) && (getMatchEventType() == MatchEventType.GOAL ||
				getMatchEventType() == MatchEventType.PENALTY_HIT ||
				getMatchEventType() == MatchEventType.FREE_THROW ||
				getMatchEventType() == MatchEventType.TWO_POINTS ||
				getMatchEventType() == MatchEventType.THREE_POINTS) ||
				!team.publicTeamId.equals(this.publicTeamId) && getMatchEventType() == MatchEventType.OWN_GOAL;
	}

	/**
	 * An event is incomplete when its type code is unknown or its period is missing, or when
	 * neither a person nor a team is set. The last rule is waived for an end-of-match event.
	 */
	public boolean isIncomplete() {
		return getMatchEventType() == null || periodId == null ||
				(personId == null && publicTeamId == null && getMatchEventType() != MatchEventType.END_OF_MATCH);
	}

	public boolean isPenaltyShootout() {
		return periodId != null && periodId.equals(MatchPeriod.PENALTY_SHOOTOUT) &&
				(getMatchEventType() == MatchEventType.PENALTY_HIT || getMatchEventType() == MatchEventType.PENALTY_MISSED);
	}

	public boolean isSubstitute() {
		return getMatchEventType() == MatchEventType.SUBSTITUTE || getMatchEventType() == MatchEventType.CAPTAIN_SUBSTITUTE;
	}

	/**
	 * Returns -1 for any value that is not a plain integer, such as "12:30".
	 * Integer.parseInt(null) also throws NumberFormatException, so a null value gives -1 as well.
	 */
	public int offsetTimeAsInt() {
		try {
			return Integer.parseInt(offsetTime);
		}
		catch (NumberFormatException exception) {
			return -1;
		}
	}
	
	public void setMatchEventType(MatchEventType eventType) {
		typeOfEvent = eventType.getSportlinkCode();
	}

	/**
	 * For example, "12:30" gives 12*60+30 = 750. If only the seconds fail to parse, the minutes
	 * are kept, so "12:xx" gives 720. Null or any other shape gives 0.
	 */
	public int timeInSeconds() {
		int mins = 0;
		int secs = 0;
		if (offsetTime != null) {
			String[] splits = offsetTime.split(":");
			if (splits.length == 2) {
				try {
					mins = Integer.parseInt(splits[0]);
					secs = Integer.parseInt(splits[1]);
				}
				catch (NumberFormatException e) {
				}
			}
		}
		return mins * 60 + secs;
	}

	public MatchEvent(@NonNull String publicMatchId) {
		super(publicMatchId, new ArrayList<>());
	}

	@NonNull
	@Override
	public MatchEvent clone() {
		try {
			return (MatchEvent) super.clone();
		}
		catch (CloneNotSupportedException e) {
			return this;
		}
	}
}
