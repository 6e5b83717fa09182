/*
 * Drives the pool page of my team in a Robolectric app test, using backend data seeded from the
 * shared team pages file. The seeded results tab has a pool button that opens a PoolFragment, and
 * each test waits for that fragment before checking what it shows. Tests can reseed the data or
 * force a condition error on the backend before opening the pool, so the page loads the changed
 * data.
 */
package com.priverix.sportlinked.pool;

import static com.priverix.sportlinked.team.TeamCompetitionTest.openMyTeamTab;
import static com.priverix.sportlinked.team.TeamCompetitionTest.page;
import static com.priverix.sportlinked.team.TeamCompetitionTest.selectTab;
import static com.priverix.sportlinked.team.TeamCompetitionTest.waitForTextOnTab;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Path;

/**
 * Job 69: the pool page, opened with the pool button of my team's results, and its tabs: program,
 * results, standings, assignments; data in src/test/resources/team/team-pages.json (pool 501).
 */
@Config(qualifiers = "w411dp-h891dp")
public class PoolTest extends AppTest {

    @Before
    public void seedTeamPages() throws IOException {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Seeds before every test, so each starts from the same pool 501 data unless it reseeds.
        backend.seed(Path.of("src/test/resources/team/team-pages.json"));
    }

    @Test
    public void poolPageShowsProgramResultsStandingsAndAssignments() {
        NavigationActivity main = openPool();
        // waitForTextOnTab returns the tab's text once it holds the first name. Each assert then
        // checks a second name in that same text and passes the text as its message, so a failure
        // shows what was on screen.
        String shown = waitForTextOnTab(main, "Kieviten H1");
        assertTrue(shown, shown.contains("Pioniers H1"));
        selectTab(main, R.string.results_allcaps);
        shown = waitForTextOnTab(main, "De Windhoek H1");
        // The results tab must show a score of 7 along with the opponent.
        assertTrue(shown, shown.contains("7") && shown.contains("Pioniers H1"));
        selectTab(main, R.string.ranking_allcaps);
        shown = waitForTextOnTab(main, "Pioniers H1");
        assertTrue(shown, shown.contains("De Windhoek H1"));
        selectTab(main, R.string.poolassignment_allcaps);
        shown = waitForTextOnTab(main, "Pioniers H1");
        assertTrue(shown, shown.contains("De Windhoek H1"));
    }

    @Test
    public void competitionKindTheAppDoesNotKnowIsShownAsUnknown() throws IOException {
        // Reseeds from the same file read as text, with each quoted DEFAULT_COMPETITION replaced
        // by INDOOR_COMPETITION. The pool page should then fall back to the unknown-kind label.
        backend.seed(java.nio.file.Files.readString(Path.of("src/test/resources/team/team-pages.json"))
                .replace("\"DEFAULT_COMPETITION\"", "\"INDOOR_COMPETITION\""), Path.of("src/test/resources/team"));
        NavigationActivity main = openPool();
        waitForText(main, main.getString(R.string.unknown_competitionkind));
    }

    // Error path: the program refused with a condition error shows the server's message.

    @Test
    public void aConditionErrorOnTheProgramIsShown() {
        // Makes the GET of the pool program fail with this code and message. The test then expects
        // the message to be shown and no program rows.
        backend.forceConditionError("GET", "entity/common/memberportal/app/pool/PoolProgram", "POOL_CLOSED", "Poule niet beschikbaar");
        NavigationActivity main = openPool();
        String shown = waitForText(main, "Poule niet beschikbaar");
        assertFalse(shown, shown.contains("Kieviten H1"));
    }

    /** My team's results tab, its pool button. */
    private static NavigationActivity openPool() {
        // Waits until the results tab has loaded before tapping, so the pool button is on the
        // page. The final wait ensures callers get the activity only once PoolFragment fills the
        // content frame.
        NavigationActivity main = openMyTeamTab(R.string.results_allcaps);
        waitForTextOnTab(main, "Pioniers H1");
        tap(page(main).findViewById(R.id.pool_button));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PoolFragment);
        return main;
    }
}
