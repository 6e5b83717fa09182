/*
 * Builds the live-screen row for one match event. The base constructor fills in names, icon and
 * score first, and this constructor then overwrites several of those fields. It adds the
 * shirt-number badge, replaces the base time text in function with the event description or the
 * person's role, and takes the clock text from the parent BaseLiveFragment.
 */
package com.priverix.sportlinked.match.viewmodel;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.match.logic.MatchPeriod;
import com.priverix.sportlinked.matchform.live.BaseLiveFragment;
import com.priverix.sportlinked.team.datamodel.TeamPersonEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamPerson;

import java.util.List;

public class MatchEventLiveViewModel extends MatchEventViewModel {

    public String time;
    public String period;
    public int eventIconColor = -1;
    public String shirtNumberText;
    public int shirtNumberTextColor;
    public int shirtNumberBackgroundResource;

    public MatchEventLiveViewModel(Fragment fragment, MatchEvent event, List<MatchEvent> matchEvents, MatchPeriod period, List<? extends TeamPerson> teamPersons, List<? extends TeamPerson> otherTeamPersons, Team team, Team otherTeam, int halfTimeOffset, int extraTimeOffset) {
        super(fragment.getContext(), event, matchEvents, period, teamPersons, otherTeamPersons, team, otherTeam, halfTimeOffset, extraTimeOffset);

        // When personId resolves, the plain roster first name replaces the base firstName,
        // including any substitution prefix.
        TeamPerson person = teamPersonFromTeams(event.personId, event.roleId, teamPersons, otherTeamPersons);
        if (person != null) {
            firstName = person.getFirstName(false);
        }

        // Upper-cased before the team-only branch, so a team name set there keeps its own casing.
        lastName = lastName.toUpperCase();

        if (event.personId == null && event.publicTeamId != null) {
            firstName = fragment.getString(R.string.empty);
            lastName = event.publicTeamId.equals(team.publicTeamId) ? team.teamName : otherTeam.teamName;
        }

        // Without a team, both badge fields keep their int default of 0. An id that matches
        // neither team gets the blue circle with primary text.
        if (event.publicTeamId != null) {
            if (Config.isKNZB() && person != null && person.isKeeper()) {
                shirtNumberBackgroundResource = R.drawable.circle_red;
                shirtNumberTextColor = fragment.getResources().getColor(R.color.white);
            } else {
                shirtNumberBackgroundResource = team.publicTeamId.equals(event.publicTeamId) ? R.drawable.circle_inactive : R.drawable.circle_blue;
                //noinspection ConstantConditions
                shirtNumberTextColor = fragment.getResources().getColor(otherTeam.publicTeamId.equals(event.publicTeamId) ? R.color.white : R.color.text_primary);
            }
        }

        // Order of precedence: staff label, then roster shirt number, then team label for
        // team-only events. In every other case the placeholder stays.
        shirtNumberText = fragment.getString(R.string.empty_shirtnumber_placeholder);
        if (person != null) {
            if (person.isStaff()) {
                shirtNumberText = fragment.getString(R.string.live_staff_shirtnumber);
            } else if (person.shirtNumber != null){
                shirtNumberText = String.valueOf(person.shirtNumber);
            }
        } else if (event.publicTeamId != null) {
            shirtNumberText = fragment.getString(R.string.live_team_shirtnumber);
        }

        // Overwrites the base time text. HTML descriptions become plain text, and the lower-cased
        // role function fills in only when there is no description.
        function = "";
        if (!TextUtils.isEmpty(event.eventDescription)) {
            function = Html.fromHtml(event.eventDescription).toString();
        } else if (event.personId != null) {
            // The cast requires roster entries to be TeamPersonEntity instances.
            TeamPersonEntity teamPerson = (TeamPersonEntity) teamPersonFromTeams(event.personId, event.roleId, teamPersons, otherTeamPersons);
            if(teamPerson != null) {
                String functionDescription = teamPerson.teamPersonFunction.functionDescription;
                function = functionDescription != null ? functionDescription.toLowerCase() : "";
            }
        }
        functionVisibility = TextUtils.isEmpty(function) ? View.GONE : View.VISIBLE;

        // period must be non-null whenever periodId is set. For play periods, the fragment's
        // parent must be a BaseLiveFragment.
        time = "";
        if ((event.periodId != null) && period.isPlayPeriod) {
            BaseLiveFragment liveFragment = (BaseLiveFragment) fragment.getParentFragment();
            time = liveFragment.getFormattedTime(event);
        }

        this.period = (event.periodId != null) ? period.description : "";

        // Text is shown for every known type, not only for types without an image as in the base
        // class.
        if (event.getMatchEventType() != null) {
                eventIconTextVisibility = View.VISIBLE;

                // Goals show the getScoreFor string. For example, with team on 2 and otherTeam
                // scoring its first goal, the text is "2-<b>1</b>".
                if (event.isGoal()) {
                    eventIconText = getScoreFor(event, matchEvents, team, otherTeam, fragment.getContext().getString(R.string.action_penalty_hit));
                } else if (event.getMatchEventType() == MatchEventType.CAP_NUMBER_CHANGE) {
                    eventIconText = event.eventDescription;
                } else if(Config.isNBB() && !TextUtils.isEmpty(event.chargeCodeId)) {
                    eventIconText = fragment.getString(event.chargeCodeId.equals("AM-D") ? R.string.match_event_disqualification : R.string.match_event_fighting);
                } else {
                    eventIconText = fragment.getString(event.getMatchEventType().getTextId());
                }

                // A type colour of -1 leaves the field at its -1 default. Unknown types get "?" on
                // a transparent background.
                if (event.getMatchEventType().getBackgroundColorId() != -1) {
                    eventIconColor = event.getMatchEventType().getBackgroundColorId();
                }
        } else {
            eventIconText = "?";
            eventIconColor = R.color.transparent;
        }
    }
}
