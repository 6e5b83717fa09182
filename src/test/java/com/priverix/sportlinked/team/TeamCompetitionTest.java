/*
 * Tests the results, standings and pool-assignment tabs of my team's page on a fixed 411x891 dp
 * screen. The @Before method seeds the shared team data from a JSON file. A test that needs other
 * data overwrites single documents with putDocument before opening the page, since each tab reads
 * them when it loads. openMyTeamTab opens the page through TeamTest and selects a tab. page() then
 * finds the view of the child fragment that is resumed and shown. Every wait and assertion reads
 * that page's texts, so text on sibling pages or behind the screen is never matched. The public
 * static helpers are also meant for other team tests.
 */
package com.priverix.sportlinked.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.share.TeamStandingsShareDialogFragment;
import com.priverix.sportlinked.util.InAppReviewManagerHelper;
import com.priverix.sportlinked.util.fragments.RefreshFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Jobs 65 and 68: the results, standings (share image, review prompt) and pool-assignment tabs of
 * my team's page; data in src/test/resources/team/team-pages.json (team H1 in pool 501).
 */
@Config(qualifiers = "w411dp-h891dp")
public class TeamCompetitionTest extends AppTest {
    /**
     * Pool documents are keyed by the PoolId query, so each pool's data is seeded separately.
     */
    static final String POOL_DATA = "entity/common/memberportal/app/pool/PoolCompetitionData";
    /** Held here, so the handler added to it stays on the logger the review helper writes to. */
    private static final Logger REVIEW_LOG = Logger.getLogger(InAppReviewManagerHelper.class.getName());

    /**
     * Runs before each test, so a test's putDocument calls overwrite the seeded data only for that
     * test.
     */
    @Before
    public void seedTeamPages() throws IOException {
        // Set before any screen opens. The tests that pick spinner entries with setSelection rely
        // on it.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The path is relative to the working directory, the module root.
        backend.seed(Path.of("src/test/resources/team/team-pages.json"));
    }

    @Test
    public void resultsTabShowsThePoolsResults() {
        NavigationActivity main = openMyTeamTab(R.string.results_allcaps);
        String shown = waitForTextOnTab(main, "Pioniers H1");
        assertTrue(shown, shown.contains("De Windhoek H1"));
        // score() reads the score from the shown results page. The seeded match must show as 7-3.
        assertEquals("7-3", score(page(main)));
    }

    @Test
    public void standingsTabAsksForAReviewAndSharesAnImage() {
        List<String> logged = new ArrayList<>();
        // Collects the review helper's log messages, so the review prompt can be checked by its
        // exact message text.
        REVIEW_LOG.addHandler(new Handler() {
            @Override public void publish(LogRecord r) { logged.add(r.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        });
        NavigationActivity main = openMyTeamTab(R.string.ranking_allcaps);
        String shown = waitForTextOnTab(main, "Pioniers H1");
        assertTrue(shown, shown.contains("Poule A"));
        assertTrue(logged.toString(), logged.contains("In-app review flow started"));
        // The header's share button opens the preview, whose share button hands an image on.
        tap(page(main).findViewById(R.id.share));
        waitUntil(() -> shareDialog(main) != null);
        tap(shareDialog(main).requireView().findViewById(R.id.button_share));
        // Sharing starts a chooser, and getNextStartedActivity takes it from the queue of started
        // activities.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent, which must carry an image stream.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void poolAssignmentsTabShowsTheTeamsOfThePool() {
        NavigationActivity main = openMyTeamTab(R.string.poolassignment_allcaps);
        String shown = waitForTextOnTab(main, "Pioniers H1");
        assertTrue(shown, shown.contains("Poule A"));
        // Each team reads as one row: its logo at the start, the name beside it, the preferred day and schema slot at the end.
        View row = listRow(find(page(main), "Pioniers H1")), logo = row.findViewById(R.id.club_logo), name = row.findViewById(R.id.team_name);
        assertTrue("name, day and slot in one row", inOneRow(name, row.findViewById(R.id.preferred_time), row.findViewById(R.id.schema_slot)));
        assertTrue("logo beside the name", onScreen(logo)[0] < onScreen(name)[0] && onScreen(logo)[1] <= onScreen(name)[1] && onScreen(name)[1] < onScreen(logo)[1] + logo.getHeight());
    }

    /**
     * Builds one standings row with fixed statistics. The club uses the team's id with a "C-"
     * prefix and the team's name. For example, ("T-777001", "De Windhoek H1", 1) gives ClubId
     * "C-T-777001" at Position 1.
     */
    static String standingTeam(String id, String name, int position) {
        return "{\"PublicTeamId\": \"" + id + "\", \"TeamCode\": \"H1\", \"TeamName\": \"" + name + "\", \"Club\": {\"ClubId\": \"C-" + id + "\", \"ClubName\": \"" + name + "\"},"
                + " \"Position\": " + position + ", \"TotalMatches\": 1, \"TotalPoints\": 2, \"GoalsDifference\": 0, \"Won\": 1, \"Draw\": 0, \"Lost\": 0, \"GoalsFor\": 1, \"GoalsAgainst\": 1, \"PenaltyPoints\": 0}";
    }

    /** A period chosen in one pool, then a pool with fewer periods: the standings and the share show that pool. */
    @Test
    public void sharingAfterSwitchingToAPoolWithFewerPeriodsSharesThatPool() {
        // Two pools for team T-777001: 501 (Poule A) and 502 (Poule B).
        String pools = "{\"Pool\": [{\"PoolId\": 501, \"ClassName\": \"Heren Hoofdklasse\", \"PoolName\": \"Poule A\", \"CompetitionKind\": \"DEFAULT_COMPETITION\", \"SortOrder\": 1, \"PreviousMatchDate\": \"2030-03-28\"},"
                + " {\"PoolId\": 502, \"ClassName\": \"Beker\", \"PoolName\": \"Poule B\", \"CompetitionKind\": \"DEFAULT_COMPETITION\", \"SortOrder\": 2, \"PreviousMatchDate\": \"2030-03-21\"}],"
                + " \"UnboundMatchResults\": {\"MatchResult\": []}, \"SportlinkClubMatchResults\": {\"MatchResult\": []}}";
        backend.putDocument("entity/common/memberportal/app/team/TeamCompetitionData", java.util.Map.of("PublicTeamId", "T-777001"), null, pools);
        String standingA = "{\"PoolStandingTeam\": [" + standingTeam("T-777001", "De Windhoek H1", 1) + "," + standingTeam("T-888002", "Pioniers H1", 2) + "]}";
        // Pool 501 has standings for periods 1 and 2.
        backend.putDocument(POOL_DATA, java.util.Map.of("PoolId", "501"), null, "{\"MatchResult\": [], \"ResultsFiltered\": false, \"PoolStanding\": " + standingA + ","
                + " \"PeriodStanding\": [{\"PeriodNumber\": 1, \"PoolStanding\": " + standingA + "}, {\"PeriodNumber\": 2, \"PoolStanding\": " + standingA + "}], \"Topscorers\": []}");
        String standingB = "{\"PoolStandingTeam\": [" + standingTeam("T-777001", "De Windhoek H1", 1) + "," + standingTeam("T-999003", "Zwaluwen H1", 2) + "]}";
        // Pool 502 has only period 1, so the period chosen in pool A does not exist there.
        backend.putDocument(POOL_DATA, java.util.Map.of("PoolId", "502"), null, "{\"MatchResult\": [], \"ResultsFiltered\": false, \"PoolStanding\": " + standingB + ","
                + " \"PeriodStanding\": [{\"PeriodNumber\": 1, \"PoolStanding\": " + standingB + "}], \"Topscorers\": []}");
        NavigationActivity main = openMyTeamTab(R.string.ranking_allcaps);
        waitForTextOnTab(main, "Pioniers H1");
        ((android.widget.Spinner) page(main).findViewById(R.id.poolperiods)).setSelection(2);
        waitForTextOnTab(main, "Period 2");
        android.widget.Spinner filters = page(main).findViewById(R.id.filters);
        int poolB = 0;
        // Skips entries of the filter list that are not pools, and pools with another name, until
        // it reaches Poule B. If Poule B were missing, the loop would run past the adapter's
        // items.
        while (!(filters.getAdapter().getItem(poolB) instanceof com.priverix.sportlinked.standing.BaseStandingsFragment.PoolElement)
                || !"Poule B".equals(((com.priverix.sportlinked.standing.BaseStandingsFragment.PoolElement) filters.getAdapter().getItem(poolB)).getPool().poolName)) {
            poolB++;
        }
        filters.setSelection(poolB);
        // Zwaluwen H1 appears only in pool B, so seeing it proves the switch took effect.
        waitForTextOnTab(main, "Zwaluwen H1");
        tap(page(main).findViewById(R.id.share));
        waitUntil(() -> shareDialog(main) != null);
        // The share preview must show pool B too, not the pool and period chosen before.
        assertTrue(texts(shareDialog(main).requireView()), texts(shareDialog(main).requireView()).contains("Zwaluwen H1"));
    }

    // Error paths the tabs rest on: a pool without matches, a condition error.

    @Test
    public void aPoolWithoutMatchesShowsNoResults() {
        // Pool 501 with no matches and empty standings.
        backend.putDocument(POOL_DATA, java.util.Map.of("PoolId", "501"), null,
                "{\"MatchResult\": [], \"ResultsFiltered\": false, \"PoolStanding\": {\"PoolStandingTeam\": []}, \"PeriodStanding\": [], \"Topscorers\": []}");
        NavigationActivity main = openMyTeamTab(R.string.results_allcaps);
        waitUntil(() -> page(main) != null && page(main).findViewById(R.id.no_results_container) != null,
                () -> texts(main.getWindow().getDecorView()));
        assertFalse(texts(page(main)).contains("Pioniers H1"));
    }

    @Test
    public void aConditionErrorOnThePoolAssignmentsOffersTryAgain() {
        // Makes the pool-assignment GET fail with a condition error carrying this code and
        // message.
        backend.forceConditionError("GET", "entity/common/memberportal/app/team/TeamPoolAssignments", "POOL_UNAVAILABLE", "Indeling tijdelijk niet beschikbaar");
        NavigationActivity main = openMyTeamTab(R.string.poolassignment_allcaps);
        String shown = waitForTextOnTab(main, "Try again");
        assertFalse(shown, shown.contains("Pioniers H1"));
        // Clears the forced error, so the retry reaches the seeded document.
        backend.clearForced();
        tapTryAgain(main);
        waitForTextOnTab(main, "Pioniers H1");
    }

    /** Pool assignments that come without a pool list: once loaded, the tab says there are no pools, with no error row. */
    @Test
    public void poolAssignmentsWithoutAPoolListShowNoPools() {
        // An empty object: the document has no pool list at all.
        backend.putDocument("entity/common/memberportal/app/team/TeamPoolAssignments", java.util.Map.of("PublicTeamId", "T-777001"), null, "{}");
        NavigationActivity main = openMyTeamTab(R.string.poolassignment_allcaps);
        // Waits for loading to end, so the text checked below is the loaded state and not a
        // loading state.
        waitUntil(() -> !((RefreshFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame)).isRefreshing());
        String shown = waitForTextOnTab(main, main.getString(R.string.no_pools));
        assertFalse(shown, shown.contains("Try again"));
    }

    /** A pool without the team's own matches is picked; a refresh that brings only the other pool shows that pool's results. */
    @Test
    public void aRefreshWithFewerPoolsShowsTheRemainingPool() {
        String pool501 = "{\"PoolId\": 501, \"ClassName\": \"Heren Hoofdklasse\", \"PoolName\": \"Poule A\", \"CompetitionKind\": \"DEFAULT_COMPETITION\", \"SortOrder\": 1, \"PreviousMatchDate\": \"2030-03-28\", \"NextMatchDate\": \"2030-04-11\"}";
        String pool502 = "{\"PoolId\": 502, \"ClassName\": \"Heren Beker\", \"PoolName\": \"Poule B\", \"CompetitionKind\": \"DEFAULT_COMPETITION\", \"SortOrder\": 2, \"PreviousMatchDate\": \"2030-03-01\", \"NextMatchDate\": \"2030-04-20\"}";
        String noClubMatches = ", \"UnboundMatchResults\": {\"MatchResult\": []}, \"SportlinkClubMatchResults\": {\"MatchResult\": []}}";
        String teamData = "entity/common/memberportal/app/team/TeamCompetitionData";
        // Pool 502 has a match that does not involve T-777001, so picking it shows none of the
        // team's own matches.
        backend.putDocument(teamData, java.util.Map.of("PublicTeamId", "T-777001"), null, "{\"Pool\": [" + pool501 + ", " + pool502 + "]" + noClubMatches);
        backend.putDocument(POOL_DATA, java.util.Map.of("PoolId", "502"), null, "{\"MatchResult\": [{\"PublicMatchId\": \"M-9101\", \"MatchDateTime\": \"2030-03-01T14:00:00+0100\", \"Status\": \"FINAL\", "
                + "\"HomeResult\": {\"Score\": 2}, \"AwayResult\": {\"Score\": 1}, "
                + "\"HomeTeam\": {\"PublicTeamId\": \"T-888002\", \"TeamCode\": \"H1\", \"TeamName\": \"Pioniers H1\", \"Club\": {\"ClubId\": \"CCY77RT\", \"ClubName\": \"HSV Pioniers\"}}, "
                + "\"AwayTeam\": {\"PublicTeamId\": \"T-999003\", \"TeamCode\": \"H1\", \"TeamName\": \"Storks H1\", \"Club\": {\"ClubId\": \"DDX11AA\", \"ClubName\": \"HV Storks\"}}}], "
                + "\"ResultsFiltered\": false, \"PoolStanding\": {\"PoolStandingTeam\": []}, \"PeriodStanding\": [], \"Topscorers\": []}");
        NavigationActivity main = openMyTeamTab(R.string.results_allcaps);
        waitForTextOnTab(main, "Pioniers H1");
        android.widget.Spinner pools = page(main).findViewById(R.id.competitions);
        // Both pools must be listed before the second one can be selected.
        waitUntil(() -> pools.getCount() == 2, () -> pools.getCount() + " pools");
        pools.setSelection(1);
        waitUntil(() -> !texts(page(main)).contains("Pioniers H1"), () -> texts(page(main)));
        // The next refresh brings only pool 501, so the selected pool 502 disappears.
        backend.putDocument(teamData, java.util.Map.of("PublicTeamId", "T-777001"), null, "{\"Pool\": [" + pool501 + "]" + noClubMatches);
        // The team screen fragment is held directly, so the refresh can be started without a swipe
        // gesture.
        RefreshFragment team = (RefreshFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Refreshing only after the current load ends; a refresh asked for during a load is
        // ignored.
        waitUntil(() -> !team.isRefreshing());
        team.onSwipeRefresh();
        // De Windhoek H1 comes from pool 501's seeded results. Seeing it shows that the page fell
        // back to the remaining pool.
        waitForTextOnTab(main, "De Windhoek H1");
    }

    /** My team's page (drawer "my page", tab teams, the team's row), then the tab with this title. */
    public static NavigationActivity openMyTeamTab(int title) {
        // TeamTest.openMyTeam goes from the drawer's "my page" to the teams tab and the team's
        // row.
        NavigationActivity main = TeamTest.openMyTeam();
        selectTab(main, title);
        return main;
    }

    /** Selects the tab with this title in the last shown tab bar that has it. */
    public static void selectTab(NavigationActivity main, int title) {
        // Resolves the string resource and delegates to TeamTest's tab selection by title.
        TeamTest.selectTab(main, main.getString(title));
    }

    /** Waits until the selected tab's page shows the text, and returns all that page shows. */
    public static String waitForTextOnTab(NavigationActivity main, String text) {
        // On timeout, the whole screen's text is reported, not only the page's.
        waitUntil(() -> page(main) != null && texts(page(main)).contains(text), () -> texts(main.getWindow().getDecorView()));
        return texts(page(main));
    }

    /** Taps the selected page's "Try again" once the team screen has done refreshing: it ignores a refresh asked for while a sibling page still loads. */
    public static void tapTryAgain(NavigationActivity main) {
        waitUntil(() -> !((RefreshFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame)).isRefreshing());
        // The button is looked up only on the selected page, so a sibling page's "Try again" is
        // never tapped.
        tap(page(main).findViewById(R.id.button_try_again));
    }

    /** The view of the selected page of the shown screen's tabs (the pager keeps only it resumed). */
    public static View page(NavigationActivity main) {
        // content_frame holds the team screen. Its child fragments are the tab pages.
        Fragment screen = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Before the screen is attached there is no page, so callers' waits keep polling instead
        // of failing.
        if (screen == null || !screen.isAdded()) {
            return null;
        }
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            // The first child that is resumed and whose view is shown is the selected page.
            if (f.isResumed() && f.getView() != null && f.getView().isShown()) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Only a share dialog whose view has been created counts, so requireView() on the result does
     * not throw.
     */
    private static TeamStandingsShareDialogFragment shareDialog(NavigationActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeamStandingsShareDialogFragment && f.getView() != null) {
                return (TeamStandingsShareDialogFragment) f;
            }
        }
        return null;
    }
}
