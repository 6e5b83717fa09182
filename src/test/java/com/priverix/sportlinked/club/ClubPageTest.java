package com.priverix.sportlinked.club;

import static org.junit.Assert.assertTrue;

import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;


/** Job 73: the club page, opened from a favourite club in the home screen's favourites bar. */
public class ClubPageTest extends ClubTestBase {

    @Test
    public void showsTheClubAndItsTeams() {
        favouriteClub(false);
        NavigationActivity main = openClub();
        waitForText(main, "Lindenveld");
        tapTab(main, "Teams");
        String shown = waitForShown(main, "De Windhoek H1");
        assertTrue(shown, shown.contains("HBC De Windhoek"));
    }
}
