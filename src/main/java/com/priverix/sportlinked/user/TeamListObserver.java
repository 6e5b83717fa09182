/*
 * Takes the full list of loaded team entries for the user teams screen, rebuilds the fragment's
 * entry list and asks it to redraw. onDone puts entries whose team is a
 * UserCompetitionData.UserTeam first, ordered by sortOrder, then appends what
 * TeamLogicExtensions.filterGuestTeamsWithNoStatistics returns from the same input. The activity
 * is handed back as the observer's context.
 */
package com.priverix.sportlinked.user;

import android.app.Activity;
import android.content.Context;

import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.user.logic.UserCompetitionData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/*
 * User teams shown in UserTeamsFragment
 */
public class TeamListObserver extends BaseObserver<List<UserTeamsFragment.UserChildTeamSubElement>> {
    private final UserTeamsFragment fragment;
    private final Activity activity;

    public TeamListObserver(UserTeamsFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onBeforeCallback() {
        // Only ends the fragment's refreshing state; the list itself is replaced in onDone.
        this.fragment.doneRefreshing();
    }

    /**
     * Stream.sorted is stable on this ordered stream, so sortOrder values 2, 1, 2 come out as 1,
     * 2, 2 with the two 2s in arrival order.
     */
    @Override
    public void onDone(List<UserTeamsFragment.UserChildTeamSubElement> result) {
        // user teams, sorted by their sort order
        List<UserTeamsFragment.UserChildTeamSubElement> allUserTeamSubElements = result.stream()
                .filter(TeamListObserver::isUserTeamSubElement)
                .sorted(Comparator.comparingInt(TeamListObserver::getUserTeamSortOrder))
                .collect(Collectors.toList());

        // #guest teams without statistics
        List<UserTeamsFragment.UserChildTeamSubElement> guestTeamSubElements = TeamLogicExtensions.filterGuestTeamsWithNoStatistics(result);

        // A fresh list replaces the old one so no entry from an earlier refresh stays; the first
        // filter skips entries with a null teamSubElement.
        UserTeamsFragment.setSubElements(fragment, new ArrayList<>());
        UserTeamsFragment.getSubElements(fragment).addAll(allUserTeamSubElements);
        UserTeamsFragment.getSubElements(fragment).addAll(guestTeamSubElements);

        this.fragment.updateUI();
    }

    public static boolean isUserTeamSubElement(UserTeamsFragment.UserChildTeamSubElement element) {
        return hasUserTeam(element);
    }

    public static boolean hasUserTeam(UserTeamsFragment.UserChildTeamSubElement element) {
        if (element.teamSubElement != null) {
            return element.teamSubElement.team instanceof UserCompetitionData.UserTeam;
        }
        return false;
    }

    /**
     * Casts without checking, so it may only receive elements for which isUserTeamSubElement
     * returned true, as the filter in onDone ensures.
     */
    public static int getUserTeamSortOrder(UserTeamsFragment.UserChildTeamSubElement element) {
        return ((UserCompetitionData.UserTeam) element.teamSubElement.team).sortOrder;
    }

    @Override
    public Context getContextForObserver() {
        return activity;
    }
}
