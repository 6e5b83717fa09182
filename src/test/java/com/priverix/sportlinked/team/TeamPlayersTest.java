package com.priverix.sportlinked.team;

import static com.priverix.sportlinked.team.TeamCompetitionTest.openMyTeamTab;
import static com.priverix.sportlinked.team.TeamCompetitionTest.page;
import static com.priverix.sportlinked.team.TeamCompetitionTest.waitForTextOnTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import stubs.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

/**
 * Job 66: another team's page (opened from my team's standings) and its "team" tab: players,
 * staff and guests, with the team's sponsor; data in src/test/resources/team/team-pages.json.
 */
@Config(qualifiers = "w411dp-h891dp")
public class TeamPlayersTest extends AppTest {
    private static final String PERSONS = "entity/common/memberportal/app/team/TeamPersons";

    @Before
    public void seedTeamPages() throws IOException {
        // Set before seeding and before any activity starts, so spinners created in this test see
        // it.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        backend.seed(Path.of("src/test/resources/team/team-pages.json"));
    }

    @Test
    public void teamTabShowsPlayersStaffGuestsAndTheTeamSponsor() throws InterruptedException {
        NavigationActivity main = openOpponentsTeamTab();
        String shown = waitForTextOnTab(main, "Kooistra");
        // Players, then staff, then guests.
        assertTrue(shown, shown.indexOf("Kooistra") < shown.indexOf("Veltman") && shown.indexOf("Veltman") < shown.indexOf("Mulder"));
        // a cell reads the avatar, then the first name, then the last name, in text that reads (4.5:1) on its grey cell of the checkerboard
        android.widget.TextView name = (android.widget.TextView) find(page(main), "Kooistra");
        View cell = (View) name.getParent();
        assertTrue(topToBottom(cell.findViewById(R.id.image), cell.findViewById(R.id.first_name), name));
        // Samples the cell's own background at its centre. A white cell fails even if its contrast
        // is high, because the checkerboard needs the grey cells.
        int background = colourAt(cell, true, .5f, .5f);
        // 4.5 is the contrast ratio the text must reach against its cell.
        assertTrue(Integer.toHexString(name.getCurrentTextColor()) + " on " + Integer.toHexString(background),
                background != android.graphics.Color.WHITE && contrast(name.getCurrentTextColor(), background) >= 4.5);
        StandInServer.Recorded sponsors = backend.awaitRequest("GET", "entity/common/memberportal/app/team/TeamSponsors", 5000);
        assertNotNull(sponsors);
        // Sponsors are asked for the team being viewed (T-888002), not for my own team.
        assertEquals("T-888002", sponsors.query.get("PublicTeamId"));
        waitUntil(() -> page(main).findViewById(R.id.ad_sponsor_header).getVisibility() == View.VISIBLE);
    }

    // Error path: a team without people shows the "no results" rows.

    @Test
    public void aTeamWithoutPeopleShowsNoPlayers() {
        // An empty list replaces the seeded people, for this team only.
        backend.putDocument(PERSONS, Map.of("PublicTeamId", "T-888002"), null, "{\"TeamPersonOverview\": []}");
        NavigationActivity main = openOpponentsTeamTab();
        // The no-results text is looked for on this tab's page, not on a neighbouring tab.
        String shown = waitForTextOnTab(main, main.getString(R.string.no_results));
        assertFalse(shown, shown.contains("Kooistra"));
    }

    /** My team's standings, the row of the other team, its tab "team". */
    private static NavigationActivity openOpponentsTeamTab() {
        NavigationActivity main = openMyTeamTab(R.string.ranking_allcaps);
        waitForTextOnTab(main, "Pioniers H1");
        tapIn(page(main), "Pioniers H1");
        // The other team's page has the tab "team" (my own team has "my team" in its place).
        TeamTest.selectTab(main, main.getString(R.string.team_allcaps));
        return main;
    }

    /** Taps the nearest clickable view around the text view under root that shows this text. */
    static void tapIn(View root, String text) {
        tapShown(() -> {
            View v = find(root, text);
            // Climbs from the text view to its first clickable ancestor. If none is clickable it
            // stops at the root, and it is null when the text is not shown.
            while (v != null && !v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }, () -> text + " not in\n" + texts(root));
    }
}
