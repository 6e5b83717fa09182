/*
 * Receives the loaded TeamElement list for a PersonTeamsFragment and ends the fragment's
 * refreshing state. It replaces the fragment's teamElements with the person's own teams ordered by
 * sortOrder, followed by the guest teams that TeamLogicExtensions keeps for the person. It then
 * redraws the list.
 */
package com.priverix.sportlinked.person;

import android.app.Activity;
import android.content.Context;

import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.person.logic.PersonCompetitionData;
import com.priverix.sportlinked.user.TeamLogicExtensions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class PersonTeamsObserver extends BaseObserver {

    private final PersonTeamsFragment fragment;
    private final Activity activity;

    public PersonTeamsObserver(PersonTeamsFragment fragment, Activity activity) {
        super();

        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onBeforeCallback() {
        fragment.doneRefreshing();
    }

    @Override
    public void onDone(Object o) {
        onDone((List<PersonTeamsFragment.TeamElement>) o);
    }

    public void onDone(List<PersonTeamsFragment.TeamElement> personTeamList) {
        // Keeps only PersonTeam elements and sorts them ascending by sortOrder. For example,
        // sortOrder 2, 0, 1 becomes 0, 1, 2, and equal values keep their incoming order because
        // the stream sort is stable.
        List<PersonTeamsFragment.TeamElement> sortedTeams = personTeamList.stream()
                .filter(PersonTeamsObserver::isPersonTeamElement)
                .sorted(Comparator.comparingInt(PersonTeamsObserver::getSortOrder))
                .collect(Collectors.toList());

        List<PersonTeamsFragment.TeamElement> guestTeamList = TeamLogicExtensions.filterGuestTeamsWithNoStatistics(personTeamList,
                PersonTeamsFragment.getPerson(fragment).personId);

        // A fresh list is installed before adding, so no element from an earlier refresh remains.
        PersonTeamsFragment.setTeamElements(fragment, new ArrayList<>());
        PersonTeamsFragment.getTeamElements(fragment).addAll(sortedTeams);
        PersonTeamsFragment.getTeamElements(fragment).addAll(guestTeamList);
        fragment.updateUI();
    }

    private static int getSortOrder(PersonTeamsFragment.TeamElement element) {
        // The cast relies on running after the isPersonTeamElement filter; any other team here
        // would throw ClassCastException.
        return ((PersonCompetitionData.PersonTeam) element.team).sortOrder;
    }

    private static boolean isPersonTeam(PersonTeamsFragment.TeamElement element) {
        return element.team instanceof PersonCompetitionData.PersonTeam;
    }

    private static boolean isPersonTeamElement(PersonTeamsFragment.TeamElement element) {
        return isPersonTeam(element);
    }

    @Override
    public Context getContextForObserver() {
        return activity;
    }
}
