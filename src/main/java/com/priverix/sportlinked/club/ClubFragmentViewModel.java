package com.priverix.sportlinked.club;

import androidx.lifecycle.ViewModel;

import com.priverix.sportlinked.club.logic.Club;

/**
 * Holds the club of a ClubFragment for its tabs, which read it from their parent fragment.
 */
public class ClubFragmentViewModel extends ViewModel {
    /**
     * Fixed at creation; showing another club needs a new view model from the factory.
     */
    private final Club club;

    public ClubFragmentViewModel(Club club) {
        this.club = club;
    }

    public Club getClub() {
        return club;
    }
}
