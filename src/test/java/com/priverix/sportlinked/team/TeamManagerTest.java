package com.priverix.sportlinked.team;

import static com.priverix.sportlinked.team.TeamTest.tapRow;
import static com.priverix.sportlinked.team.TeamTest.tapText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.nio.file.Path;

import stubs.StandInServer;

/** The team manager (drawer item for a team manager): choose a team, edit its roster, save. */
public class TeamManagerTest extends AppTest {

    /**
     * Path of the team document: forced errors are set up on it and saves are awaited on it, so it
     * must match the path the app writes to.
     */
    private static final String TEAM = "entity/common/memberportal/app/teammanager/TeamManagerTeam";

    @Before
    public void seedTeamManager() throws IOException {
        // Seeding runs before each test, so every test starts from the same roster and team list.
        backend.seed(Path.of("src/test/resources/team/teammanager.json"));
    }

    @Test
    public void rosterChangeIsSaved() throws InterruptedException {
        NavigationActivity main = openRoster();
        tap(main.findViewById(R.id.save));
        // Waits up to 10000 ms for the save; the assertNotNull below fails the test if no matching
        // PUT was recorded.
        StandInServer.Recorded put = backend.awaitRequest("PUT", TEAM, 10000);
        assertNotNull(put);
        // The flag is true because openRoster tapped the match-form container. The check is a
        // plain substring, so it needs the body serialized with no space after the colon.
        assertTrue(put.body, put.body.contains("\"OnMatchForm\":true"));
        // PublicTeamId in the query must be the id of the team row that openRoster tapped.
        assertTrue(put.query.toString(), "T-777001".equals(put.query.get("PublicTeamId")));
    }

    @Test
    public void refusedSaveShowsTheViolation() throws InterruptedException {
        // The error is forced before the roster opens, so the first PUT to the team document is
        // refused with this field and message.
        backend.forceConditionError("PUT", TEAM, "ShirtNumber", "Shirt number 12 is taken");
        NavigationActivity main = openRoster();
        tap(main.findViewById(R.id.save));
        assertNotNull(backend.awaitRequest("PUT", TEAM, 10000));
        String shown = waitForText(main, "Shirt number 12 is taken");
        // The violation text and the success text must not show together: a refused save must not
        // also report success.
        assertFalse(shown, shown.contains(main.getString(R.string.published_success)));
    }

    @Test
    public void aClubMemberFoundInTheSearchIsAddedAndSaved() throws InterruptedException {
        // Answers only the search call whose parameters are exactly this team id and the query
        // typed below. Any other query gets no answer from this registered document.
        backend.putDocument("entity/common/memberportal/app/teammanager/TeamManagerSearch", java.util.Map.of("PublicTeamId", "T-777001", "Query", "Visser"), null,
                "{\"TeamManagerTeamPerson\": [{\"PersonId\": \"PXV4321\", \"FirstName\": \"Lotte\", \"LastName\": \"Visser\", \"Gender\": \"Female\","
                + " \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"CLUBMEMBER\", \"BasePlayer\": false, \"Captain\": false, \"OnMatchForm\": false, \"Injured\": false,"
                + " \"TeamPersonFunction\": {\"FunctionId\": \"SPE\", \"FunctionDescription\": \"Speler\", \"RoleId\": \"PLAYER_DEFAULT\", \"RoleDescription\": \"Speler\"}}]}");
        NavigationActivity main = openRoster();
        ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.add_person, 0);
        waitUntil(() -> main.findViewById(R.id.query) != null && main.findViewById(R.id.query).isShown());
        type(main, R.id.query, "Visser");
        tap(main, R.id.search);
        waitForText(main, "Visser");
        tapText(main, "Lotte");
        // The second lambda supplies the window's texts for the failure message if the save button
        // never shows.
        waitUntil(() -> main.findViewById(R.id.save) != null && main.findViewById(R.id.save).isShown(), () -> texts(main.getWindow().getDecorView()));
        waitForText(main, "Visser");
        tap(main.findViewById(R.id.save));
        StandInServer.Recorded put = backend.awaitRequest("PUT", TEAM, 10000);
        assertNotNull(put);
        // The body must hold both the added person's id and PXR5678.
        assertTrue(put.body, put.body.contains("PXV4321") && put.body.contains("PXR5678"));
    }

    /** Drawer "team manager", the team's row, its roster; marks the player for the match form. */
    static NavigationActivity openRoster() {
        NavigationActivity main = login();
        String manager = main.getString(R.string.manager_title);
        waitUntil(() -> texts(main.findViewById(R.id.drawer_items)).contains(manager));
        tapRow(drawer(main), manager);
        waitForText(main, "De Windhoek H1");
        tapText(main, "De Windhoek H1");
        waitForText(main, "Brandsma");
        // This toggle is the roster change that the save sends, which rosterChangeIsSaved reads
        // back as "OnMatchForm":true.
        tap(main.findViewById(R.id.on_dwf_container));
        return main;
    }
}
