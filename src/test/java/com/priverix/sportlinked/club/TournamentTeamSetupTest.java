/*
 * Covers the setup screens of my own tournament team. seedTeam stores the team document under the
 * tournament and team key, with two players (one active, one not) and an invite link. openSetup
 * reuses ClubTournamentTest.openTournament, opens the teams tab, taps the own-team row inside that
 * tab's list and waits for the first player's surname. The tests add the inactive player through
 * the quick-search and check that the saved PUT marks them active. They also copy the invite link
 * to the clipboard, pick a logo colour and check the logo PUT, and force a refused save to see the
 * no-result message.
 */
package com.priverix.sportlinked.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

/** Job 81: my tournament team (tournament, teams tab, own team): its players saved, its invite link copied, and its logo. */
public class TournamentTeamSetupTest extends ClubTestBase {
    /**
     * Path of the team document: openSetup loads it under KEY, and the tests read or force its
     * PUT.
     */
    static final String TEAM = APP + "club/tournament/ClubTournamentTeam";
    /**
     * Path of the logo document, which only the logo test seeds.
     */
    static final String LOGO = APP + "club/tournament/ClubTournamentTeamLogo";
    /**
     * Both ids are needed to address one team's team and logo documents; the public id matches the
     * seeded tournament.
     */
    static final Map<String, String> KEY = Map.of("PublicTournamentId", "CT-3001", "PublicTeamId", "TT-1");
    /**
     * The same value is seeded into the team document and later compared with the screen and the
     * clipboard.
     */
    static final String INVITE_LINK = "https://apps.clubapp.example/knbsb/tournament_activate/INV-7";

    @Before
    public void seedTeam() throws IOException {
        // The my-pages data is needed because openSetup passes through my page's tournaments tab.
        backend.seed(Path.of("src/test/resources/user/my-pages.json"));
        backend.seed(Path.of("src/test/resources/club/tournament.json"));
        // The second person starts with IsActive false, so the quick-search offers them and
        // savesMyTeam can see the flag turned to true.
        backend.putDocument(TEAM, KEY, null, "{\"PublicTournamentId\":\"CT-3001\",\"PublicTeamId\":\"TT-1\","
                + "\"InviteLink\":\"" + INVITE_LINK + "\",\"TeamPersonTournament\":[{"
                + "\"PersonId\":\"PKJ5678\",\"FirstName\":\"Kim\",\"LastName\":\"Jansen\",\"Gender\":\"Female\",\"PrivacyLevel\":\"NORMAL\","
                + "\"RelationType\":\"KERNELMEMBER\",\"TeamPersonFunction\":{\"FunctionId\":\"SPE\",\"FunctionDescription\":\"Speler\","
                + "\"RoleId\":\"PLAYER_DEFAULT\",\"RoleDescription\":\"Speler\"},\"IsActive\":true,\"PersonInternalId\":502,\"ClubId\":\"BBZ42QX\"},{"
                // a player of the club not in the team yet: the quick-search offers this one
                + "\"PersonId\":\"PNB4321\",\"FirstName\":\"Noor\",\"LastName\":\"Bakker\",\"Gender\":\"Male\",\"PrivacyLevel\":\"NORMAL\","
                + "\"RelationType\":\"KERNELMEMBER\",\"TeamPersonFunction\":{\"FunctionId\":\"SPE\",\"FunctionDescription\":\"Speler\","
                + "\"RoleId\":\"PLAYER_DEFAULT\",\"RoleDescription\":\"Speler\"},\"IsActive\":false,\"PersonInternalId\":503,\"ClubId\":\"BBZ42QX\"}]}");
    }

    /** Opens the tournament's teams tab and my own team's setup. */
    NavigationActivity openSetup() {
        NavigationActivity main = ClubTournamentTest.openTournament();
        tapTab(main, main.getString(R.string.teams_allcaps));
        waitForShown(main, main.getString(R.string.own_team));
        // the row in the teams tab (the program tab shows the team too)
        com.priverix.sportlinked.club.tournament.ClubTournamentFragment tournament =
                (com.priverix.sportlinked.club.tournament.ClubTournamentFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Index 4 is the teams tab's fragment. The program tab also lists the team, so searching
        // the whole window could tap the wrong row.
        android.view.ViewGroup teams = tournament.tabFragments.get(4).requireView().findViewById(R.id.list);
        // The list's rows are bound after layout, so the test waits until a clickable row with the
        // team's name exists.
        waitUntil(() -> row(teams, "Windhoek Wolven") != null);
        tap(row(teams, "Windhoek Wolven"));
        waitForShown(main, "Jansen");
        return main;
    }

    /**
     * Returns the first direct child of the list whose texts contain the text and that has a click
     * listener, or null; the text may sit anywhere inside that child.
     */
    public static android.view.View row(android.view.ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text) && list.getChildAt(i).hasOnClickListeners()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A player picked in the quick-search is in the team when the setup comes back, and in its save. */
    @Test
    public void savesMyTeam() {
        NavigationActivity main = openSetup();
        ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.add_person, 0);
        waitForShown(main, "Bakker");
        tapText(main, "Noor");
        // Picking a person goes back to the setup fragment; waiting for it and for its save button
        // makes the later tap land on the setup's save.
        waitUntil(() -> shown(main) instanceof com.priverix.sportlinked.club.tournament.ClubTournamentTeamSetupFragment && main.findViewById(R.id.save) != null);
        waitForShown(main, "Bakker");
        tap(main.findViewById(R.id.save));
        // The test expects the saved list to keep the seeded order, with the added player at index
        // 1.
        JsonObject noor = JsonParser.parseString(sent("PUT", TEAM).body).getAsJsonObject().getAsJsonArray("TeamPersonTournament").get(1).getAsJsonObject();
        assertEquals("PNB4321", noor.get("PersonId").getAsString());
        assertTrue(noor.get("IsActive").getAsBoolean());
    }

    /** The invite card's copy icon puts the team's invite link on the clipboard and says so. */
    @Test
    public void copiesTheInviteLink() {
        NavigationActivity main = openSetup();
        ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.add_person, 0);
        // The add-person screen shows the invite card with the link and its info text, and both
        // must be shown before the copy tap.
        waitForShown(main, INVITE_LINK);
        waitForShown(main, main.getString(R.string.c1_tournament_invite_info));
        tap(main.findViewById(R.id.copy_to_clipboard));
        waitForShown(main, main.getString(R.string.copied_to_clipboard));
        // The clipboard is read back through the system service so it can be compared with the
        // seeded link.
        android.content.ClipData clip = main.getSystemService(android.content.ClipboardManager.class).getPrimaryClip();
        assertEquals(INVITE_LINK, clip.getItemAt(0).getText().toString());
    }

    /** The logo screen saves the colour picked on it. */
    @Test
    public void savesMyTeamsLogo() {
        // The second primary colour starts out selected; tapping the first swatch must move the
        // selection, and the saved body shows that.
        backend.putDocument(LOGO, KEY, null, "{\"PublicTournamentId\":\"CT-3001\",\"PublicTeamId\":\"TT-1\",\"Shape\":[],"
                + "\"PrimaryColor\":[{\"Color\":\"#1565C0\",\"Selected\":false},{\"Color\":\"#C62828\",\"Selected\":true}],"
                + "\"SecondaryColor\":[{\"Color\":\"#FFFFFF\",\"Selected\":true}]}");
        NavigationActivity main = openSetup();
        waitUntil(() -> main.findViewById(R.id.edit) != null && main.findViewById(R.id.edit).isShown());
        tap(main.findViewById(R.id.edit));
        // the setup's own save button may still stand in the tree while the logo screen comes in;
        // the logo screen saves the logo it has loaded
        waitUntil(() -> shown(main) instanceof com.priverix.sportlinked.club.tournament.ClubTournamentTeamLogoFragment
                && shown(main).requireView().findViewById(R.id.save).hasOnClickListeners()
                && !backend.requests("GET", LOGO).isEmpty()
                && !((com.priverix.sportlinked.util.fragments.RefreshFragment) shown(main)).isRefreshing());
        // Child 0 of the primary-colour row is the first swatch.
        tap(((android.view.ViewGroup) shown(main).requireView().findViewById(R.id.primary_color)).getChildAt(0));
        tap(shown(main).requireView().findViewById(R.id.save));
        String sent = sent("PUT", LOGO).body;
        // Only the first primary colour's Selected flag is checked.
        assertTrue(sent, JsonParser.parseString(sent).getAsJsonObject().getAsJsonArray("PrimaryColor").get(0).getAsJsonObject().get("Selected").getAsBoolean());
    }

    @Test
    public void aRefusedSaveIsReported() {
        // Every team PUT answers 500; this is set before the screen opens.
        backend.force("PUT", TEAM, 500, "{}");
        NavigationActivity main = openSetup();
        waitUntil(() -> main.findViewById(R.id.save) != null && main.findViewById(R.id.save).isShown());
        tap(main.findViewById(R.id.save));
        // A refused save shows the general no-result text.
        waitForShown(main, main.getString(R.string.no_expected_result));
    }
}
