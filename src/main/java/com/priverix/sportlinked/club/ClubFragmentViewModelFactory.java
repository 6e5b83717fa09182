package com.priverix.sportlinked.club;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.priverix.sportlinked.club.logic.Club;

/**
 * Passes the club to the view model; whatever class is requested, a ClubFragmentViewModel is made.
 */
public class ClubFragmentViewModelFactory implements ViewModelProvider.Factory {
    private final Club club;

    public ClubFragmentViewModelFactory(Club club) {
        this.club = club;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The cast is unchecked: requesting any other ViewModel class fails with a
        // ClassCastException where the result is used.
        return (T) new ClubFragmentViewModel(club);
    }
}
