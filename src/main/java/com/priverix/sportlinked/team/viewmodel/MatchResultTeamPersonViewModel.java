/*
 * Builds the match result row for one team person: captain and man-of-the-match markers plus a
 * visibility and a counter text for each event category. Each category is found by filtering the
 * shared MatchEvents by this person's id and role. formatCounter then turns the result into either
 * a single event's minute or a count. formatCounter reads details, so details must be assigned
 * before the counters are computed, which the constructor does.
 */
package com.priverix.sportlinked.team.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.datamodel.MatchResultDetailsEntity;
import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.match.logic.MatchEventExtension;
import com.priverix.sportlinked.match.logic.MatchEvents;
import com.priverix.sportlinked.match.logic.MatchResultDetails;
import com.priverix.sportlinked.match.logic.MatchResultTeamPerson;

import java.util.List;

public class MatchResultTeamPersonViewModel extends TeamPersonViewModel {
    public final MatchResultTeamPerson teamPerson;
    public final MatchResultDetails details;
    public final MatchEvents events;

    public int captainVisibility;
    public int motmVisibility;
    public int faultsVisibility;
    public String faultsCounterText;
    public int goalVisibility;
    public String goalCounterText;
    public int threePointerVisibility;
    public String threePointerCounterText;
    public int redVisibility;
    public String redCounterText;
    public int yellowVisibility;
    public String yellowCounterText;
    public int yellowCaptainVisibility;
    public String yellowCaptainCounterText;
    public int greenVisibility;
    public String greenCounterText;
    public int substituteOutVisibility;
    public String substituteOutCounterText;
    public int substituteInVisibility;
    public String substituteInCounterText;

    public MatchResultTeamPersonViewModel(MatchResultTeamPerson teamPerson,
                                    MatchResultDetails details,
                                    MatchEvents events,
                                    boolean shirtNumberVisible) {
        super(teamPerson, shirtNumberVisible);

        this.teamPerson = teamPerson;
        this.details = details;
        this.events = events;

        captainVisibility = teamPerson.captain ? View.VISIBLE : View.GONE;

        // The man-of-the-match marker stays hidden when Config.isWedstrijdzakenApp is true, even
        // if the flag is set.
        motmVisibility = (!Config.isWedstrijdzakenApp() && teamPerson.isManOfTheMatch) ? View.VISIBLE : View.GONE;

        // Overrides the visibility set by the base class, so a missing shirt number hides it even
        // when shirtNumberVisible is true.
        if (teamPerson.shirtNumber == null) {
            shirtNumberVisibility = View.GONE;
        }

        // Faults combine several penalty and personal foul types into one counter.
        List<MatchEvent> faultsMatchEvents = filterEvents(MatchEventType.SUMV, MatchEventType.S, MatchEventType.UMV, MatchEventType.U20, MatchEventType.U20S, MatchEventType.UMV4, MatchEventType.PERSONAL_FOUL, MatchEventType.PERSONAL_FOUL_1, MatchEventType.PERSONAL_FOUL_2, MatchEventType.PERSONAL_FOUL_3);
        faultsVisibility = faultsMatchEvents.size() > 0 ? View.VISIBLE : View.GONE;
        faultsCounterText = formatCounter(faultsMatchEvents);

        List<MatchEvent> goalsMatchEvents = filterEvents(MatchEventType.GOAL, MatchEventType.PENALTY_HIT, MatchEventType.FREE_THROW);
        List<MatchEvent> twoPointersMatchEvents = filterEvents(MatchEventType.TWO_POINTS);
        List<MatchEvent> threePointersMatchEvents = filterEvents(MatchEventType.THREE_POINTS);
        // The score counts points, not events: one goal, two two-pointers and one three-pointer
        // give 1 + 4 + 3 = 8.
        int goalCount = goalsMatchEvents.size() + twoPointersMatchEvents.size() * 2 + threePointersMatchEvents.size() * 3;
        goalVisibility = goalCount > 0 ? View.VISIBLE : View.GONE;
        // A total of 1 can only come from one goal-type event and no point events, so only that
        // case can show a minute; other totals show the number.
        goalCounterText = goalCount == 1 ? formatCounter(goalsMatchEvents) : String.valueOf(goalCount);

        List<MatchEvent> threePointerMatchEvents = filterEvents(MatchEventType.THREE_POINTS);
        // Shown only under NBB, although the counter text is always computed.
        threePointerVisibility = Config.isNBB() && threePointerMatchEvents.size() > 0 ? View.VISIBLE : View.GONE;
        threePointerCounterText = formatCounter(threePointerMatchEvents);

        List<MatchEvent> redMatchEvents = filterEvents(MatchEventType.RED, MatchEventType.DISCIPLINE_CASE, MatchEventType.FIGHTING, MatchEventType.DISQUALIFICATION);
        redVisibility = redMatchEvents.size() > 0 ? View.VISIBLE : View.GONE;
        redCounterText = formatCounter(redMatchEvents);

        List<MatchEvent> yellowMatchEvents = filterEvents(MatchEventType.YELLOW, MatchEventType.TWO_MINUTES);
        yellowVisibility = yellowMatchEvents.size() > 0 ? View.VISIBLE : View.GONE;
        yellowCounterText = formatCounter(yellowMatchEvents);

        List<MatchEvent> yellowCaptainMatchEvents = filterEvents(MatchEventType.YELLOW_CAPTAIN);
        yellowCaptainVisibility = yellowCaptainMatchEvents.size() > 0 ? View.VISIBLE : View.GONE;
        yellowCaptainCounterText = formatCounter(yellowCaptainMatchEvents);

        List<MatchEvent> greenMatchEvents = filterEvents(MatchEventType.GREEN);
        greenVisibility = greenMatchEvents.size() > 0 ? View.VISIBLE : View.GONE;
        greenCounterText = formatCounter(greenMatchEvents);

        // Substitutions where this person is the acting person are shown as out.
        List<MatchEvent> substituteOutMatchEvents = filterEvents(MatchEventType.SUBSTITUTE);
        substituteOutVisibility = substituteOutMatchEvents.size() > 0 ? View.VISIBLE : View.GONE;
        substituteOutCounterText = formatCounter(substituteOutMatchEvents);

        // Substitutions that name this person as the other party are shown as in.
        List<MatchEvent> substituteInMatchEvents = events.filterMatchEventsWithOtherPerson(teamPerson.personId, teamPerson.teamPersonFunction.roleId, MatchEventType.SUBSTITUTE);
        substituteInVisibility = substituteInMatchEvents.size() > 0 ? View.VISIBLE : View.GONE;
        substituteInCounterText = formatCounter(substituteInMatchEvents);
    }

    /**
     * Returns a minute mark only for exactly one event with a non-empty offset time, and only for
     * minute resolution, or for no resolution under KNVB. For example, one event at offset 23
     * gives 23', two events give 2 and no events give 0.
     */
    public final String formatCounter(List<MatchEvent> events) {
        if (events.size() == 1) {
            // getFirst takes the offset part of the offset and extra time pair, computed against
            // the match duration and extra time.
            String offsetTime = MatchEventExtension.getOffsetTimeAndExtraTime(events.get(0), details.duration, details.extraTime).getFirst();
            if (!TextUtils.isEmpty(offsetTime)) {
                if (details.eventTimeResolution == MatchResultDetailsEntity.EventTimeResolution.MINUTE) {
                    return offsetTime + "'";
                } else if (details.eventTimeResolution == MatchResultDetailsEntity.EventTimeResolution.NONE && Config.isKNVB()) {
                    return offsetTime + "'";
                }
            }
        }

        return String.valueOf(events.size());
    }

    /**
     * Used by every category except substitutions in. It matches on person id plus role, so events
     * for the same person in another role are not counted.
     */
    public final List<MatchEvent> filterEvents(MatchEventType... matchEventTypes) {
        return events.filterMatchEventsWithPerson(teamPerson.personId, teamPerson.teamPersonFunction.roleId, matchEventTypes);
    }
}
