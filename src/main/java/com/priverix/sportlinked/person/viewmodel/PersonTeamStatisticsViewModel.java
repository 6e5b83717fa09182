/*
 * Pairs one team's view model with a list of per-pool statistics rows for a person. Rows are
 * appended after construction through addPersonPoolStatisticsViewModel. The getter returns that
 * same list, not a copy.
 */
package com.priverix.sportlinked.person.viewmodel;

import android.content.Context;

import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.viewmodel.TeamViewModel;

import java.util.ArrayList;
import java.util.List;

public class PersonTeamStatisticsViewModel {
    public final TeamViewModel teamViewModel;
    /**
     * Raw List type. The getter hands it out as List<PersonPoolStatisticsViewModel>, which matches
     * because the add method only accepts that type.
     */
    public final List personPoolStatisticsViewModels;

    public PersonTeamStatisticsViewModel(final Team team, final Context context, final boolean isScrolling) {
        personPoolStatisticsViewModels = new ArrayList<>();

        this.teamViewModel = new TeamViewModel(team, context, isScrolling);
    }

    public void addPersonPoolStatisticsViewModel(final PersonPoolStatisticsViewModel personPoolStatisticsViewModel) {
        this.personPoolStatisticsViewModels.add(personPoolStatisticsViewModel);
    }

    public List<PersonPoolStatisticsViewModel> getPersonPoolStatisticsViewModels() {
        return this.personPoolStatisticsViewModels;
    }

    public TeamViewModel getTeamViewModel() {
        return this.teamViewModel;
    }
}
