/*
 * Builds the display values for one match row of a driving schedule: the opponent's name,
 * day-of-month and weekday texts, and the driver list as styled text. The constructor derives
 * every field once from the match, the driver list and the user's perspective. It hands the driver
 * text, the ear mark and the missing-driver flag to DrivingScheduleViewUtil. Getters then only
 * read the fields, and setters let callers replace the team name, the driver text and the caret
 * flag afterwards.
 */
package com.priverix.sportlinked.user.viewmodel;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.ViewModel;

import com.priverix.sportlinked.match.logic.Match;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.DateUtil;

import java.util.List;

public class DrivingScheduleViewModel extends ViewModel {
    public String matchDate;
    public String matchDay;
    public String teamName;
    public boolean earMark;
    /**
     * Not set by the constructor, so it stays false until setHideCaretView is called.
     */
    public boolean hideCaretView;
    public boolean missingDriver;
    public SpannableStringBuilder drivers;
    public Context context;
    public Match match;
    public Person person;
    public List<Person> children;

    public DrivingScheduleViewModel(Context context, Match match, List<Person> drivers,
                                    Integer requiredNumberOfDrivers, UserChildPerspective perspective,
                                    String clubPublicTeamId) {
        this.context = context;
        this.match = match;

        // A null perspective leaves person and children null, and the helper checks treat that as
        // matching nobody.
        if(perspective != null) this.person = perspective.getPerson();
        if(perspective != null && perspective.getUser() != null && perspective.getUser().userChildren != null) {
            this.children = perspective.getUser().userChildren.getChildren();
        }
        // Shows the opponent: if the club's own team is the home team the away name is used,
        // otherwise the home name. clubPublicTeamId must be non-null because equals is called on
        // it.
        this.teamName = clubPublicTeamId.equals(match.homeTeam.publicTeamId) ? match.awayTeam.teamName : match.homeTeam.teamName;
        // The same match timestamp is formatted twice, with pattern "d" for the day text and "E"
        // for the weekday text.
        this.matchDate = DateUtil.createClientTimestampString(match.matchDateTime, "d");
        this.matchDay = DateUtil.createClientTimestampString(match.matchDateTime, "E");
        // Runs after children is assigned, so the user's children count as matches; drivers must
        // be non-null here.
        this.earMark = DrivingScheduleViewUtil.isEarMarkVisible(this.person, drivers, children);
        this.drivers = DrivingScheduleViewUtil.getSpannableStringBuilder(this.context, this.person, drivers, this.children, requiredNumberOfDrivers);
        // Depends only on whether the required count is positive, not on how many drivers are
        // listed.
        this.missingDriver = DrivingScheduleViewUtil.isMissingDriver(requiredNumberOfDrivers);
    }

    public String getMatchDate() {
        return this.matchDate;
    }

    public String getMatchDay() {
        return this.matchDay;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public boolean isEarMark() {
        return this.earMark;
    }

    public boolean isHideCaretView() {
        return this.hideCaretView;
    }

    public boolean isMissingDriver() {
        return this.missingDriver;
    }

    public SpannableStringBuilder getDrivers() {
        return this.drivers;
    }

    public void setDrivers(SpannableStringBuilder drivers) {
        this.drivers = drivers;
    }

    public void setHideCaretView(boolean hide) {
        this.hideCaretView = hide;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
