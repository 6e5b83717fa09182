/*
 * Wraps the user's home competition data as a HomeItemViewModel so it can appear among the other
 * home feed items, adding no logic.
 */
package com.priverix.sportlinked.home.viewmodel;

import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;

public class HomeCompetitionDataViewModel implements HomeItemViewModel {

    public UserHomeContent.HomeCompetitionData homeCompetitionData;

    public HomeCompetitionDataViewModel(final UserHomeContent.HomeCompetitionData homeCompetitionData) {
        this.homeCompetitionData = homeCompetitionData;
    }
}
