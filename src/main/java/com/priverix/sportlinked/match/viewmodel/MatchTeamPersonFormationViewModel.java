/*
 * Builds the formation badge state for one match player and applies that player's privacy level to
 * the name and photo. Goal, card and substitution counts each come from filtering the match events
 * by the player's person id and role id. Each count then drives a badge visibility or an icon. The
 * privacy getters read teamPerson.privacyLevel on every call, and the image getter may replace the
 * inherited personImageViewModel.
 */
package com.priverix.sportlinked.match.viewmodel;

import android.content.Context;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.logic.MatchEvents;
import com.priverix.sportlinked.match.logic.MatchTeamPerson;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.viewmodel.PersonImageViewModel;
import com.priverix.sportlinked.team.viewmodel.TeamPersonViewModel;

public class MatchTeamPersonFormationViewModel extends TeamPersonViewModel {
    public int captainVisibility;
    public String badgeGoalText;
    public int badgeGoalTextVisibility;
    public int badgeGoalIconVisibility;
    public int badgeCardVisibility;
    public int badgeCardIcon;
    public int badgeManOfTheMatchVisibility;
    public int badgeSubstituteVisibility;
    public int badgeSubstituteIcon;
    public final MatchTeamPerson teamPerson;
    public final Context context;

    public MatchTeamPersonFormationViewModel(MatchTeamPerson teamPerson, Context context, boolean scrolling, MatchEvents events, Boolean isManOfTheMatch) {
        super(teamPerson, scrolling);
        this.teamPerson = teamPerson;
        this.context = context;

        // Overrides the inherited shirt number visibility so the number hides whenever the player
        // has no shirt number.
        this.shirtNumberVisibility = teamPerson.shirtNumber != null ? View.VISIBLE : View.GONE;
        this.captainVisibility = teamPerson.captain ? View.VISIBLE : View.GONE;

        int goalCount = countGoalPoints(teamPerson, events);
        this.badgeGoalText = String.valueOf(goalCount);
        // A single point shows only the goal icon; the number appears from two upward. For
        // example, a count of 3 shows both the icon and "3".
        this.badgeGoalTextVisibility = goalCount > 1 ? View.VISIBLE : View.GONE;
        this.badgeGoalIconVisibility = goalCount > 0 ? View.VISIBLE : View.GONE;

        int yellowCardCount = countYellowCards(teamPerson, events);
        int redCardCount = countRedCards(teamPerson, events);
        this.badgeCardVisibility = yellowCardCount > 0 || redCardCount > 0 ? View.VISIBLE : View.GONE;
        this.badgeCardIcon = getCardBadgeIcon(yellowCardCount, redCardCount);

        // isManOfTheMatch is unboxed here, so it must not be null.
        this.badgeManOfTheMatchVisibility = isManOfTheMatch ? View.VISIBLE : View.GONE;

        int substitutionCount = countSubstitutions(teamPerson, events);
        this.badgeSubstituteVisibility = substitutionCount > 0 ? View.VISIBLE : View.GONE;
        // The substitute icon is the same drawable whatever the count; the count only decides
        // visibility.
        this.badgeSubstituteIcon = R.drawable.ic_substituteoutsingle;

    }

    /**
     * Order decides the icon: two or more yellows win before the yellow-red check. So 2 yellows
     * with 1 red give the double-yellow icon, 1 yellow with 1 red give yellow-red, and no cards
     * give the empty drawable.
     */
    public final int getCardBadgeIcon(int yellowCardCount, int redCardCount) {
        if (yellowCardCount > 1) return R.drawable.ic_eventdoubleyellowcard;
        else if (yellowCardCount > 0 && redCardCount > 0) return R.drawable.ic_eventyellowredcard;
        else if (yellowCardCount > 0) return R.drawable.ic_eventyellowcard;
        else if (redCardCount > 0) return R.drawable.ic_eventredcard;
        return R.drawable.empty;
    }

    /**
     * Sums weighted points from three filter passes. GOAL, PENALTY_HIT and FREE_THROW count 1
     * each, TWO_POINTS counts 2 and THREE_POINTS counts 3. For example, 1 goal, 2 two-pointers and
     * 1 three-pointer give 1 + 4 + 3 = 8.
     */
    public final int countGoalPoints(MatchTeamPerson teamPerson, MatchEvents events) {
        return events.filterMatchEventsWithPerson(teamPerson.personId, teamPerson.teamPersonFunction.roleId, MatchEventType.GOAL, MatchEventType.PENALTY_HIT, MatchEventType.FREE_THROW).size() + events.filterMatchEventsWithPerson(teamPerson.personId, teamPerson.teamPersonFunction.roleId, MatchEventType.TWO_POINTS).size() * 2 + events.filterMatchEventsWithPerson(teamPerson.personId, teamPerson.teamPersonFunction.roleId, MatchEventType.THREE_POINTS).size() * 3;
    }

    public final int countRedCards(MatchTeamPerson teamPerson, MatchEvents events) {
        return events.filterMatchEventsWithPerson(teamPerson.personId, teamPerson.teamPersonFunction.roleId, MatchEventType.RED).size();
    }

    public final int countYellowCards(MatchTeamPerson teamPerson, MatchEvents events) {
        return events.filterMatchEventsWithPerson(teamPerson.personId, teamPerson.teamPersonFunction.roleId, MatchEventType.YELLOW).size();
    }

    public final int countSubstitutions(MatchTeamPerson teamPerson, MatchEvents events) {
        return events.filterMatchEventsWithPerson(teamPerson.personId, teamPerson.teamPersonFunction.roleId, MatchEventType.SUBSTITUTE).size();
    }

    /**
     * Only PRIVATE hides the last name; every other level shows it.
     */
    public int getLastNameVisibilityByPrivacyLevel() {
        return teamPerson.privacyLevel == PersonEntity.PrivacyLevel.PRIVATE ? View.GONE : View.VISIBLE;
    }

    /**
     * NORMAL and OPEN keep the current image. Any other level clears the photo on the Person
     * object held by the image view model itself, then swaps in a new image view model with the
     * same scrolling flag. Each such call repeats this rebuild.
     */
    public PersonImageViewModel getPlayerImageByPrivacyLevel() {
        if (teamPerson.privacyLevel == PersonEntity.PrivacyLevel.NORMAL ||
                teamPerson.privacyLevel == PersonEntity.PrivacyLevel.OPEN) {

            return this.personImageViewModel;
        }
        Person person = this.personImageViewModel.person;
        person.photo = null;
        this.personImageViewModel = new PersonImageViewModel(person, this.personImageViewModel.isScrolling());
        return this.personImageViewModel;
    }

    public String getPlayerNameByPrivacyLevel() {
        // PRIVATE shows the localized anonymous text instead of the inherited first name.
        return teamPerson.privacyLevel == PersonEntity.PrivacyLevel.PRIVATE ? context.getString(R.string.anonymous) : this.firstName;
    }

}
