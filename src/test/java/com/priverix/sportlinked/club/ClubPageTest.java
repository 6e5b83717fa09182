package com.priverix.sportlinked.club;

import static org.junit.Assert.assertTrue;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;

/** Job 73: the club page, opened from a favourite club in the home screen's favourites bar. */
public class ClubPageTest extends ClubTestBase {

    @Test
    public void showsTheClubItsTeamsAndItsInfo() {
        favouriteClub(false);
        backend.putDocument(APP + "club/ClubContactData", CLUB, null,
                "{\"ClubId\":\"BBZ42QX\",\"Email\":\"info@windhoek.example\",\"PhoneNumber\":\"0123-456789\","
                        + "\"Facility\":{\"FacilityId\":\"F-31\",\"FacilityName\":\"Sportpark Lindenveld\",\"Address\":\"Parklaan 4\","
                        + "\"ZipCode\":\"1234 AB\",\"City\":\"Lindenveld\",\"PhoneNumber\":\"0123-999\"}}");
        NavigationActivity main = openClub();
        waitForText(main, "Lindenveld");
        tapTab(main, "Teams");
        waitForShown(main, "De Windhoek H1");
        tapTab(main, "Info");
        String shown = waitForShown(main, "info@windhoek.example");
        assertTrue(shown, shown.contains("0123-456789"));
        // the main facility reads its name, then its phone, then its map
        android.view.View facility = listRow(find(main.getWindow().getDecorView(), "Sportpark Lindenveld"));
        assertTrue(topToBottom(facility.findViewById(R.id.text_title_location), facility.findViewById(R.id.text_phone_number), facility.findViewById(R.id.maps)));
    }
}
