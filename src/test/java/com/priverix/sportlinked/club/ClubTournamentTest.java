package com.priverix.sportlinked.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.nio.file.Path;

/**
 * Job 79: a club tournament, opened from my page's tournaments tab: its news, program, results,
 * standings and teams tabs, and making it a favourite. Data: src/test/resources/club/tournament.json.
 */
public class ClubTournamentTest extends ClubTestBase {
    /**
     * Base path of the tournament documents; the condition-error test adds the news document's
     * name to it.
     */
    static final String TOURNAMENT = APP + "club/tournament/";

    @Before
    public void seedTournament() throws IOException {
        // The my-pages data fills the tournaments tab that openTournament passes through; the
        // tournament data fills the tournament's own tabs.
        backend.seed(Path.of("src/test/resources/user/my-pages.json"));
        backend.seed(Path.of("src/test/resources/club/tournament.json"));
    }

    /** Logs in, opens my page from the drawer, its tournaments tab and the tournament. */
    static NavigationActivity openTournament() {
        NavigationActivity main = login();
        ViewGroup items = drawer(main);
        String label = main.getString(R.string.user_details_title);
        // The drawer fills in later, so tapping before the label exists would find no view to tap.
        waitUntil(() -> texts(items).contains(label));
        tapText(main, label);
        // The indicator exists only once my page has built its tabs, and tapTab looks the tabs up
        // through it.
        waitUntil(() -> main.findViewById(R.id.indicator) != null);
        tapTab(main, main.getString(R.string.club_tournaments));
        waitForShown(main, "Windhoek Zomertoernooi");
        tapText(main, "Windhoek Zomertoernooi");
        // The favourite container marks the tournament page as loaded; on a time-out the window's
        // texts show where the navigation stopped.
        waitUntil(() -> main.findViewById(R.id.favorite_container) != null, () -> texts(main.getWindow().getDecorView()));
        return main;
    }

    @Test
    public void showsNewsProgramResultsStandingsAndTeams() {
        NavigationActivity main = openTournament();
        waitForShown(main, "Loting bekend");
        // a news card is no ClubMobiel notification: it shows no ClubMobiel badge
        assertFalse(listRow(find(main.getWindow().getDecorView(), "Loting bekend")).findViewById(R.id.clubmobiel).isShown());
        tapTab(main, main.getString(R.string.program_allcaps));
        waitForShown(main, "Pioniers Piraten");
        tapTab(main, main.getString(R.string.results_allcaps));
        waitForShown(main, "Windhoek Wolven");
        // The seeded result is expected to read 5-2 on the screen's score view.
        assertEquals("5-2", score(main.getWindow().getDecorView()));
        tapTab(main, main.getString(R.string.ranking_allcaps));
        waitForShown(main, "Poule Zon");
        tapTab(main, main.getString(R.string.teams_allcaps));
        String shown = waitForShown(main, main.getString(R.string.own_team));
        assertTrue(shown, shown.contains("Poule Zon"));
    }

    @Test
    public void becomesAFavourite() {
        NavigationActivity main = openTournament();
        waitUntil(() -> main.findViewById(R.id.favorite_off).getVisibility() == android.view.View.VISIBLE);
        tap(main.findViewById(R.id.favorite_off));
        // The favourite is sent in the background, so the test waits for the request before
        // reading its body.
        waitUntil(() -> !backend.requests("POST", APP + "user/favorite/Favorite").isEmpty());
        String sent = backend.requests("POST", APP + "user/favorite/Favorite").get(0).body;
        assertTrue(sent, sent.contains("CT-3001"));
    }

    @Test
    public void aConditionErrorOnTheNewsIsShown() {
        // This is forced before the page opens, so the very first news request already fails.
        backend.forceConditionError("GET", TOURNAMENT + "ClubTournamentNews", "TOURNAMENT_CLOSED", "Toernooinieuws niet beschikbaar");
        NavigationActivity main = openTournament();
        waitForShown(main, "Toernooinieuws niet beschikbaar");
    }
}
