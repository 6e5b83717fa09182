/*
 * Opens a favourite club's page and checks its tabs, its Info and Teams content and its program.
 * The first test seeds empty news and contact data. It then checks that each tab title fits on one
 * line and that the empty news tab shows its message, and it checks the team list and the facility
 * layout. The second test seeds two tournaments built by tournament() and expects both names on
 * the Program tab.
 */
package com.priverix.sportlinked.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 73: the club page, opened from a favourite club in the home screen's favourites bar. */
@Config(qualifiers = "w411dp-h891dp")
public class ClubPageTest extends ClubTestBase {

    @Test
    public void showsTheClubItsTeamsAndItsInfo() {
        // a club with the app: seven tabs, news and sponsors among them
        favouriteClub(true);
        // An empty news list, so the news tab shows only its empty message.
        backend.putDocument(APP + "club/ClubNews", CLUB, null, "{\"ClubId\":\"BBZ42QX\",\"Permissions\":{\"EditAllowed\":false},\"ClubNewsItem\":[]}");
        backend.putDocument(APP + "club/ClubContactData", CLUB, null,
                "{\"ClubId\":\"BBZ42QX\",\"Email\":\"info@windhoek.example\",\"PhoneNumber\":\"0123-456789\","
                        + "\"Facility\":{\"FacilityId\":\"F-31\",\"FacilityName\":\"Sportpark Lindenveld\",\"Address\":\"Parklaan 4\","
                        + "\"ZipCode\":\"1234 AB\",\"City\":\"Lindenveld\",\"PhoneNumber\":\"0123-999\"}}");
        NavigationActivity main = openClub();
        waitForText(main, "Lindenveld");
        // each tab's title stands whole on one line of its tab
        TabLayout tabs = main.findViewById(R.id.indicator);
        // The tab titles are printed if the wait times out.
        waitUntil(() -> tabs.getTabCount() == 7, () -> texts(tabs));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            // The title's TextView is found inside the tab's view by its text.
            TextView title = (TextView) find(tab.view, String.valueOf(tab.getText()));
            assertEquals(tab.getText() + " on one line", 1, title.getLineCount());
            // A zero ellipsis count on the first line means nothing was cut, and the width check
            // catches a title wider than its tab.
            assertEquals(tab.getText() + " not cut off", 0, title.getLayout().getEllipsisCount(0));
            assertTrue(tab.getText() + " fits its tab", tab.view.getWidth() >= title.getLayout().getLineWidth(0));
        }
        // the empty news tab says so
        tapTab(main, "News");
        // Searches the news tab's own view, reached through ClubFragment's tuples, so a No results
        // text in another tab cannot pass the check.
        View news = ((ClubFragment) shown(main)).tuples.stream().filter(t -> t.x == ClubFragment.Tab.NEWS).findFirst().get().y.requireView();
        waitUntil(() -> find(news, "No results") != null, () -> Dump.tree(news, ""));
        View none = find(news, "No results");
        int x = onScreen(none)[0];
        // The message must be shown with a height, and its left edge must lie within the window's
        // width, so it is on screen; x is printed on failure.
        assertTrue(x + "", none.isShown() && none.getHeight() > 0 && x >= 0 && x < main.getWindow().getDecorView().getWidth());
        tapTab(main, "Teams");
        waitForShown(main, "De Windhoek H1");
        tapTab(main, "Info");
        String shown = waitForShown(main, "info@windhoek.example");
        assertTrue(shown, shown.contains("0123-456789"));
        // the main facility reads its name, then its phone, then its map
        android.view.View facility = listRow(find(main.getWindow().getDecorView(), "Sportpark Lindenveld"));
        // listRow goes from the facility name to its row, whose name, phone and map must run from
        // top to bottom.
        assertTrue(topToBottom(facility.findViewById(R.id.text_title_location), facility.findViewById(R.id.text_phone_number), facility.findViewById(R.id.maps)));
    }

    /** The program holds two tournaments, the first without a sport: the program tab lists both. */
    @Test
    public void programListsTournamentsWithAndWithoutASport() {
        favouriteClub(false);
        // Only the tournament list is filled; the empty sport string leaves SportDescription out
        // of the first tournament.
        backend.putDocument(APP + "club/ClubProgram", CLUB, null, "{\"ClubId\":\"BBZ42QX\",\"ProgramItemMatchClub\":[],"
                + "\"ProgramItemMatchSportlinkClub\":[],\"ProgramItemClubEvent\":[],\"ProgramItemClubTournament\":["
                + tournament("CT-3001", "Paastoernooi", "") + "," + tournament("CT-3002", "Zomertoernooi", ",\"SportDescription\":\"Honkbal\"") + "]}");
        NavigationActivity main = openClub();
        tapTab(main, "Program");
        String shown = waitForShown(main, "Zomertoernooi");
        assertTrue(shown, shown.contains("Paastoernooi"));
    }

    /**
     * sport is inserted as is after Name, so it must be empty or start with a comma, as in both
     * calls above.
     */
    static String tournament(String id, String name, String sport) {
        return "{\"Timestamp\":\"2030-06-14T09:00:00+0200\",\"DetailsKey\":\"" + id + "\",\"ClubTournament\":{\"PublicTournamentId\":\"" + id + "\","
                + "\"Timestamp\":\"2030-06-14T09:00:00+0200\",\"EndTimestamp\":\"2030-06-14T17:00:00+0200\",\"Name\":\"" + name + "\"" + sport + ","
                + "\"Status\":\"SCHEDULED\",\"KernelTeamsOnly\":false,\"OrganizingClub\":{\"ClubId\":\"BBZ42QX\",\"ClubName\":\"HBC De Windhoek\"}}}";
    }
}
