package com.priverix.sportlinked.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.share.TeamStandingsShareDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Path;

/**
 * Jobs 29–34: "my page" (UserFragment), reached from the drawer, and its tabs. The user's team
 * H1 plays in one pool; the data is in src/test/resources/user/my-pages.json (the other tabs load
 * their data too, as one error message shows at a time, the newest).
 */
@Config(qualifiers = "w411dp-h891dp")
public class UserPagesTest extends AppTest {
    /**
     * Document path shared by the program seeding and the forced error.
     */
    private static final String PROGRAM = "entity/common/memberportal/app/user/UserProgram";

    @Before
    public void seedTeamAndPool() throws IOException {
        // Spinners report their selection as on a device (after layout, with the selected view),
        // not at once with no view as Robolectric's stand-in spinner does.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Runs before every test; tests then override single documents with putDocument after this
        // seed.
        backend.seed(Path.of("src/test/resources/user/my-pages.json"));
    }

    /** Logs in and taps the drawer's "my page" row. */
    private NavigationActivity openMyPage() {
        NavigationActivity main = login();
        ViewGroup items = drawer(main);
        String label = main.getString(R.string.user_details_title);
        waitUntil(() -> row(items, label) != null);
        tap(row(items, label));
        return main;
    }

    /** Taps the tab with this title once the tabs are shown. */
    private static void openTab(NavigationActivity main, int title) {
        String text = main.getString(title);
        // The tabs exist only once the page has loaded, so the search waits for the title first.
        waitForText(main, text);
        TabLayout tabs = main.findViewById(R.id.indicator);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tab titles are CharSequences, hence contentEquals. If no title matches, nothing is
            // tapped and the next wait times out.
            if (text.contentEquals(tabs.getTabAt(i).getText())) {
                tap(tabs.getTabAt(i).view);
            }
        }
    }

    /** Waits until the selected tab's page shows the text, and returns all that page shows. */
    private static String waitForTextOnTab(NavigationActivity main, String text) {
        waitUntil(() -> page(main) != null && texts(page(main)).contains(text), () -> texts(main.getWindow().getDecorView()));
        return texts(page(main));
    }

    private static View page(NavigationActivity main) {
        UserFragment user = (UserFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Null until the fragment has built its tabs, so callers poll on it; otherwise it is the
        // view of the pager's current item, which changes when a tab is tapped.
        return user.tabs.isEmpty() ? null : user.tabs.get(user.viewPager.getCurrentItem()).y.getView();
    }

    @Test
    public void programTabShowsMyTrainings() {
        NavigationActivity main = openMyPage();
        String shown = waitForTextOnTab(main, "Slagtraining H1");
        assertTrue(shown, shown.contains("Sportpark Lindenveld, veld 2"));
    }

    @Test
    public void resultsTabShowsThePoolsResults() {
        NavigationActivity main = openMyPage();
        openTab(main, R.string.results_title);
        String shown = waitForTextOnTab(main, "Pioniers H1");
        assertTrue(shown, shown.contains("De Windhoek H1"));
        assertEquals("7-3", score(page(main)));
    }

    @Test
    public void standingsTabShowsThePoolStanding() {
        NavigationActivity main = openMyPage();
        openTab(main, R.string.ranking_allcaps);
        String shown = waitForTextOnTab(main, "Pioniers H1");
        assertTrue(shown, shown.contains("Poule A"));
        // Sharing: the header's share button opens the preview, whose share button hands an image on.
        tap(page(main).findViewById(R.id.share));
        waitUntil(() -> dialog(main) != null);
        tap(dialog(main).requireView().findViewById(R.id.button_share));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT; the image itself travels as
        // EXTRA_STREAM.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private static TeamStandingsShareDialogFragment dialog(NavigationActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Skips a dialog that is added but has no view yet, so callers can use requireView on
            // the result.
            if (f instanceof TeamStandingsShareDialogFragment && f.getView() != null) {
                return (TeamStandingsShareDialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void teamsTabShowsMyTeamWithItsPool() {
        NavigationActivity main = openMyPage();
        openTab(main, R.string.teams_allcaps);
        // The team, and my statistics in its pool.
        String shown = waitForTextOnTab(main, "Heren Hoofdklasse-Poule A");
        assertTrue(shown, shown.contains("De Windhoek H1"));
    }

    @Test
    public void tournamentsTabShowsMyClubTournament() {
        NavigationActivity main = openMyPage();
        openTab(main, R.string.club_tournaments);
        waitForTextOnTab(main, "Windhoek Zomertoernooi");
    }

    @Test
    public void myTeamTabShowsTheTeamsTasksAndWhoDidThem() {
        NavigationActivity main = openMyPage();
        openTab(main, R.string.my_team_allcaps);
        String shown = waitForTextOnTab(main, "Tenues wassen");
        assertTrue(shown, shown.contains("Dijkhoven"));
        // My count stands beside my name, in the column of its task's icon in the header row.
        View name = find(page(main), "Sam van Dijkhoven");
        View count = find(page(main), "2");
        View header = find(page(main), main.getString(R.string.my_team_tasks_executed));
        // Child 0 of the header's icon container is the icon of the first task column.
        View icon = ((ViewGroup) listRow(header).findViewById(R.id.container_task_icon)).getChildAt(0);
        int[] nameAt = onScreen(name), countAt = onScreen(count), iconAt = onScreen(icon);
        // The count starts right of the name and its top lies above the name's bottom, so both
        // share one row.
        assertTrue(nameAt[0] + name.getWidth() <= countAt[0] && countAt[1] < nameAt[1] + name.getHeight());
        // The count must sit centred under its task icon, within 2 pixels.
        assertEquals(iconAt[0] + icon.getWidth() / 2f, countAt[0] + count.getWidth() / 2f, 2f);
    }

    @Test
    public void myTeamTabSortsByATaskThatNotEveryoneHasDone() {
        backend.putDocument("entity/common/memberportal/app/team/TeamTaskOverview", java.util.Map.of("PublicTeamId", "T-777001"), null,
                "{\"PublicTeamId\": \"T-777001\","
                + " \"TaskInfo\": [{\"TeamTaskId\": \"WASH\", \"TaskTitle\": \"Tenues wassen\"}, {\"TeamTaskId\": \"BAR\", \"TaskTitle\": \"Bardienst\"}],"
                + " \"HeaderStatistics\": [{\"TeamTaskId\": \"WASH\"}, {\"TeamTaskId\": \"BAR\"}],"
                + " \"TeamPersonTaskStatistics\": ["
                + "  {\"PersonId\": \"PXQ1234\", \"FirstName\": \"Sam\", \"Infix\": \"van\", \"LastName\": \"Dijkhoven\", \"Gender\": \"Male\", \"PrivacyLevel\": \"NORMAL\","
                + "   \"RelationType\": \"KERNELMEMBER\", \"IsGuest\": false,"
                + "   \"TeamPersonFunction\": {\"FunctionId\": \"SPE\", \"FunctionDescription\": \"Speler\", \"RoleId\": \"PLAYER_DEFAULT\", \"RoleDescription\": \"Speler\"},"
                + "   \"TeamTaskStatistic\": [{\"TeamTaskId\": \"WASH\", \"Value\": 2}, {\"TeamTaskId\": \"BAR\", \"Value\": 1}]},"
                + "  {\"PersonId\": \"PKJ5678\", \"FirstName\": \"Kim\", \"LastName\": \"Bakker\", \"Gender\": \"Female\", \"PrivacyLevel\": \"NORMAL\","
                + "   \"RelationType\": \"KERNELMEMBER\", \"IsGuest\": false,"
                + "   \"TeamPersonFunction\": {\"FunctionId\": \"SPE\", \"FunctionDescription\": \"Speler\", \"RoleId\": \"PLAYER_DEFAULT\", \"RoleDescription\": \"Speler\"},"
                + "   \"TeamTaskStatistic\": [{\"TeamTaskId\": \"WASH\", \"Value\": 1}]}]}");
        NavigationActivity main = openMyPage();
        openTab(main, R.string.my_team_allcaps);
        // Waits for both the header task and Kim's row, so the list is filled before positions are
        // compared.
        waitForTextOnTab(main, "Bardienst");
        waitForTextOnTab(main, "Kim Bakker");
        // Before any sort, Kim is listed above Sam; the wait after the tap then proves the order
        // really flips.
        assertTrue(topToBottom(find(page(main), "Kim Bakker"), find(page(main), "Sam van Dijkhoven")));
        // Kim has no count for the bar duty: sorting by its column puts her below Sam.
        View header = find(page(main), main.getString(R.string.my_team_tasks_executed));
        // The header's icons follow the order of HeaderStatistics, so child 1 is the BAR column;
        // Sam has 1 there and Kim has no entry, which puts Sam first.
        tap(((ViewGroup) listRow(header).findViewById(R.id.container_task_icon)).getChildAt(1));
        waitUntil(() -> topToBottom(find(page(main), "Sam van Dijkhoven"), find(page(main), "Kim Bakker")), () -> texts(page(main)));
    }

    /** My own teams, as my competition data lists them. */
    private void seedMyTeams(String... names) {
        StringBuilder teams = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // Ids are built as "T-77700" plus the 1-based index, so H1 gets T-777001 and H2
            // T-777002; a tenth name would give T-7770010, so the scheme holds for at most nine
            // teams. SortOrder follows the same index.
            teams.append(i == 0 ? "" : ",").append("{\"PublicTeamId\": \"T-77700").append(i + 1).append("\", \"TeamCode\": \"").append(names[i])
                    .append("\", \"TeamName\": \"De Windhoek ").append(names[i]).append("\", \"SportId\": \"HONKBAL\", \"SportDescription\": \"Honkbal\",")
                    .append(" \"LocalTeam\": true, \"Gender\": \"Male\", \"Club\": {\"ClubId\": \"BBZ42QX\", \"ClubName\": \"HBC De Windhoek\"}, \"SortOrder\": ")
                    .append(i + 1).append(", \"IsTeamManager\": false}");
        }
        // Each call overwrites the competition data for USERNAME, so a later call replaces the
        // team list.
        backend.putDocument("entity/common/memberportal/app/user/UserCompetitionData", null, USERNAME, "{\"IsUnionOfficial\": false,"
                + " \"IsEvaluationAllowed\": false, \"UserTeam\": [" + teams + "], \"GuestTeams\": [], \"OfficialMatchResults\": {\"MatchResult\": []}}");
    }

    @Test
    public void myTeamTabShowsMyRemainingTeamWhenTheChosenOneIsGone() {
        seedMyTeams("H1", "H2");
        backend.putDocument("entity/common/memberportal/app/team/TeamTaskOverview", java.util.Map.of("PublicTeamId", "T-777002"), null,
                "{\"PublicTeamId\": \"T-777002\", \"TaskInfo\": [{\"TeamTaskId\": \"BALLS\", \"TaskTitle\": \"Ballen rapen\"}],"
                + " \"HeaderStatistics\": [{\"TeamTaskId\": \"BALLS\"}], \"TeamPersonTaskStatistics\": []}");
        NavigationActivity main = openMyPage();
        openTab(main, R.string.my_team_allcaps);
        waitForTextOnTab(main, "Tenues wassen");
        android.widget.Spinner teams = page(main).findViewById(R.id.filters);
        // Selects the second team, H2 (T-777002). The listener only fires like on a device because
        // of the spinner property set in the setup.
        teams.setSelection(1);
        waitForTextOnTab(main, "Ballen rapen");
        // I am no longer in H2; I open its task and come back, and my page loads my teams again
        seedMyTeams("H1");
        // Leaving my page and pressing back makes it reload. The tab must then fall back to H1,
        // whose task it shows, instead of the H2 that is gone.
        tap(clickable(find(page(main), "Ballen rapen")));
        waitUntil(() -> !(shown(main) instanceof UserFragment));
        main.onBackPressed();
        waitForTextOnTab(main, "Tenues wassen");
    }

    /** A match my team played (a past date) against this opponent, its match form not approved yet. */
    private static String playedMatch(int id, String date, String opponent) {
        // The fixed afternoon time is added to the given date, and the status is set to played.
        // The away team's id comes from the match id, so it never equals T-777001.
        return "{\"Timestamp\": \"" + date + "T14:00:00+0200\", \"DetailsKey\": \"MD-M-" + id + "\", \"Function\": \"Speler\", \"TeamTaskAssignment\": [],"
                + " \"Match\": {\"PublicMatchId\": \"M-" + id + "\", \"ExternalMatchId\": " + id + ", \"MatchDateTime\": \"" + date + "T14:00:00+0200\", \"Status\": \"Gespeeld\","
                + "  \"HomeTeam\": {\"PublicTeamId\": \"T-777001\", \"TeamCode\": \"H1\", \"TeamName\": \"De Windhoek H1\", \"SportId\": \"HONKBAL\", \"SportDescription\": \"Honkbal\","
                + "   \"LocalTeam\": true, \"Gender\": \"Male\", \"Club\": {\"ClubId\": \"BBZ42QX\", \"ClubName\": \"HBC De Windhoek\"}},"
                + "  \"AwayTeam\": {\"PublicTeamId\": \"T-" + id + "\", \"TeamCode\": \"H1\", \"TeamName\": \"" + opponent + "\", \"SportId\": \"HONKBAL\", \"SportDescription\": \"Honkbal\","
                + "   \"LocalTeam\": false, \"Gender\": \"Male\", \"Club\": {\"ClubId\": \"C-" + id + "\", \"ClubName\": \"" + opponent + "\"}}}}";
    }

    /** My program holding just these matches of my team. */
    private static String programWithMatches(String matches) {
        return "{\"ProgramItemMatchOfficial\": [], \"ProgramItemMatchSportlinkClubOfficial\": [],"
                + " \"ProgramItemMatchSecretary\": [], \"ProgramItemMatchSportlinkClubSecretary\": [], \"ProgramItemMatchTeamPerson\": [" + matches + "],"
                + " \"ProgramItemMatchSportlinkClub\": [], \"ProgramItemOfficialBlackOutDay\": [], \"ProgramItemVolunteerTask\": [],"
                + " \"ProgramItemTraining\": [], \"ProgramItemClubEvent\": [], \"ProgramItemUnionActivity\": [],"
                + " \"ProgramItemClubTournamentParticipant\": []}";
    }

    @Test
    public void programBannerCountsTheUnapprovedMatchFormsAfterARefresh() {
        String vliegers = playedMatch(900001, "2024-04-06", "De Vliegers H1");
        backend.putDocument(PROGRAM, null, USERNAME, programWithMatches(vliegers));
        NavigationActivity main = openMyPage();
        waitForText(main, main.getString(R.string.non_finalized_matches, "1"));
        // The second document is served only on the next load, so the banner still reads 1 until
        // the round trip below.
        backend.putDocument(PROGRAM, null, USERNAME, programWithMatches(vliegers + "," + playedMatch(900002, "2024-04-13", "Pioniers H1")));
        // I open the match and come back: my page loads my program again
        tap(clickable(find(main.getWindow().getDecorView(), "De Vliegers H1")));
        waitUntil(() -> !(shown(main) instanceof UserFragment));
        main.onBackPressed();
        String shown = waitForText(main, main.getString(R.string.non_finalized_matches, "2"));
        // The old count must be replaced, not shown beside the new one.
        assertFalse(shown, shown.contains(main.getString(R.string.non_finalized_matches, "1")));
    }

    // Error paths of the program tab: an empty program, a condition error.

    @Test
    public void anEmptyProgramShowsTheNoResultsRow() {
        backend.putDocument(PROGRAM, null, USERNAME, "{\"ProgramItemMatchOfficial\": [], \"ProgramItemMatchSportlinkClubOfficial\": [],"
                + " \"ProgramItemMatchSecretary\": [], \"ProgramItemMatchSportlinkClubSecretary\": [], \"ProgramItemMatchTeamPerson\": [],"
                + " \"ProgramItemMatchSportlinkClub\": [], \"ProgramItemOfficialBlackOutDay\": [], \"ProgramItemVolunteerTask\": [],"
                + " \"ProgramItemTraining\": [], \"ProgramItemClubEvent\": [], \"ProgramItemUnionActivity\": [],"
                + " \"ProgramItemClubTournamentParticipant\": []}");
        NavigationActivity main = openMyPage();
        // The no-results row is looked up on the current tab's page, so the wait also covers the
        // tabs not being built yet.
        waitUntil(() -> page(main) != null && page(main).findViewById(R.id.no_results_container) != null,
                () -> texts(main.getWindow().getDecorView()));
        assertFalse(texts(page(main)).contains("Slagtraining H1"));
    }

    @Test
    public void aConditionErrorIsShownInsteadOfTheProgram() {
        // Only GET requests for the program fail; the server's message is expected on screen word
        // for word.
        backend.forceConditionError("GET", PROGRAM, "PROGRAM_UNAVAILABLE", "Programma tijdelijk niet beschikbaar");
        NavigationActivity main = openMyPage();
        String shown = waitForText(main, "Programma tijdelijk niet beschikbaar");
        assertFalse(shown, shown.contains("Slagtraining H1"));
    }
}
