/*
 * Queries and scores a match's event list. Most queries go through filterMatchEvents, which
 * narrows the list by period, team, person, role, charge code and event type. The count methods
 * then sort the team's events into regular, extra or penalty time, using the period that the
 * MatchFormScoreInfo callback returns. Scores build on each other: the extra-time score adds to
 * the regular score, and the live score falls back from extra time to regular.
 * getMatchEventsCompact and group prepare the list for display, and hasFaultScore applies foul
 * limits that depend on which federation Config selects.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.datamodel.MatchEventsEntity;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPerson;
import com.priverix.sportlinked.team.datamodel.TeamPersonFunctionEntity.RoleId;
import com.priverix.sportlinked.team.logic.Team;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.priverix.sportlinked.constants.MatchEventType.FREE_THROW;
import static com.priverix.sportlinked.constants.MatchEventType.GOAL;
import static com.priverix.sportlinked.constants.MatchEventType.OWN_GOAL;
import static com.priverix.sportlinked.constants.MatchEventType.PENALTY_HIT;
import static com.priverix.sportlinked.constants.MatchEventType.THREE_POINTS;
import static com.priverix.sportlinked.constants.MatchEventType.TWO_POINTS;

public class MatchEvents extends MatchEventsEntity {

	/**
	 * Callback that supplies the match form's period lookup, whether extra and penalty time are
	 * played, and the team for a side flag.
	 */
	public interface MatchFormScoreInfo {

		MatchPeriod findPeriod(Integer periodId);

		boolean hasExtraTime();

		boolean hasPenaltyTime();

		Team getTeam(boolean home);
	}

	public MatchEvents(@NonNull List<MatchEvent> matchEventList) {
		super(matchEventList);
	}

	/**
	 * Counts the team's events of this type whose period is extra time but not penalty time;
	 * events without a period are skipped. findPeriod must return a period for every id found on
	 * an event, because its result is dereferenced.
	 */
	public final int countExtraTimeEvents(MatchEventType goalTypeCode, Team team, MatchFormScoreInfo matchFormScoreInfo) {
		int result = 0;
		for (final MatchEvent matchEvent : filterMatchEventsWithTeam(team.publicTeamId, goalTypeCode)) {
			if (matchEvent.periodId == null) {
				continue;
			}
			MatchPeriod period = matchFormScoreInfo.findPeriod(matchEvent.periodId);
			if (period.isExtraTime && !period.isPenaltyTime) {
				result++;
			}
		}
		return result;
	}

	/**
	 * Same walk as countExtraTimeEvents, but it keeps events in any period flagged as penalty
	 * time.
	 */
	public final int countPenaltyTimeEvents(MatchEventType type, Team team, MatchFormScoreInfo matchFormScoreInfo) {
		int result = 0;
		for (final MatchEvent matchEvent : filterMatchEventsWithTeam(team.publicTeamId, type)) {
			if (matchEvent.periodId == null) {
				continue;
			}
			MatchPeriod period = matchFormScoreInfo.findPeriod(matchEvent.periodId);
			if (period.isPenaltyTime) {
				result++;
			}
		}
		return result;
	}

	/**
	 * Keeps only events whose period is neither extra time nor penalty time.
	 */
	public final int countRegularTimeEvents(MatchEventType goalTypeCode, Team team, MatchFormScoreInfo matchFormScoreInfo) {
		int result = 0;
		for (final MatchEvent matchEvent : filterMatchEventsWithTeam(team.publicTeamId, goalTypeCode)) {
			if (matchEvent.periodId == null) {
				continue;
			}
			MatchPeriod period = matchFormScoreInfo.findPeriod(matchEvent.periodId);
			if (!period.isExtraTime && !period.isPenaltyTime) {
				result++;
			}
		}
		return result;
	}

	@Nullable
	public Integer computeScore(MatchFormScoreInfo matchFormScoreInfo, boolean isRegularScore) {
		return countRegularTimeEvents(PENALTY_HIT, matchFormScoreInfo.getTeam(isRegularScore), matchFormScoreInfo) +
				countRegularTimeEvents(GOAL, matchFormScoreInfo.getTeam(isRegularScore), matchFormScoreInfo) +
				countRegularTimeEvents(OWN_GOAL, matchFormScoreInfo.getTeam(!isRegularScore), matchFormScoreInfo) +
				countRegularTimeEvents(FREE_THROW, matchFormScoreInfo.getTeam(isRegularScore), matchFormScoreInfo) +
				countRegularTimeEvents(TWO_POINTS, matchFormScoreInfo.getTeam(isRegularScore), matchFormScoreInfo) * 2 +
				countRegularTimeEvents(THREE_POINTS, matchFormScoreInfo.getTeam(isRegularScore), matchFormScoreInfo) * 3;

	}

	@Nullable
	public Integer computeScoreExtraTime(MatchFormScoreInfo matchFormScoreInfo, boolean homeOrAway) {
		if (matchFormScoreInfo.hasExtraTime() && hasExtraTimeEvents(matchFormScoreInfo)) {
			return computeScore(matchFormScoreInfo, homeOrAway) +
					countExtraTimeEvents(PENALTY_HIT, matchFormScoreInfo.getTeam(homeOrAway), matchFormScoreInfo) +
					countExtraTimeEvents(GOAL, matchFormScoreInfo.getTeam(homeOrAway), matchFormScoreInfo) +
					countExtraTimeEvents(OWN_GOAL, matchFormScoreInfo.getTeam(!homeOrAway), matchFormScoreInfo) +
					countExtraTimeEvents(FREE_THROW, matchFormScoreInfo.getTeam(homeOrAway), matchFormScoreInfo) +
					countExtraTimeEvents(TWO_POINTS, matchFormScoreInfo.getTeam(homeOrAway), matchFormScoreInfo) * 2 +
					countExtraTimeEvents(THREE_POINTS, matchFormScoreInfo.getTeam(homeOrAway), matchFormScoreInfo) * 3;
		}
		return null;
	}

	@Nullable
	public Integer computeScoreLive(MatchFormScoreInfo matchFormScoreInfo, boolean homeOrAway) {
		Integer result = computeScoreExtraTime(matchFormScoreInfo, homeOrAway);
		if (result != null) {
			return result;
		}
		return computeScore(matchFormScoreInfo, homeOrAway);
	}

	@Nullable
	public Integer computeScorePenalty(MatchFormScoreInfo matchFormScoreInfo, boolean homeOrAway) {
		if (matchFormScoreInfo.hasPenaltyTime() && hasPenaltyTimeEvents(matchFormScoreInfo)) {
			return countPenaltyTimeEvents(PENALTY_HIT, matchFormScoreInfo.getTeam(homeOrAway), matchFormScoreInfo);
		}
		return null;
	}

	/**
	 * Counts the team's events of one type across all periods, including events with no period.
	 */
	public int countMatchEvents(MatchEventType matchEventType, Team team) {
		return filterMatchEventsWithTeam(team.publicTeamId, matchEventType).size();
	}

	/**
	 * Returns the events that match every non-null criterion, in list order. An empty typeArray
	 * keeps every type.
	 */
	public final List<MatchEvent> filterMatchEvents(
			@Nullable Integer periodId,
			boolean excludeTime,
			@Nullable String publicTeamId,
			@Nullable String publicPersonId,
			@Nullable String chargeCodeId,
			@Nullable RoleId roleId,
			boolean isOtherPerson,
			@NonNull MatchEventType... typeArray
	) {
		List<MatchEvent> result = new ArrayList<>();

		// A person id of "PRIVATE" matches nothing, so an empty list comes back without scanning.
		if ("PRIVATE".equals(publicPersonId)) {
			return result;
		}

		for (final MatchEvent teamgebeurtenis : matchEventList) {
			// The period filter applies only when both the argument and the event have a period.
			// With excludeTime false the matching period is kept; with true every other period is
			// kept.
			if (periodId != null && teamgebeurtenis.periodId != null) {
				if (teamgebeurtenis.periodId.equals(periodId) == excludeTime) {
					continue;
				}
			}

			// With isOtherPerson the person id is compared against otherPersonId instead of
			// personId. The role is compared through its toString.
			if (publicTeamId != null && !publicTeamId.equals(teamgebeurtenis.publicTeamId) ||
					publicPersonId != null && (isOtherPerson ? !publicPersonId.equals(teamgebeurtenis.otherPersonId) : !publicPersonId.equals(teamgebeurtenis.personId)) ||
					roleId != null && !roleId.toString().equals(teamgebeurtenis.roleId) ||
					chargeCodeId != null && !chargeCodeId.equals(teamgebeurtenis.chargeCodeId)) {
				continue;
			}
			if (typeArray.length == 0) {
				result.add(teamgebeurtenis);
			}
			else {
				// There is no break after a match, so a type repeated in typeArray adds the event
				// once per repeat.
				for (MatchEventType matchEventType : typeArray) {
					if (teamgebeurtenis.getMatchEventType() == matchEventType) {
						result.add(teamgebeurtenis);
					}
				}
			}
		}
		return result;
	}

	/**
	 * True when any event lies in a period flagged as extra or penalty time; events without a
	 * period are ignored.
	 */
	public final boolean hasExtraTimeEvents(MatchFormScoreInfo matchFormScoreInfo) {
		return matchEventList.stream().anyMatch(matchEvent -> {
			if (matchEvent.periodId == null) {
				return false;
			} else {
				MatchPeriod period = matchFormScoreInfo.findPeriod(matchEvent.periodId);
				return period.isExtraTime || period.isPenaltyTime;
			}
		});
	}

	/**
	 * True when any event lies in a period flagged as penalty time.
	 */
	public final boolean hasPenaltyTimeEvents(MatchFormScoreInfo matchFormScoreInfo) {
		return matchEventList.stream().anyMatch(matchEvent -> {
			if (matchEvent.periodId == null) {
				return false;
			} else {
				MatchPeriod period = matchFormScoreInfo.findPeriod(matchEvent.periodId);
				return period.isPenaltyTime;
			}
		});
	}

	public List<MatchEvent> filterMatchEventsWithType(@NonNull MatchEventType... typeArray) {
		return filterMatchEvents((Integer) null, false, (String) null, (String) null, (String) null, (RoleId) null, false, typeArray);
	}

	/**
	 * Keeps events in the given period and events with no period; a null periodId keeps
	 * everything.
	 */
	public List<MatchEvent> filterMatchEventsInPeriod(@Nullable Integer periodId, @NonNull MatchEventType... typeArray) {
		return filterMatchEvents(periodId, false, null, (String) null, (String) null, (RoleId) null, false, typeArray);
	}

	/**
	 * Keeps events outside the given period, plus events that have no period.
	 */
	public List<MatchEvent> filterMatchEventsWithTypeExcludePeriod(@Nullable Integer periodId, @NonNull MatchEventType... typeArray) {
		return filterMatchEvents(periodId, true, null, (String) null, (String) null, (RoleId) null, false, typeArray);
	}

	public List<MatchEvent> filterMatchEventsWithTeam(@NonNull String publicTeamId, @NonNull MatchEventType... typeArray) {
		return filterMatchEvents(null, false, publicTeamId, (String) null, (String) null, (RoleId) null, false, typeArray);
	}

	public List<MatchEvent> filterMatchEventsWithPerson(@NonNull String publicPersonId, @NonNull MatchEventType... typeArray) {
		return filterMatchEventsWithPerson(publicPersonId, null, typeArray);
	}

	public List<MatchEvent> filterMatchEventsWithPerson(@NonNull String publicPersonId, @Nullable RoleId roleId, @NonNull MatchEventType... typeArray) {
		return filterMatchEvents(null, false, null, publicPersonId, null, roleId, false, typeArray);
	}

	/**
	 * Like the role overload, but the event's charge code must also match.
	 */
	public List<MatchEvent> filterMatchEventsWithPerson(@NonNull String publicPeronId, @Nullable RoleId roleId, @NonNull String chargeCodeId, @NonNull MatchEventType... typeArray) {
		return filterMatchEvents(null, false, null, publicPeronId, chargeCodeId, roleId, false, typeArray);
	}

	/**
	 * Matches the person against each event's otherPersonId rather than personId.
	 */
	public List<MatchEvent> filterMatchEventsWithOtherPerson(@NonNull String publicPersonId, @Nullable RoleId type, @NonNull MatchEventType... typeArray) {
		return filterMatchEvents(null, false, null, publicPersonId, (String) null, type, true, typeArray);
	}

	@Nullable
	public MatchFormTeamPerson findTeamPerson(MatchEvent matchEvent, List<MatchFormTeamPerson> teamPersonList, List<MatchFormTeamPerson> otherPersonList) {
		for (MatchFormTeamPerson teamPerson : teamPersonList) {
			if (teamPerson.onMatchForm && teamPerson.personId.equals(matchEvent.personId) &&
					teamPerson.teamPersonFunction.roleId.name().equals(matchEvent.roleId)) {
				return teamPerson;
			}
		}

		for (MatchFormTeamPerson teamPerson : otherPersonList) {
			if (teamPerson.onMatchForm && teamPerson.personId.equals(matchEvent.personId) &&
					teamPerson.teamPersonFunction.roleId.name().equals(matchEvent.roleId)) {
				return teamPerson;
			}
		}

		return null;
	}

	/**
	 * Compares period ids by int value. Two missing periods count as the same, and one missing
	 * period counts as different.
	 */
	public final boolean isSamePeriod(MatchEvent matchEvent0, MatchEvent matchEvent1) {
		if (matchEvent0.periodId != null && matchEvent1.periodId != null) {
			return matchEvent0.periodId.intValue() == matchEvent1.periodId.intValue();
		}
		return Objects.equals(matchEvent0.periodId, matchEvent1.periodId);
	}

	/**
	 * Collapses goal events that have no period into one entry per person, team and type, and sets
	 * that entry's count. These entries go first, followed by all other events in their original
	 * order. For example, period-less goals by A, A and B give A with count 2 and B with count 1.
	 * Each entry is the first stored event itself, so its count changes in place.
	 */
	public List<MatchEvent> getMatchEventsCompact() {
		List<MatchEvent> result = new ArrayList<>();
		List<MatchEvent> keys = new ArrayList<>();
		List<Integer> counts = new ArrayList<>();
		for (MatchEvent matchEvent : matchEventList) {
			if (matchEvent.periodId == null && matchEvent.isGoal()) {
				boolean found = false;
				for (int i = 0; i < keys.size(); i++) {
					MatchEvent key = keys.get(i);

					if (Objects.equals(key.personId, matchEvent.personId) && Objects.equals(key.publicTeamId, matchEvent.publicTeamId) && Objects.equals(key.typeOfEvent, matchEvent.typeOfEvent)) {
						counts.set(i, counts.get(i) + 1);
						found = true;
						break;
					}
				}
				if (!found) {
					keys.add(matchEvent);
					counts.add(1);
				}
			}
			else {
				result.add(matchEvent);
			}
		}

		for (int i = 0; i < keys.size(); i++) {
			keys.get(i).count = counts.get(i);
		}
		result.addAll(0, keys);

		return result;
	}

	/**
	 * Splits the compacted list into runs of consecutive events that share a period, reversing the
	 * list first when logicWedstrijd is set. A period that recurs after a different one starts a
	 * new group.
	 */
	public List<List<MatchEvent>> group(boolean logicWedstrijd) {
		List<List<MatchEvent>> groups = new ArrayList<>();

		List<MatchEvent> matchEventsCompact = getMatchEventsCompact();

		if (logicWedstrijd) {
			Collections.reverse(matchEventsCompact);
		}

		for (MatchEvent matchEvent : matchEventsCompact) {
			if (groups.size() == 0 || !isSamePeriod(matchEvent, groups.get(groups.size() - 1).get(0))) {
				groups.add(new ArrayList<>());
			}
			groups.get(groups.size() - 1).add(matchEvent);
		}
		return groups;
	}

	/**
	 * Telt de fouten van de persoon in de events tot en met index (index < 0: alle events).
	 */
	public boolean hasFaultScore(final String publicPersonId, final String roleId, int index) {
		// A negative index means the last event. An index at or past the list size throws
		// IndexOutOfBoundsException.
		if (index < 0) {
			index = matchEventList.size() - 1;
		}
		int score = 0;
		int technicalFoulCount = 0;
		int unSportsManLikeConductCount = 0;
		int technicalFoulCoachCount = 0;
		int technicalFoulBenchCount = 0;
		// Only events with this person id, this role string and a known type count. Every listed
		// foul raises score, and the technical, coach, bench and unsportsmanlike kinds also raise
		// their own counters.
		for (int i = 0; i <= index; i++) {
			MatchEvent teamgebeurtenis = matchEventList.get(i);
			if (publicPersonId.equals(teamgebeurtenis.personId) && roleId.equals(teamgebeurtenis.roleId) && teamgebeurtenis.getMatchEventType() != null) {
				switch (teamgebeurtenis.getMatchEventType()) {
					case SUMV:
					case UMV:
					case UMV4:
					case U20S:
					case U20:
					case S:
					case PERSONAL_FOUL:
					case PERSONAL_FOUL_1:
					case PERSONAL_FOUL_2:
					case PERSONAL_FOUL_3:
						score++;
						break;

					case TECHNICAL_FOUL:
						technicalFoulCount++;
						score++;
						break;
					case TECHNICAL_FOUL_COACH:
						technicalFoulCoachCount++;
						score++;
						break;
					case TECHNICAL_FOUL_BENCH:
					case TECHNICAL_FOUL_BENCH_2:
						technicalFoulBenchCount++;
						score++;
						break;
					case UNSPORTSMAN_LIKE_CONDUCT:
						unSportsManLikeConductCount++;
						score++;
						break;

					default:
						break;
				}
			}
		}

		// min 3 voor KNZB
		if (Config.isKNZB()) {
			// Any mix of fouls counts, so one personal foul plus two technical fouls reaches 3.
			return score >= 3;
		}

		else if (Config.isNBB()) {
			// min 2 technische fouten
			if (technicalFoulCount >= 2) {
				// Each NBB branch below is enough on its own. For example, 1 coach technical plus
				// 2 bench technicals returns true although score is only 3.
				return true;
			}
			// 2 onsportieve fouten
			else if (unSportsManLikeConductCount >= 2) {
				return true;
			}
			// 2 T coach
			else if (technicalFoulCoachCount >= 2) {
				return true;
			}
			// 1 T coach + 2 T bank
			else if (technicalFoulCoachCount >= 1 && technicalFoulBenchCount >= 2) {
				return true;
			}
			// 3 T bank
			else if (technicalFoulBenchCount >= 3) {
				return true;
			}
			// 1 technische en 1 onsportieve fout
			else if (technicalFoulCount >= 1 && unSportsManLikeConductCount >= 1) {
				return true;
			}
			// 5 fouten
			else if (score >= 5) {
				return true;
			}
		}
		// This is also reached when neither KNZB nor NBB is configured, so no other federation
		// ever returns true.
		return false;
	}
}
