/*
 * Gives the match form tests one match to work on: it stores that match's documents in the test
 * backend and drives the app to its form. seedForm stores the info document, then one team form
 * per side through teamForm, then the officials form, with team and player building the JSON
 * objects spliced into them. openSearch logs in and walks the drawer's backend search to a typed
 * match id, and openForm builds on it, waiting for the match form with its teams shown. The
 * approver field is read when teamForm stores the home form, so a test must set it before seeding.
 * dialog, press and tapText serve the dialogs and rows the tests tap.
 */
package com.priverix.sportlinked.matchform;

import android.view.ViewGroup;


import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import java.util.Map;

import stubs.StandInServer;

/**
 * The digital match form of one match, as the stand-in serves it, opened the way a user does:
 * the drawer's backend search, a typed match id, search.
 */
public abstract class MatchFormTestBase extends AppTest {

    /**
     * Every endpoint path starts with this prefix, and the tests look up sent requests by these
     * same paths, e.g. MATCHFORM + "MatchFormOfficial".
     */
    static final String APP = "entity/common/memberportal/app/";
    static final String MATCHFORM = APP + "matchform/";
    /**
     * openForm types this id lower-cased, while every document below is keyed by it exactly as
     * written here.
     */
    static final String MATCH = "M-900001";
    /**
     * Key of the match's documents; team forms add IsHome to it, so the two sides are stored
     * apart.
     */
    static final Map<String, String> MATCH_QUERY = Map.of("PublicMatchId", MATCH);

    /**
     * Values are concatenated unescaped, so they must hold no quote or backslash; team code,
     * sport, gender and LocalTeam are the same for every team.
     */
    static String team(String id, String name, String clubId, String club) {
        return "{\"PublicTeamId\": \"" + id + "\", \"TeamCode\": \"H1\", \"TeamName\": \"" + name + "\", \"SportId\": \"HONKBAL\","
                + " \"LocalTeam\": false, \"Gender\": \"Male\", \"Club\": {\"ClubId\": \"" + clubId + "\", \"ClubName\": \"" + club + "\"}}";
    }

    /**
     * Only the id and names vary: every player is active, on the form, not captain and has no
     * shirt number, so the shirt-number test inserts one by replacing the first brace.
     */
    static String player(String id, String first, String last) {
        return "{\"PersonId\": \"" + id + "\", \"FirstName\": \"" + first + "\", \"LastName\": \"" + last + "\", \"Gender\": \"Male\","
                + " \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\", \"IsActive\": true, \"IsReserve\": false,"
                + " \"FunctionDescription\": \"Speler\", \"IsHighlighted\": false,"
                + " \"TeamPersonFunction\": {\"FunctionId\": \"SPELER\", \"FunctionDescription\": \"Speler\", \"RoleId\": \"PLAYER_DEFAULT\"},"
                + " \"HasPlayersPass\": 1, \"HasIdentification\": true, \"HasPlayed\": false, \"OnMatchForm\": true,"
                + " \"BasePlayer\": true, \"Captain\": false, \"Injured\": false}";
    }

    /** The info, both teams' forms (home editable, not entered yet) and one required, empty referee slot. */
    void seedForm(String infoExtra) {
        // infoExtra is spliced inside Details right before HomeTeam, so it must be empty or a run
        // of members each ending in a comma, as PrecedingMatchTest passes it.
        backend.putDocument(MATCHFORM + "MatchFormInfo", MATCH_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\","
                + " \"Details\": {\"StartTime\": \"14:00\", \"IsProfessional\": false, \"HomePlayAuthorizationEnabled\": false,"
                + "  \"AwayPlayAuthorizationEnabled\": false, \"HomeTrainerLicenseMandatory\": false, \"AwayTrainerLicenseMandatory\": false," + infoExtra
                + "  \"HomeTeam\": " + team("T-777001", "De Windhoek H1", "BBZ42QX", "HBC De Windhoek") + ","
                + "  \"AwayTeam\": " + team("T-888002", "De Vliegers H1", "CCY77ZZ", "HSV De Vliegers") + ","
                + "  \"ClassAttributes\": {\"EventTimeResolution\": \"PERIOD\", \"AllowsPenaltyTakers\": false, \"MandatoryGoalTakers\": true,"
                + "   \"MandatoryRegistrations\": \"NONE\", \"MandatoryGenderBalance\": false, \"MandatoryShirtNumbers\": false,"
                + "   \"MandatoryBasePlayerFunction\": false, \"MandatoryTeamLeader\": false, \"MandatoryIdentification\": false,"
                + "   \"AssumePlayersPassPresent\": false, \"AllowsBasePlayers\": false, \"MaxOlderPlayerCount\": 0, \"MinPlayerCount\": 1,"
                + "   \"MaxPlayerCount\": 20, \"MaxBasePlayerCount\": 9, \"MinBasePlayerCount\": 0, \"OptionalCaptain\": false,"
                + "   \"OptionalOfficial\": false, \"ClubRefereeAllowed\": false},"
                + "  \"CompetitionDetails\": {\"Duration\": 90, \"MatchParts\": 2, \"SportId\": \"HONKBAL\", \"ExtraTime\": 0},"
                + "  \"DisciplineStatus\": [{\"Code\": \"DROPOUT\", \"Description\": \"Uitgevallen\", \"MatchStarted\": true},"
                + "    {\"Code\": \"NOT_PLAYED\", \"Description\": \"Niet gespeeld\", \"MatchStarted\": false}]},"
                + " \"TeamPersonFunction\": [{\"FunctionId\": \"SPELER\", \"FunctionDescription\": \"Speler\", \"RoleId\": \"PLAYER_DEFAULT\"}],"
                + " \"MatchPeriod\": [{\"PeriodId\": 1, \"Description\": \"Eerste inning\", \"IsExtraTime\": false, \"IsPenaltyTime\": false,"
                + "  \"IsPlayPeriod\": true, \"PlayTime\": 45, \"Hide\": false}], \"ChargeCode\": [], \"MatchFormation\": []}");
        // The home form is editable and, with approver set, approvable; the away form gets all of
        // those permissions false.
        teamForm(true, player("PXQ5678", "Ruben", "Kortland"));
        teamForm(false, player("PXQ7777", "Daan", "Overzee"));
        // The single slot has no MatchOfficial, so it shows empty; it is the first row of the
        // officials list that OfficialSetupTest taps.
        backend.putDocument(MATCHFORM + "MatchFormOfficialsForm", MATCH_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\","
                + " \"Permissions\": {\"OfficialEditHomeAllowed\": true, \"OfficialEditAwayAllowed\": true, \"OfficialEditDateAllowed\": true,"
                + "  \"DownloadPWF\": true, \"Fairplay\": false, \"CancelAllowed\": true, \"MatchEventEditAllowed\": true},"
                + " \"MatchFormOfficialSlot\": [{\"Position\": 1, \"Required\": true, \"AwayResponsibility\": false, \"Editable\": true,"
                + "  \"MoreEnabled\": false, \"FunctionDescription\": \"Scheidsrechter\"}]}");
    }

    /** Whether the user may approve the home team (the official's view). */
    boolean approver;

    void teamForm(boolean home, String... players) {
        // Permissions follow home: TeamEditAllowed and TeamHighlight equal it, and
        // TeamApproveAllowed is home && approver as read at this call, e.g. approver true gives
        // true for home and false for away.
        backend.putDocument(MATCHFORM + "MatchFormTeamPersonsForm", Map.of("PublicMatchId", MATCH, "IsHome", String.valueOf(home)), null,
                "{\"PublicMatchId\": \"" + MATCH + "\", \"IsHome\": " + home + ","
                + " \"Permissions\": {\"TeamViewAllowed\": true, \"TeamEditAllowed\": " + home + ", \"TeamApproveAllowed\": " + (home && approver) + ","
                + "  \"TeamHighlight\": " + home + ", \"AbsentCleanupAllowed\": false},"
                + " \"MatchFormTeamPersons\": {\"MatchFormTeamPerson\": [" + String.join(",", players) + "]},"
                + " \"InputForm\": {\"TeamLocked\": false, \"CaptainApproved\": false, \"RemoveAbsentPersons\": false, \"OverrideWarnings\": false}}");
    }

    /** Logs in, opens the backend search from the drawer, types the match id and searches. */
    NavigationActivity openSearch(String matchId) {
        NavigationActivity main = login();
        ViewGroup items = drawer(main);
        String label = main.getString(R.string.backend_search);
        // row yields null until the drawer holds the label's row, so the wait has to come before
        // the tap.
        waitUntil(() -> row(items, label) != null);
        tap(row(items, label));
        // The match id field belongs to the search fragment, so typing waits until that fragment
        // is shown.
        waitUntil(() -> shown(main) instanceof com.priverix.sportlinked.backend.SearchMatchFragment);
        type(main, R.id.matchid, matchId);
        // Nothing waits here: each caller waits for the fragment the search leads to, the match
        // form or the simple form.
        tap(main, R.id.search);
        return main;
    }

    /** Opens the match form of the seeded match and waits until it shows both teams. */
    NavigationActivity openForm() {
        NavigationActivity main = openSearch(MATCH.toLowerCase());
        waitUntil(() -> shown(main) instanceof MatchFormFragment);
        // The away team's name comes from the info document, so seeing it means the form has
        // loaded its teams.
        waitForText(main, "De Vliegers H1");
        return main;
    }

    /** The dialog shown last (the app's dialogs are AppCompat ones). */
    static androidx.appcompat.app.AlertDialog dialog() {
        // Checking isShowing as well skips a latest dialog that has already been dismissed.
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        return (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Taps the button of the dialog shown last. */
    static void press(int which) {
        // which is a DialogInterface button constant such as BUTTON_POSITIVE.
        tap(dialog().getButton(which));
    }

    /** Taps the shown view with this text, or the nearest parent that takes taps. */
    static void tapText(NavigationActivity main, String text) {
        // find searches the activity's whole window; the second supplier gives that window's
        // texts.
        tapShown(() -> clickable(find(main.getWindow().getDecorView(), text)), () -> texts(main.getWindow().getDecorView()));
    }

    /** The events form of the match, no events yet, editable by the official. */
    void seedEvents() {
        backend.putDocument(MATCHFORM + "MatchFormMatchEventsForm", MATCH_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\","
                + " \"Permissions\": {\"MatchEventEditOfficialAllowed\": true, \"MatchEventEditHomeTeamAllowed\": false, \"MatchEventEditAwayTeamAllowed\": false},"
                + " \"MatchFormMatchEvents\": {\"MatchEvent\": []},"
                + " \"InputForm\": {\"HomeScore\": 0, \"AwayScore\": 0, \"Unlock\": false}}");
    }
}
