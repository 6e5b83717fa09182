package com.priverix.sportlinked.matchform;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import java.util.Map;

/**
 * The digital match form of one match, as the stand-in serves it, opened the way a user does:
 * the drawer's backend search, a typed match id, search.
 */
public abstract class MatchFormTestBase extends AppTest {

    static final String APP = "entity/common/memberportal/app/";
    static final String MATCHFORM = APP + "matchform/";
    static final String MATCH = "M-900001";
    static final Map<String, String> MATCH_QUERY = Map.of("PublicMatchId", MATCH);

    static String team(String id, String name, String clubId, String club) {
        return "{\"PublicTeamId\": \"" + id + "\", \"TeamCode\": \"H1\", \"TeamName\": \"" + name + "\", \"SportId\": \"HONKBAL\","
                + " \"LocalTeam\": false, \"Gender\": \"Male\", \"Club\": {\"ClubId\": \"" + clubId + "\", \"ClubName\": \"" + club + "\"}}";
    }

    static String player(String id, String first, String last, String shirt) {
        return "{\"PersonId\": \"" + id + "\", \"FirstName\": \"" + first + "\", \"LastName\": \"" + last + "\", \"Gender\": \"Male\","
                + " \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\", \"IsActive\": true, \"IsReserve\": false,"
                + " \"FunctionDescription\": \"Speler\", \"IsHighlighted\": false, \"ShirtNumber\": " + shirt + ","
                + " \"TeamPersonFunction\": {\"FunctionId\": \"SPELER\", \"FunctionDescription\": \"Speler\", \"RoleId\": \"PLAYER_DEFAULT\"},"
                + " \"HasPlayersPass\": 1, \"HasIdentification\": true, \"HasPlayed\": false, \"OnMatchForm\": true}";
    }

    /** The info, both teams' forms (home editable, not entered yet) and one required, empty referee slot. */
    void seedForm(String infoExtra) {
        backend.putDocument(MATCHFORM + "MatchFormInfo", MATCH_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\","
                + " \"Details\": {\"StartTime\": \"14:00\", \"IsProfessional\": false," + infoExtra
                + "  \"HomeTeam\": " + team("T-777001", "De Windhoek H1", "BBZ42QX", "HBC De Windhoek") + ","
                + "  \"AwayTeam\": " + team("T-888002", "De Vliegers H1", "CCY77ZZ", "HSV De Vliegers") + ","
                + "  \"ClassAttributes\": {\"EventTimeResolution\": \"MINUTES\", \"ClubRefereeAllowed\": false, \"MinPlayerCount\": 1, \"MaxPlayerCount\": 20},"
                + "  \"CompetitionDetails\": {\"Duration\": 90, \"MatchParts\": 2, \"SportId\": \"HONKBAL\", \"ExtraTime\": 0},"
                + "  \"DisciplineStatus\": [{\"Code\": \"DROPOUT\", \"Description\": \"Uitgevallen\", \"MatchStarted\": true},"
                + "    {\"Code\": \"NOT_PLAYED\", \"Description\": \"Niet gespeeld\", \"MatchStarted\": false}]},"
                + " \"TeamPersonFunction\": [{\"FunctionId\": \"SPELER\", \"FunctionDescription\": \"Speler\", \"RoleId\": \"PLAYER_DEFAULT\"}],"
                + " \"MatchPeriod\": [], \"ChargeCode\": [], \"MatchFormation\": []}");
        teamForm(true, player("PXQ5678", "Ruben", "Kortland", "7"));
        teamForm(false, player("PXQ7777", "Daan", "Overzee", "12"));
        backend.putDocument(MATCHFORM + "MatchFormOfficialsForm", MATCH_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\","
                + " \"Permissions\": {\"OfficialEditHomeAllowed\": true, \"OfficialEditAwayAllowed\": true, \"OfficialEditDateAllowed\": true,"
                + "  \"DownloadPWF\": true, \"Fairplay\": false, \"CancelAllowed\": true, \"MatchEventEditAllowed\": true},"
                + " \"MatchFormOfficialSlot\": [{\"Position\": 1, \"Required\": true, \"AwayResponsibility\": false, \"Editable\": true,"
                + "  \"MoreEnabled\": false, \"FunctionDescription\": \"Scheidsrechter\"}]}");
    }

    void teamForm(boolean home, String... players) {
        backend.putDocument(MATCHFORM + "MatchFormTeamPersonsForm", Map.of("PublicMatchId", MATCH, "IsHome", String.valueOf(home)), null,
                "{\"PublicMatchId\": \"" + MATCH + "\", \"IsHome\": " + home + ","
                + " \"Permissions\": {\"TeamViewAllowed\": true, \"TeamEditAllowed\": " + home + ", \"TeamApproveAllowed\": false,"
                + "  \"TeamHighlight\": " + home + ", \"AbsentCleanupAllowed\": false},"
                + " \"MatchFormTeamPersons\": {\"MatchFormTeamPerson\": [" + String.join(",", players) + "]},"
                + " \"InputForm\": {\"TeamLocked\": false, \"CaptainApproved\": false, \"RemoveAbsentPersons\": false, \"OverrideWarnings\": false}}");
    }

    /** Logs in, opens the backend search from the drawer, types the match id and searches. */
    NavigationActivity openSearch(String matchId) {
        NavigationActivity main = login();
        ViewGroup items = main.findViewById(R.id.drawer_items);
        String label = main.getString(R.string.backend_search);
        waitUntil(() -> row(items, label) != null);
        row(items, label).performClick();
        waitUntil(() -> shown(main) instanceof com.priverix.sportlinked.backend.SearchMatchFragment);
        type(main, R.id.matchid, matchId);
        tap(main, R.id.search);
        return main;
    }

    static Fragment shown(NavigationActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static View row(ViewGroup items, String label) {
        for (int i = 0; i < items.getChildCount(); i++) {
            if (texts(items.getChildAt(i)).trim().equals(label)) {
                return items.getChildAt(i);
            }
        }
        return null;
    }

    /** The shown view whose own text is the given one. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the match form of the seeded match and waits until it shows both teams. */
    NavigationActivity openForm() {
        NavigationActivity main = openSearch(MATCH.toLowerCase());
        waitUntil(() -> shown(main) instanceof MatchFormFragment);
        waitForText(main, "De Vliegers H1");
        return main;
    }
}
