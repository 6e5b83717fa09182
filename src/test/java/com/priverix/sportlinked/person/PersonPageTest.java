/*
 * Robolectric tests for a favourite person's page. seedPiet loads the backend with three things:
 * the user's favourites, the person's competition data and one team's pool statistics. openPiet
 * then logs in and opens the page from the favourites bar, and each test checks what the page
 * shows or sends. selectTab and its recursive helper tab find a shown TabLayout tab by title
 * anywhere under the window's decor view. Documents must be seeded before openPiet, since the page
 * requests them as it opens. A failure set with backend.force must also be in place before that
 * request.
 */
package com.priverix.sportlinked.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.favorites.FavoritesSearchFragment;
import com.priverix.sportlinked.favorites.FavoritesSearchTest;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.home.SettingsTest;
import com.priverix.sportlinked.user.favorite.logic.Favorites;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;

import stubs.StandInServer;

/** Job 83: a favourite person's page from the favourites bar: teams with the person's pool statistics, the official record, the favourite toggle. */
@Config(qualifiers = "w400dp-h1400dp")
public class PersonPageTest extends AppTest {
    /**
     * Path prefix for every backend document seeded here; entity paths such as
     * person/PersonCompetitionData are appended to it.
     */
    public static final String APP = "entity/common/memberportal/app/";
    /**
     * JSON members of one person without the enclosing braces, so the same text can be spliced
     * into the favourites entry, the statistics row and the search result.
     */
    public static final String PIET = "\"PersonId\": \"PRZ5511\", \"FirstName\": \"Piet\", \"LastName\": \"Jansen\", \"Initials\": \"P.\","
            + " \"Gender\": \"Male\", \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\", \"AgeClassName\": \"Senioren\"";
    /**
     * One team as a complete JSON object; its PublicTeamId, T-777001, is also the key under which
     * the team statistics are seeded below.
     */
    public static final String TEAM = "{\"PublicTeamId\": \"T-777001\", \"TeamCode\": \"H1\", \"TeamName\": \"De Windhoek H1\", \"SportId\": \"HONKBAL\","
            + " \"Gender\": \"Male\", \"Club\": {\"ClubId\": \"BBZ42QX\", \"ClubName\": \"HBC De Windhoek\"}, \"SortOrder\": 1}";

    /** Piet is a favourite; his data has one team (seeded by team/team.json) and, when official, one official match. */
    private void seedPiet(boolean official) throws IOException {
        // Loads the shared team fixture from the test resources before the person-specific
        // documents are put.
        backend.seed(Path.of("src/test/resources/team/team.json"));
        // Stored under USERNAME; favouriteIsRemoved reads the same key back to check that the
        // FavoritePerson array is empty.
        backend.putDocument(APP + "user/favorite/Favorites", Map.of(), USERNAME, "{\"FavoriteTeam\": [], \"FavoriteClub\": [], \"FavoriteFacility\": [],"
                + " \"FavoriteClubTournament\": [], \"FavoritePerson\": [{" + PIET + ", \"SortOrder\": 1}]}");
        // the page and its teams tab ask with guest teams, the official tab without
        for (String guests : new String[]{"true", "false"}) {
            // Seeded once for GetGuestTeams true and once for false, so each request finds a
            // document; only IsUnionOfficial differs between the tests.
            backend.putDocument(APP + "person/PersonCompetitionData", Map.of("PersonId", "PRZ5511", "GetGuestTeams", guests), null,
                    "{\"IsUnionOfficial\": " + official + ", \"PersonTeam\": [" + TEAM + "], \"GuestTeams\": [], \"OfficialMatchResults\": {\"MatchResult\": []}}");
        }
        // One pool with one statistics row for the person; its first Statistic value, 17, is what
        // showsTeamsWithStatisticsAndOfficialRecord waits for on screen.
        backend.putDocument(APP + "team/TeamMatchEventStatistics", Map.of("PublicTeamId", "T-777001"), null,
                "{\"TeamPersonStatistics\": [], \"PoolTeamPersonMatchEventStatistics\": [{\"CompetitionKind\": \"DEFAULT_COMPETITION\", \"PoolId\": 5001,"
                        + " \"PoolName\": \"Hoofdklasse A\", \"SortOrder\": 1, \"TeamPersonStatistics\": [{" + PIET + ", \"TeamPerson\": true, \"TeamPersonFunction\": {\"FunctionId\": \"SPE\", \"FunctionDescription\": \"Speler\", \"RoleId\": \"P\", \"RoleDescription\": \"Player\"},"
                        + " \"Statistic\": [{\"Value\": 17}, {\"Value\": 4}, {\"Value\": 3}, {\"Value\": 2}, {\"Value\": 1}]}]}]}");
    }

    /** Logs in and taps Piet's tile in the favourites bar. */
    public static NavigationActivity openPiet() {
        // The favourites bar fills in after login, so the wait below polls until the person's tile
        // has appeared.
        NavigationActivity main = login();
        RecyclerView bar = main.findViewById(R.id.favorites_bar);
        waitUntil(() -> texts(bar).contains("Piet"));
        // Taps each child whose texts contain the name; with the one seeded favourite, that is a
        // single tile.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (texts(bar.getChildAt(i)).contains("Piet")) {
                tap(bar.getChildAt(i));
            }
        }
        // The age class from PIET is the sign that the person page has opened.
        waitForText(main, "Senioren");
        return main;
    }

    @Test
    public void showsTeamsWithStatisticsAndOfficialRecord() throws IOException {
        seedPiet(true);
        NavigationActivity main = openPiet();
        // waitForText returns the text it found, so the second wait's result is then checked for
        // the competition label.
        String shown = waitForText(main, "De Windhoek H1");
        shown = waitForText(main, "17");
        assertTrue(shown, shown.contains(main.getString(R.string.competition)));
        // The official tab has an uppercase title; selectTab matches it while ignoring case.
        selectTab(main, main.getString(R.string.official_allcaps));
        waitForText(main, main.getString(R.string.union_official));
    }

    @Test
    public void favouriteIsRemoved() throws IOException, InterruptedException {
        seedPiet(false);
        NavigationActivity main = openPiet();
        // The toggle shows in its on state because the person is among the seeded favourites; the
        // wait covers the page's load.
        waitUntil(() -> main.findViewById(R.id.favorite_on) != null && main.findViewById(R.id.favorite_on).isShown());
        tap(main.findViewById(R.id.favorite_on));
        // A null result means no DELETE was recorded within the wait, and the next assert reports
        // that.
        StandInServer.Recorded delete = backend.awaitRequest("DELETE", APP + "user/favorite/Favorite", 10000);
        assertNotNull(delete);
        // The request names the person by id in the ObjectId query parameter.
        assertEquals("PRZ5511", delete.query.get("ObjectId"));
        waitForText(main, main.getString(R.string.favorite_removed));
        // Reads the stored favourites back, so the backend's list is checked and not just the
        // screen.
        assertEquals(0, backend.document(APP + "user/favorite/Favorites", Map.of(), USERNAME).getAsJsonObject().getAsJsonArray("FavoritePerson").size());
    }

    @Test
    public void failingPersonDataShowsAnError() throws IOException {
        seedPiet(false);
        // Status 500 on the competition data is set after seeding, so the page's request fails
        // despite the seeded document.
        backend.force("GET", APP + "person/PersonCompetitionData", 500, "{}");
        NavigationActivity main = openPiet();
        waitForText(main, main.getString(R.string.no_expected_result));
    }

    /** A private person found by the favourites search closes itself; left at once with back, the search stays. */
    @Test
    public void privatePersonLeftAtOnceKeepsTheSearch() {
        // Only the id differs from PIET, and no competition data is seeded under that id.
        backend.putDocument(APP + "user/favorite/FavoriteSearchPerson", Map.of("Query", "Jansen"), null,
                "{\"Query\": \"Jansen\", \"Person\": [{" + PIET.replace("PRZ5511", "PRIVATE-7") + "}]}");
        NavigationActivity main = FavoritesSearchTest.openSearch(Favorites.FavoriteType.PERSON);
        FavoritesSearchTest.search(main, "Jansen");
        SettingsTest.tapRow(main, "Piet");
        // Back is pressed as soon as the person page is shown, which covers leaving before it
        // closes itself.
        waitUntil(() -> shown(main) instanceof PersonFragment);
        main.onBackPressed();
        // Runs the main looper for one second, so any delayed close of the person page has run
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The shown fragment's string is the assertion's failure message.
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof FavoritesSearchFragment);
    }

    /** Selects the shown tab with this title. */
    public static void selectTab(NavigationActivity main, String title) {
        // A one-element array lets the lambda below store the tab it found, since a lambda cannot
        // assign to a local variable.
        com.google.android.material.tabs.TabLayout.Tab[] tab = new com.google.android.material.tabs.TabLayout.Tab[1];
        // Polls until a tab matches; the second lambda supplies the window's texts.
        waitUntil(() -> (tab[0] = tab(main.getWindow().getDecorView(), title)) != null, () -> texts(main.getWindow().getDecorView()));
        tab[0].select();
    }

    /**
     * Depth-first search for a shown TabLayout holding a tab whose text equals title, ignoring
     * case.
     */
    private static com.google.android.material.tabs.TabLayout.Tab tab(android.view.View view, String title) {
        // Hidden tab bars are skipped, so a tab bar from a page that is not shown is never picked.
        if (view instanceof com.google.android.material.tabs.TabLayout && view.isShown()) {
            com.google.android.material.tabs.TabLayout bar = (com.google.android.material.tabs.TabLayout) view;
            for (int i = 0; i < bar.getTabCount(); i++) {
                // Tabs with no text are skipped, which avoids calling toString on null.
                if (bar.getTabAt(i).getText() != null && title.equalsIgnoreCase(bar.getTabAt(i).getText().toString())) {
                    return bar.getTabAt(i);
                }
            }
        }
        if (view instanceof android.view.ViewGroup) {
            // Children are walked from last to first, so when several shown bars match, the one
            // latest in child order wins.
            for (int i = ((android.view.ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                com.google.android.material.tabs.TabLayout.Tab found = tab(((android.view.ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing matches, which keeps waitUntil polling.
        return null;
    }
}
