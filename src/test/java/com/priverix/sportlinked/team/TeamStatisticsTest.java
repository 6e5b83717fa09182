/*
 * Checks the statistics tabs of my own team's page, using data seeded from team-pages.json before
 * each test. Each test opens a tab by its title string through TeamCompetitionTest.openMyTeamTab.
 * It then waits for expected text on that tab or for a specific view. One test also checks the
 * team id of the backend request, and the error test first replaces the win statistics with an
 * empty document.
 */
package com.priverix.sportlinked.team;

import static com.priverix.sportlinked.team.TeamCompetitionTest.openMyTeamTab;
import static com.priverix.sportlinked.team.TeamCompetitionTest.page;
import static com.priverix.sportlinked.team.TeamCompetitionTest.waitForTextOnTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

/**
 * Job 67: the statistics tabs of my team's page (win/draw/loss with opponents, match events per
 * player, internal statistics of the own team); data in src/test/resources/team/team-pages.json.
 */
@Config(qualifiers = "w411dp-h891dp")
public class TeamStatisticsTest extends AppTest {

    @Before
    public void seedTeamPages() throws IOException {
        // Set before seeding and before any page opens, so that Robolectric uses real spinner
        // selection for the whole test.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        backend.seed(Path.of("src/test/resources/team/team-pages.json"));
    }

    @Test
    public void winStatisticsShowTheShareOfWinsAndTheOpponents() {
        NavigationActivity main = openMyTeamTab(R.string.statistics_allcaps);
        // Waits for the win share, then checks for the second share and an opponent name in the
        // same text of the tab.
        String shown = waitForTextOnTab(main, "60.0%");
        assertTrue(shown, shown.contains("30.0%") && shown.contains("Pioniers H1"));
    }

    @Test
    public void matchEventStatisticsListEachPlayer() {
        NavigationActivity main = openMyTeamTab(R.string.team_statistics_allcaps);
        waitForTextOnTab(main, "van Dijkhoven");
    }

    @Test
    public void internalStatisticsOfTheOwnTeamAreAskedForMyPerspective() throws InterruptedException {
        NavigationActivity main = openMyTeamTab(R.string.teaminternalstatistics_allcaps);
        waitForTextOnTab(main, "Brandsma");
        // The internal statistics request must carry my team's id, T-777001, in its PublicTeamId
        // query.
        assertEquals("T-777001", backend.awaitRequest("GET", "entity/common/memberportal/app/team/TeamInternalStatistics", 5000).query.get("PublicTeamId"));
    }

    // Error path: a team without matches yet.

    @Test
    public void noMatchesYetShowNoResults() {
        // Replaces the seeded win statistics for T-777001 with zero matches and empty easy and
        // hard opponent lists.
        backend.putDocument("entity/common/memberportal/app/team/TeamWinStatistics", Map.of("PublicTeamId", "T-777001"), null,
                "{\"Wins\": 0.0, \"Draws\": 0.0, \"Losses\": 0.0, \"TotalMatches\": 0, \"EasyOpponent\": [], \"HardOpponent\": []}");
        NavigationActivity main = openMyTeamTab(R.string.statistics_allcaps);
        // Waits for the no-results view inside the opponents card, not anywhere on the page. On a
        // timeout it reports all the window's texts.
        waitUntil(() -> page(main) != null && page(main).findViewById(R.id.opponents_card).findViewById(R.id.no_results).getVisibility() == View.VISIBLE,
                () -> texts(main.getWindow().getDecorView()));
        // With empty opponent lists, no opponent name from the seed data may be shown.
        assertFalse(texts(page(main)).contains("Pioniers H1"));
    }
}
