/*
 * Builds the match-form row for an event on top of the base view model. It adds the charge code to
 * secondary, the club logo of the event's team, and the event description appended to the function
 * text. Its getFullName override prefixes shirt numbers, and because the base constructor calls
 * getFullName, the names built there already carry them.
 */
package com.priverix.sportlinked.match.viewmodel;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.match.logic.MatchPeriod;
import com.priverix.sportlinked.matchform.logic.MatchFormInfo;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;

import java.util.List;

public class MatchEventMatchFormViewModel extends MatchEventViewModel {
    public ClubLogoViewModel clubLogoViewModel;

    public MatchEventMatchFormViewModel(Context context, MatchEvent event, List<MatchEvent> matchEvents, MatchPeriod period, MatchFormInfo.ChargeCode.Option option, List<? extends TeamPerson> teamPersons, List<? extends TeamPerson> otherTeamPersons, Team team, Team otherTeam, int halfTimeOffset, int extraTimeOffset, boolean innerShadowNeeded) {
        super(context, event, matchEvents, period, teamPersons, otherTeamPersons, team, otherTeam, halfTimeOffset, extraTimeOffset);

        // getMatchEventType may be null here, as in the base constructor, which tolerates a null
        // type.
        if (null != event.getMatchEventType() && event.getMatchEventType().needsChargeCode() && null != option) {
            // Applies only to types that need a charge code and only when an option is given.
            // Under NBB the type's label comes first, as "label, code".
            secondary = Config.isNBB() ?
                    context.getString(event.getMatchEventType().getTextId()) + ", " + option.chargeCode :
                    option.chargeCode;
        }

        // event.publicTeamId must be non-null. Any id other than team's picks otherTeam's club.
        clubLogoViewModel = new ClubLogoViewModel(event.publicTeamId.equals(team.publicTeamId) ? team.club : otherTeam.club, innerShadowNeeded);

        // The HTML-stripped description is joined to the base time text with ": ", or stands alone
        // when that text is empty.
        if (!TextUtils.isEmpty(event.eventDescription)) {
            function += (TextUtils.isEmpty(function) ? "" : ": ") + Html.fromHtml(event.eventDescription).toString();
        }
    }

    @Override
    public String getFullName(TeamPerson teamPerson) {
        Integer shirtNumber = teamPerson.shirtNumber;

        String fullName = super.getFullName(teamPerson);
        // Zero counts as a number, so shirt 7 gives "7 " before the name. A null or negative
        // number leaves the name unprefixed.
        if (shirtNumber != null && shirtNumber >= 0) {
            fullName = shirtNumber + " " + fullName;
        }

        return fullName;
    }
}
