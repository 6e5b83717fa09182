/*
 * Turns one MatchEvent into display strings, visibilities and icon ids for an event row. The
 * constructor resolves the event's person, and for substitutions the incoming person, in both
 * rosters through teamPersonFromTeams. It then builds the name texts, puts the period and time
 * text in function, and chooses between an image icon, a text label, or a score in secondary.
 * Scores are recomputed by walking the full event list up to the given event. Subclasses refine
 * the fields after this constructor returns and may override getFullName, which this constructor
 * already calls.
 */
package com.priverix.sportlinked.match.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.match.logic.MatchPeriod;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPerson;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.util.StringUtil;

import java.util.List;

public class MatchEventViewModel {

    public String firstName;
    public String lastName;
    public String otherFirstName;
    public String otherLastName;
    public String function;
    public String secondary;
    /**
     * -1 means the type has no image, which keeps eventIconVisibility GONE.
     */
    public int eventIcon = -1;
    public int eventIconVisibility;
    public String eventIconText;
    public int eventIconTextVisibility;
    public int otherNameRowVisibility;
    public int functionVisibility;

    public MatchEventType matchEventType;
    public int nameSeparatorVisibility;
    public int otherNameSeparatorVisibility;
    public MatchEvent matchEvent;
    public boolean isOwnGoalForHomeTeam;

    /**
     * Defaults to showing the period description, with isOwnGoalForHomeTeam false.
     */
    public MatchEventViewModel(final Context ctx,
                               MatchEvent matchEvent,
                               final List<MatchEvent> matchEvents,
                               final MatchPeriod matchPeriod,
                               final List<? extends TeamPerson> teamPersons,
                               final List<? extends TeamPerson> otherTeamPersons,
                               final Team team,
                               final Team otherTeam,
                               final int halfTimeOffset,
                               final int extraTimeOffset) {
        this(ctx, matchEvent, matchEvents, matchPeriod, teamPersons, otherTeamPersons, team, otherTeam, halfTimeOffset, extraTimeOffset, false, false);
    }

    public MatchEventViewModel(final Context context,
                               MatchEvent matchEvent,
                               final List<MatchEvent> matchEvents,
                               final MatchPeriod matchPeriod,
                               final List<? extends TeamPerson> teamPersons,
                               final List<? extends TeamPerson> otherTeamPersons,
                               final Team team,
                               final Team otherTeam,
                               final int halfTimeOffset,
                               final int extraTimeOffset,
                               final boolean hidePeriodDescription,
                               final boolean isOwnGoalForHomeTeam) {

        this.matchEvent = matchEvent;
        this.matchEventType = matchEvent.getMatchEventType();
        this.isOwnGoalForHomeTeam = isOwnGoalForHomeTeam;
        boolean isSubstitute = matchEventType == MatchEventType.SUBSTITUTE;

        otherNameRowVisibility = isSubstitute ? View.VISIBLE : View.GONE;

        eventIconVisibility = View.GONE;
        eventIconTextVisibility = View.GONE;

        // For substitutions, the primary row shows the incoming player (otherPersonId, prefixed
        // with sub_in) and the other row shows the outgoing player (personId, prefixed with
        // sub_out). Otherwise both rows show the event's person.
        firstName = isSubstitute ?
                getOtherDisplayName(context, matchEvent, teamPersons, otherTeamPersons) :
                getDisplayName(context, matchEvent, teamPersons, otherTeamPersons, team, otherTeam);

        lastName = isSubstitute ?
                getOtherLastNameText(context, matchEvent, teamPersons, otherTeamPersons) :
                getLastNameText(context, matchEvent, teamPersons, otherTeamPersons);

        otherFirstName = getDisplayName(context, matchEvent, teamPersons, otherTeamPersons, team, otherTeam);
        otherLastName = getLastNameText(context, matchEvent, teamPersons, otherTeamPersons);

        nameSeparatorVisibility = isSubstitute ?
                getOtherNameVisibility(matchEvent, teamPersons, otherTeamPersons) :
                getNameVisibility(matchEvent, teamPersons, otherTeamPersons);

        otherNameSeparatorVisibility = getNameVisibility(matchEvent, teamPersons, otherTeamPersons);

        // function starts as the period and time text; subclasses replace it or append to it.
        function = getTimeText(matchEvent, matchPeriod, halfTimeOffset, extraTimeOffset, hidePeriodDescription);

        functionVisibility = TextUtils.isEmpty(function) ? View.GONE : View.VISIBLE;

        if (matchEventType != null) {
            eventIcon = matchEventType.getEventImage();

            // Under NBB a red card shows no image, so it falls into the text-label branch below.
            if (Config.isNBB() && matchEventType == MatchEventType.RED) {
                eventIcon = -1;
            }

            eventIconVisibility = eventIcon != -1 ? View.VISIBLE : View.GONE;

            // Own goals are checked before isGoal. Without a named person, the row reads as a
            // player of the other team.
            if (matchEventType == MatchEventType.OWN_GOAL) {
                firstName = firstName.isEmpty() ? context.getString(R.string.player_other_team) : firstName;
                secondary = getScoreFor(matchEvent, matchEvents, team, otherTeam, context.getString(R.string.action_penalty_hit));
            } else if (matchEvent.isGoal()) {
                if (matchEvent.periodId != null) {
                    secondary = getScoreFor(matchEvent, matchEvents, team, otherTeam, context.getString(R.string.action_penalty_hit));
                }
            } else if (matchEvent.isPenaltyShootout()){
                secondary = getPenaltyShootoutScore(matchEvent, matchEvents, team, otherTeam);
            } else if (eventIconVisibility == View.GONE) {
                if(Config.isNBB() && !TextUtils.isEmpty(matchEvent.chargeCodeId)) {
                    eventIconText = context.getString(matchEvent.chargeCodeId.equals("AM-D") ? R.string.match_event_disqualification : R.string.match_event_fighting);
                } else {
                    eventIconText = context.getString(matchEventType.getTextId());
                }
                eventIconTextVisibility = View.VISIBLE;
            }
        } else {
            // Events without a known type show the no_value text as secondary.
            secondary = context.getString(R.string.no_value);
        }
    }

    /**
     * Returns the empty resource when the event names no person, other person or team. With no
     * personId, substitutions read "sub_out no_value", own goals read "" and other events show the
     * event's team name. A personId that is not found yields "", plus the sub_out prefix for
     * substitutions.
     */
    public final String getDisplayName(final Context context, final MatchEvent event, final List teamPersons, final List otherTeamPersons, Team team, Team otherTeam) {
        if (event.personId != null || event.otherPersonId != null || event.publicTeamId != null) {
            String displayName = "";

            if (event.personId == null) {
                if (matchEventType == MatchEventType.SUBSTITUTE) {
                    return context.getString(R.string.sub_out) + " " + context.getString(R.string.no_value);
                } else if (matchEventType == MatchEventType.OWN_GOAL) {
                    return displayName;
                } else {
                    return (team.publicTeamId.equals(event.publicTeamId) ? team : otherTeam).teamName;
                }
            } else {
                TeamPerson teamPerson = teamPersonFromTeams(event.personId, event.roleId, teamPersons, otherTeamPersons);

                if (teamPerson != null) {
                    displayName = getFullName(teamPerson);
                }
            }

            return matchEventType == MatchEventType.SUBSTITUTE ? context.getString(R.string.sub_out) + " " + displayName : displayName;
        } else {
            return context.getString(R.string.empty);
        }
    }

    /**
     * Returns the resolved person's last name. An unresolved personId gives anonymous, a team-only
     * or other-person-only event gives the empty resource, and an event with none of the three ids
     * gives no_value.
     */
    public final String getLastNameText(Context context, MatchEvent event, List teamPersons, List otherTeamPersons) {
        if (event.personId != null || event.otherPersonId != null || event.publicTeamId != null) {
            if (event.personId != null) {
                Person person = teamPersonFromTeams(event.personId, event.roleId, teamPersons, otherTeamPersons);

                if (person != null) {
                    return person.getLastName(true);
                } else {
                    return context.getString(R.string.anonymous);
                }

            } else {
                return context.getString(R.string.empty);
            }
        } else {
            return context.getString(R.string.no_value);
        }
    }

    /**
     * Returns VISIBLE only when personId resolves to someone with a non-empty full name.
     */
    public final int getNameVisibility(final MatchEvent event, final List teamPersons, final List otherTeamPersons) {
        if (event.personId != null) {
            TeamPerson person = teamPersonFromTeams(event.personId, event.roleId, teamPersons, otherTeamPersons);

            if (person == null || TextUtils.isEmpty(getFullName(person))) {
                return View.GONE;
            } else {
                return View.VISIBLE;
            }
        } else {
            return View.GONE;
        }
    }

    /**
     * Applies the same rule to otherPersonId, still filtered by the event's roleId.
     */
    public final int getOtherNameVisibility(final MatchEvent event, final List teamPersons, final List otherTeamPersons) {
        if (event.otherPersonId != null) {
            TeamPerson person = teamPersonFromTeams(event.otherPersonId, event.roleId, teamPersons, otherTeamPersons);

            if (person == null || TextUtils.isEmpty(getFullName(person))) {
                return View.GONE;
            } else {
                return View.VISIBLE;
            }
        } else {
            return View.GONE;
        }
    }

    /**
     * When otherPersonId is missing the result always has the sub_in prefix, whatever the type.
     * Otherwise only substitutions get the prefix.
     */
    public final String getOtherDisplayName(final Context context, final MatchEvent event, final List teamPersons, final List otherTeamPersons) {
        if (event.otherPersonId != null) {
            TeamPerson teamPerson = teamPersonFromTeams(event.otherPersonId, event.roleId, teamPersons, otherTeamPersons);

            String otherDisplayName = "";

            if (teamPerson != null) {
                otherDisplayName = getFullName(teamPerson);
            }

            return matchEventType == MatchEventType.SUBSTITUTE ? context.getString(R.string.sub_in) + " " + otherDisplayName : otherDisplayName;
        } else {
            return context.getString(R.string.sub_in) + " " + context.getString(R.string.no_value);
        }
    }

    /**
     * Returns the empty resource when otherPersonId is missing or not found in either roster.
     */
    public final String getOtherLastNameText(Context context, MatchEvent event, List teamPersons, List otherTeamPersons) {
        if (event.otherPersonId != null) {
            TeamPerson teamPerson = teamPersonFromTeams(event.otherPersonId, event.roleId, teamPersons, otherTeamPersons);

            if (teamPerson != null) {
                return teamPerson.getLastName(true);
            }
        }

        return context.getString(R.string.empty);
    }

    /**
     * Not final, so a subclass override also applies to the names built inside the base
     * constructor.
     */
    public String getFullName(TeamPerson teamPerson) {
        return StringUtil.capitalizeWords(teamPerson.getFullName(false));
    }

    /**
     * Counts shootout events in list order up to and including the given one; if it is absent,
     * every shootout event counts. Any counted entry without a team makes the result "? - ?".
     * Points of events where isGoalForTeam(team) holds are printed first. TWO_POINTS adds 2,
     * THREE_POINTS adds 3, PENALTY_MISSED adds 0, and anything else adds 1.
     */
    public final String getPenaltyShootoutScore(MatchEvent penaltyShootoutEvent, List<MatchEvent> matchEvents, Team team, Team otherTeam) {
        int teamScore = 0;
        int otherTeamScore = 0;
        for (MatchEvent event : matchEvents) {
            if (!event.isPenaltyShootout()) {
                continue;
            }

            if (event.publicTeamId == null) {
                return "? - ?";
            }

            if (event.isGoalForTeam(team)) {
                switch (event.getMatchEventType()) {
                    case TWO_POINTS: otherTeamScore += 2; break;
                    case THREE_POINTS: otherTeamScore += 3; break;
                    case PENALTY_MISSED: break;
                    default: otherTeamScore += 1; break;
                }
            } else {
                switch (event.getMatchEventType()) {
                    case TWO_POINTS: teamScore += 2; break;
                    case THREE_POINTS: teamScore += 3; break;
                    case PENALTY_MISSED: break;
                    default: teamScore += 1; break;
                }
            }

            if (event == penaltyShootoutEvent) {
                break;
            }
        }

        return otherTeamScore + " - " + teamScore;
    }

    /**
     * Walks goals that have an offset time, in list order, up to and including goal. For example,
     * a team goal followed by an otherTeam TWO_POINTS as goal gives "1-<b>2</b>" when
     * isGoalForTeam marks otherTeam as the scorer.
     */
    public String getScoreFor(MatchEvent goal, List<MatchEvent> matchEvents, Team team, Team otherTeam, String penaltyHit) {
        int teamScore = 0;
        int otherTeamScore = 0;
        boolean hit = false;
        for (MatchEvent event : matchEvents) {
            if(!event.isGoal() || event.offsetTime == null) {
                continue;
            }

            // Any counted goal without a team id aborts with "? - ?".
            if (TextUtils.isEmpty(event.publicTeamId)) {
                return "? - ?";
            }

            // Own goals credit the opposite side. An id matching neither team adds nothing but
            // still updates hit.
            if (team.publicTeamId.equals(event.publicTeamId)) {
                switch (event.getMatchEventType()) {
                    case TWO_POINTS: teamScore += 2; break;
                    case THREE_POINTS: teamScore += 3; break;
                    case OWN_GOAL: otherTeamScore += 1; break;
                    default: teamScore += 1; break;
                }
            } else if (otherTeam.publicTeamId.equals(event.publicTeamId)) {
                switch (event.getMatchEventType()) {
                    case TWO_POINTS: otherTeamScore += 2; break;
                    case THREE_POINTS: otherTeamScore += 3; break;
                    case OWN_GOAL: teamScore += 1; break;
                    default: otherTeamScore += 1; break;
                }
            }

            // Reflects only the last counted event, normally goal itself, so the suffix marks
            // whether that goal was a penalty hit.
            hit = event.getMatchEventType() == MatchEventType.PENALTY_HIT;

            if (event == goal) {
                break;
            }
        }

        // Bold tags mark the scoring side's total. A penalty hit appends the lower-cased
        // penaltyHit text in brackets.
        return
                (goal.isGoalForTeam(team) ? "<b>" + teamScore + "</b>" : teamScore) +
                "-" +
                (goal.isGoalForTeam(otherTeam) ? "<b>" + otherTeamScore + "</b>" : otherTeamScore) +
                (hit ? " (" + penaltyHit.toLowerCase() + ")" : "");
    }

    public final String getTimeText(MatchEvent matchEvent, final MatchPeriod matchPeriod, final int halfTimeOffset, final int extraTimeOffset, final boolean hidePeriodDescription) {
        // Events without a period but with a count show that count, e.g. count 3 gives "3x".
        if (matchEvent.periodId == null && matchEvent.count > 0) {
            return matchEvent.count + "x";
        }

        String periodDescription;
        String usedTime = "";

        // No period means no text. Hiding the description still leaves a leading space before the
        // time, e.g. " 12'".
        if (matchPeriod == null) {
            return "";
        } else if (hidePeriodDescription) {
            periodDescription = "";
        } else {
            periodDescription = matchPeriod.description;
        }

        // -1 means no adjustment, so formatOffsetTime shows the raw minute.
        int minutesAdjustment = -1;

        // Under KNVB the adjustment starts at the event minute and subtracts the regulation time
        // of earlier periods. The cases fall through cumulatively: 11 subtracts halfTimeOffset
        // once, 13 subtracts it twice, 15 also subtracts one extraTimeOffset, and 16 or 17
        // subtract two. For example, minute 47 in period 11 with halfTimeOffset 45 gives 2, shown
        // as "45+2'".
        if (Config.isKNVB()) {
            minutesAdjustment = matchEvent.offsetTimeAsInt();
            switch (matchEvent.periodId) {
                case 11:
                    minutesAdjustment -= halfTimeOffset;
                    break;
                case 16:
                case 17:
                    minutesAdjustment -= extraTimeOffset;
                case 15:
                    minutesAdjustment -= extraTimeOffset;
                case 13:
                    minutesAdjustment -= halfTimeOffset;
                    minutesAdjustment -= halfTimeOffset;
                    break;
            }
        }

        // Time is added only in play periods; outside them only the description is returned.
        if (matchPeriod.isPlayPeriod) {
            usedTime = formatOffsetTime(matchEvent, minutesAdjustment);
        }

        if (!TextUtils.isEmpty(usedTime)) {
            periodDescription += " " + usedTime;
        }

        return periodDescription;
    }

    /**
     * Returns "" for a missing or negative time, and returns any text containing ":" unchanged.
     */
    public final String formatOffsetTime(MatchEvent matchEvent, int minutesAdjustment) {
        String offsetTime = matchEvent.offsetTime;

        if (offsetTime == null) {
            return "";
        }

        if (offsetTime.contains(":")) {
            return offsetTime;
        }

        final int offsetTimeAsInt = matchEvent.offsetTimeAsInt();

        if (offsetTimeAsInt < 0) {
            return "";
        }

        // For KNZB, NHV and NBB the number is treated as seconds and formatted by DateUtils, e.g.
        // 125 gives "02:05".
        if (Config.isKNZB() || Config.isNHV() || Config.isNBB()) {
            return DateUtils.formatElapsedTime(offsetTimeAsInt);
        }

        // A positive adjustment splits off stoppage time, e.g. 47 with 2 gives "45+2'". Otherwise
        // the raw text gets a minute mark, e.g. "30'".
        if (minutesAdjustment > 0) {
            return (offsetTimeAsInt - minutesAdjustment) + "+" + minutesAdjustment + "'";
        }

        return offsetTime + "'";
    }

    /**
     * Searches team's roster before otherTeam's and returns the first match or null. Match-form
     * entries not on the form are skipped. Ids must be equal and, when roleId is given, it must
     * equal the name of the entry's role enum.
     */
    public TeamPerson teamPersonFromTeams(String personId, String roleId, List<? extends TeamPerson> teamPersons, List<? extends TeamPerson> otherTeamPersons) {
        for (TeamPerson teamPerson : teamPersons) {
            if (teamPerson instanceof MatchFormTeamPerson && !((MatchFormTeamPerson) teamPerson).onMatchForm) continue;

            if (teamPerson.personId.equals(personId) && (roleId == null || (roleId != null && teamPerson.teamPersonFunction.roleId.name().equals(roleId))))
                return teamPerson;
        }

        for (TeamPerson teamPerson : otherTeamPersons) {
            if (teamPerson instanceof MatchFormTeamPerson && !((MatchFormTeamPerson) teamPerson).onMatchForm) continue;

            if (teamPerson.personId.equals(personId) && (roleId == null || (roleId != null && teamPerson.teamPersonFunction.roleId.name().equals(roleId))))
                return teamPerson;
        }

        return null;
    }
}
