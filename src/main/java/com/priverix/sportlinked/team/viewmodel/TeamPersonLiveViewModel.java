/*
 * Builds the live-match row for one team person: shirt-number colors by side and keeper role, a
 * function text, and per-person counters and badges. Each counter filters the same MatchEvents by
 * person id and role id, so the events passed in decide what is shown. Scores and fouls follow
 * KNZB or NBB rules, while the injury and yellow-card badges apply to all configurations.
 */
package com.priverix.sportlinked.team.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.match.logic.MatchEvents;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPerson;

public class TeamPersonLiveViewModel extends TeamPersonViewModel {
	public String goals;
	public int goalsVisibility;
	public String faults;
	public int faultsVisibility;
	public int faultsTextVisibility;
	public int faultsFlagVisibility;
	public int disqualificationVisibility;
	public String disqualification;
	public int injuryVisibility;
	public int yellowCardVisibility;
	public int redCardVisibility;
	public int captainVisibility;
	public int inActiveVisibility;
	public int imageVisibility;

	public boolean customShirtNumberColorEnabled;
	public int shirtNumberBackgroundColor;
	public int shirtNumberTextColor;
	public int shirtNumberHintTextColor;

	public TeamPersonLiveViewModel(MatchFormTeamPerson person, boolean isHome, MatchEvents events, Context context, boolean hasPersonImage) {
		super(person, hasPersonImage);
		// lastName comes from the inherited constructor and must be non-null here, or toUpperCase
		// throws.
		this.lastName = this.lastName.toUpperCase();

		if (!person.isStaff()) {
			// Only staff keep a person image, and imageVisibility below matches this by showing
			// the image for staff alone.
			this.personImageViewModel = null;
		}

		if (Config.isKNZB()) {
			customShirtNumberColorEnabled = true;

			// Keepers are red on either side; otherwise home uses the inactive circle and away the
			// blue one. Text is white on every keeper or away circle, and here the background
			// holds a drawable resource id.
			this.shirtNumberBackgroundColor = person.isKeeper() ? R.drawable.circle_red : (isHome ? R.drawable.circle_inactive : R.drawable.circle_blue);
			this.shirtNumberTextColor = context.getResources().getColor(person.isKeeper() || !isHome ? R.color.white : R.color.text_primary);
			this.shirtNumberHintTextColor = context.getResources().getColor(person.isKeeper() || !isHome ? R.color.white : R.color.text_secondary);
		}
		else if (Config.isNBB()) {
			customShirtNumberColorEnabled = true;

			this.shirtNumberBackgroundColor = isHome ? R.drawable.circle_inactive : R.drawable.circle_blue;
			this.shirtNumberTextColor = context.getResources().getColor(isHome ? R.color.text_primary : R.color.white);
			this.shirtNumberHintTextColor = context.getResources().getColor(isHome ? R.color.text_secondary : R.color.white);
		}

		this.functionText = (person.teamPersonFunction.functionDescription == null ? "" : person.teamPersonFunction.functionDescription.toLowerCase());
		if (Config.isNBB() && person.disabledClassification != null) {
			// Every "POINTS" is removed and the rest is parsed as tenths, so a remainder of "45"
			// turns "forward" into "forward 4.5". trim drops the leading space when the
			// description was empty, and any leftover text that is not an integer makes parseInt
			// throw.
			this.functionText = (this.functionText + " " + (Integer.parseInt(person.disabledClassification.replace("POINTS", "")) / 10f)).trim();
		}

		this.captainVisibility = person.captain ? View.VISIBLE : View.GONE;
		// Recomputed because functionText changed after the super constructor set it.
		this.functionVisibility = TextUtils.isEmpty(this.functionText) ? View.GONE : View.VISIBLE;
		this.inActiveVisibility = person.hasPlayed ? View.GONE : View.VISIBLE;
		this.imageVisibility =  person.isStaff() ? View.VISIBLE : View.GONE;

		if (Config.isKNZB()) {
			// GOALS
			int goalsCount = events.filterMatchEventsWithPerson(person.personId, person.teamPersonFunction.roleId, MatchEventType.GOAL).size();
			int ownGoalsCount = events.filterMatchEventsWithPerson(person.personId, person.teamPersonFunction.roleId, MatchEventType.OWN_GOAL).size();
			// Three goals and one own goal show "3 (1)"; the own-goal part appears only when there
			// are own goals.
			goals = goalsCount + (ownGoalsCount > 0 ? " (" + ownGoalsCount + ")" : "");
			// INVISIBLE rather than GONE keeps the column's space when both counts are zero.
			goalsVisibility = goalsCount > 0 || ownGoalsCount > 0 ? View.VISIBLE : View.INVISIBLE;

			// FOULS
			int fouls = events.filterMatchEventsWithPerson(
					person.personId,
					person.teamPersonFunction.roleId,
					MatchEventType.U20,
					MatchEventType.U20S,
					MatchEventType.S,
					MatchEventType.SUMV,
					MatchEventType.UMV,
					MatchEventType.UMV4
			).size();
			faults = fouls > 0 ? String.valueOf(fouls) : "";
			faultsVisibility = fouls > 0 ? View.VISIBLE : View.GONE;
			faultsTextVisibility = View.VISIBLE;
			// The flag shows for any UMV, UMV4 or SUMV event, or once counted fouls reach 3, so
			// two U20 events leave it hidden and a third shows it.
			faultsFlagVisibility =
					events.filterMatchEventsWithPerson(
									person.personId,
									person.teamPersonFunction.roleId,
									MatchEventType.UMV,
									MatchEventType.UMV4,
									MatchEventType.SUMV
									).size() > 0 ||
											(fouls >= 3) ? View.VISIBLE : View.GONE;

			disqualificationVisibility = View.GONE;
		}
		else if (Config.isNBB()) {
			// Points are weighted by event type: 2 free throws, 3 two-pointers and 1 three-pointer
			// give 2 + 6 + 3 = 11.
			int goalsCount = events.filterMatchEventsWithPerson(person.personId, person.teamPersonFunction.roleId, MatchEventType.FREE_THROW).size()
					+ events.filterMatchEventsWithPerson(person.personId, person.teamPersonFunction.roleId, MatchEventType.TWO_POINTS).size() * 2
					+ events.filterMatchEventsWithPerson(person.personId, person.teamPersonFunction.roleId, MatchEventType.THREE_POINTS).size() * 3;
			goals = String.valueOf(goalsCount);
			goalsVisibility = goalsCount > 0 ? View.VISIBLE : View.INVISIBLE;

			faults = buildFaultsText(context, events, person);
			// Empty text hides the whole fault area but keeps its space.
			if (TextUtils.isEmpty(faults)) {
				faultsVisibility = View.INVISIBLE;
				faultsFlagVisibility = View.GONE;
				faultsTextVisibility = View.GONE;
			}
			else if (faults.equals("FLAG")) {
				faults = "";
				faultsVisibility = View.VISIBLE;
				faultsTextVisibility = View.GONE;
				faultsFlagVisibility = View.VISIBLE;
			}
			else {
				faultsVisibility = View.VISIBLE;
				faultsTextVisibility = View.VISIBLE;
				faultsFlagVisibility = View.GONE;
			}

			// Under NBB, a red card appears through this view, because redCardVisibility below is
			// always GONE for NBB.
			disqualificationVisibility = events.filterMatchEventsWithPerson(
					person.personId,
					person.teamPersonFunction.roleId,
					MatchEventType.RED).size() > 0 ? View.VISIBLE : View.GONE;

			// The "AM-D" check runs last, so when both filters match, its text wins; when neither
			// matches, disqualification stays null.
			if (events.filterMatchEventsWithPerson(
					person.personId,
					person.teamPersonFunction.roleId,
					"AM-F",
					MatchEventType.RED
			).size() > 0) {
				disqualification = context.getString(MatchEventType.FIGHTING.getTextId());
			}
			if (events.filterMatchEventsWithPerson(
					person.personId,
					person.teamPersonFunction.roleId,
					"AM-D",
					MatchEventType.RED
			).size() > 0) {
				disqualification = context.getString(MatchEventType.DISQUALIFICATION.getTextId());
			}
		}

		// Outside KNZB and NBB, the counter and fault fields above are never assigned: their
		// strings stay null and their visibilities stay 0, which equals View.VISIBLE.
		injuryVisibility = events.filterMatchEventsWithPerson(
				person.personId,
				person.teamPersonFunction.roleId,
				MatchEventType.INJURY).size() > 0 ? View.VISIBLE : View.GONE;
		yellowCardVisibility = events.filterMatchEventsWithPerson(
				person.personId,
				person.teamPersonFunction.roleId,
				MatchEventType.YELLOW).size() > 0 ? View.VISIBLE : View.GONE;
		redCardVisibility = !Config.isNBB() && events.filterMatchEventsWithPerson(
				person.personId,
				person.teamPersonFunction.roleId,
				MatchEventType.RED).size() > 0 ? View.VISIBLE : View.GONE;

	}

	// Returns "FLAG" when the person has a fault score, otherwise the personal fouls count plus technical foul texts
	public final String buildFaultsText(Context context, MatchEvents events, MatchFormTeamPerson person) {
		StringBuilder sb = new StringBuilder();
		int foulsSize = events.filterMatchEventsWithPerson(
				person.personId,
				person.teamPersonFunction.roleId,
				MatchEventType.PERSONAL_FOUL,
				MatchEventType.PERSONAL_FOUL_2,
				MatchEventType.PERSONAL_FOUL_1,
				MatchEventType.PERSONAL_FOUL_3).size();
		// The fault-score check takes the role's enum name; when it holds, the fouls counted above
		// are dropped and only the marker is returned.
		boolean hasFaultScore = events.hasFaultScore(person.personId, person.teamPersonFunction.roleId.name(), -1);
		if (hasFaultScore) {
			return "FLAG";
		}
		if (foulsSize > 0) {
			// Three personal fouls of any of the four kinds give "3P", and technical-foul texts
			// follow with no separator.
			sb.append(foulsSize);
			sb.append("P");
		}

		for (MatchEvent matchEvent : events.filterMatchEventsWithPerson(person.personId, person.teamPersonFunction.roleId)) {
			// Events without a type are skipped, because a switch on a null enum throws
			// NullPointerException.
			if (matchEvent.getMatchEventType() == null) {
				continue;
			}
			switch (matchEvent.getMatchEventType()) {
				case TECHNICAL_FOUL:
				case TECHNICAL_FOUL_BENCH:
				case TECHNICAL_FOUL_COACH:
				case TECHNICAL_FOUL_BENCH_2:
				case UNSPORTSMAN_LIKE_CONDUCT:
					sb.append(context.getString(matchEvent.getMatchEventType().getTextId()));
					break;
				default:
					break;
			}
		}
		return sb.toString();
	}
}
