/*
 * Checks the home feed's competition card. Each test serves a home document whose competition part
 * is assembled from JSON fragments, then logs in and reads or taps the card's views.
 * serveCompetition wraps the given parts in the feed with empty news and notification lists.
 * openNextMatch adds a next match and the team's task overview, in which the current user has an
 * empty presence state, and waits for the quick presence layout to become visible. The tests cover
 * a saved presence with its banner, a condition error, a missing overview, and the last result and
 * standings pages of the card's pager, which findPager locates.
 */
package com.priverix.sportlinked.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.viewmodel.HomeViewModel;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

import stubs.StandInServer;

/** Job 26: the home feed's competition card: my next match with quick presence, the last result and the standings. */
public class NextMatchCardTest extends AppTest {
    /**
     * Path prefix shared by the match documents served and requested below.
     */
    static final String APP = "entity/common/memberportal/app/";
    static final String MATCH = "M-900001";
    static final String TEAM = "T-777001";
    /**
     * One match between the local home team and an away team, reused for the next and previous
     * match. The string leaves the match object unclosed, so callers can append fields such as
     * results and then add the closing brace themselves.
     */
    static final String MATCH_JSON = "{\"PublicMatchId\": \"" + MATCH + "\", \"ExternalMatchId\": 900001,"
            + " \"MatchDateTime\": \"2030-04-06T14:00:00+0200\", \"Status\": \"Gepland\","
            + " \"HomeTeam\": {\"PublicTeamId\": \"" + TEAM + "\", \"TeamCode\": \"H1\", \"TeamName\": \"De Windhoek H1\","
            + "   \"SportId\": \"HONKBAL\", \"SportDescription\": \"Honkbal\", \"LocalTeam\": true, \"Gender\": \"Male\","
            + "   \"Club\": {\"ClubId\": \"BBZ42QX\", \"ClubName\": \"HBC De Windhoek\"}},"
            + " \"AwayTeam\": {\"PublicTeamId\": \"T-888002\", \"TeamCode\": \"H1\", \"TeamName\": \"De Vliegers H1\","
            + "   \"SportId\": \"HONKBAL\", \"SportDescription\": \"Honkbal\", \"LocalTeam\": false, \"Gender\": \"Male\","
            + "   \"Club\": {\"ClubId\": \"CCY77ZZ\", \"ClubName\": \"HSV De Vliegers\"}}";

    @Before
    public void freshFeed() {
        // Clears the static home cache so that each test's login loads the feed served here.
        HomeViewModel.clearCache();
    }

    /** The feed with only the competition card, holding these parts. */
    void serveCompetition(String parts) {
        // The parts are spliced inside HomeCompetitionData after its fixed members, so they must
        // be comma-separated members without outer braces; the object's closing brace is supplied
        // here.
        backend.putDocument(HomeFeedTest.HOME, Map.of(), USERNAME, "{\"LastSynced\": \"2030-04-01T08:00:00+0200\","
                + " \"HomeCompetitionData\": {\"ShowSeasonChangeMessage\": false, \"SelectTab\": 0, " + parts + "},"
                + " \"NewsItem\": [], \"SentimentImage\": [], \"Notifications\": {" + HomeFeedTest.notificationLists("UserNotification", "") + "}}");
    }

    /** My next match, with my team's overview where I have not given my presence yet. */
    NavigationActivity openNextMatch() {
        // The two closing braces end the match object left open by MATCH_JSON and then the
        // NextMatch object.
        serveCompetition("\"NextMatch\": {\"Timestamp\": \"2030-04-06T14:00:00+0200\", \"DetailsKey\": \"MD-" + MATCH + "\", \"Match\": " + MATCH_JSON + "}}");
        // Served for the query of this match and the local team; the only attendee is the current
        // user, a player with an empty presence state.
        backend.putDocument(APP + "match/MatchTeamTaskOverview", Map.of("PublicMatchId", MATCH, "PublicTeamId", TEAM), null,
                "{\"PublicMatchId\": \"" + MATCH + "\", \"PublicTeamId\": \"" + TEAM + "\", \"IsPresenceLocked\": false, \"TaskInfo\": [],"
                + " \"TeamPersonAttendee\": [{\"PersonId\": \"PXQ1234\", \"FirstName\": \"Sam\", \"LastName\": \"Dijkhoven\","
                + " \"Gender\": \"Male\", \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\", \"HasTeamAdminRights\": false,"
                + " \"IsCurrentUser\": true, \"IsPlayer\": true, \"MatchPresenceState\": {}, \"TeamTaskState\": []}]}");
        NavigationActivity main = login();
        // The away team's name appears once the card has been drawn.
        waitForText(main, "De Vliegers H1");
        // Null is checked first because the status layout may not exist yet while the card is
        // still being built.
        waitUntil(() -> main.findViewById(R.id.layoutStatusNextMatch) != null
                && main.findViewById(R.id.layoutStatusNextMatch).getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void quickPresenceOnTheNextMatchCardIsSaved() {
        NavigationActivity main = openNextMatch();
        // Looks up the present button inside the card's status circle, so that no other view with
        // the same id is tapped.
        tap(main.findViewById(R.id.includeNextMatchStatusCircle).findViewById(R.id.present));
        waitUntil(() -> !backend.requests("PUT", APP + "match/MatchPresence").isEmpty());
        StandInServer.Recorded put = backend.requests("PUT", APP + "match/MatchPresence").get(0);
        // The body is matched as compact JSON without spaces: the person id and the present status
        // must both be in it.
        assertTrue(put.body, put.body.contains("\"PersonId\":\"PXQ1234\"") && put.body.contains("\"Status\":\"PRESENT\""));
        // The confirmation is a banner: white text beside its icon, on the positive colour.
        waitForText(main, main.getString(R.string.match_presence_present_no_tasks_chosen));
        // Finds the view showing the confirmation text; its parent is taken as the banner that
        // also holds the icon.
        TextView text = (TextView) find(main.getWindow().getDecorView(), main.getString(R.string.match_presence_present_no_tasks_chosen));
        View banner = (View) text.getParent();
        ImageView icon = banner.findViewById(R.id.image_crouton);
        // The cast assumes that the banner's background is a plain colour drawable.
        assertEquals(main.getColor(R.color.valid), ((ColorDrawable) banner.getBackground()).getColor());
        assertEquals(main.getColor(R.color.inverted), text.getCurrentTextColor());
        // The icon must have a drawable and a nonzero width, and must end at or before the text's
        // left edge, so it sits to the left of the text.
        assertTrue(icon.getDrawable() != null && icon.getWidth() > 0 && icon.getRight() <= text.getLeft());
    }

    @Test
    public void conditionErrorOnQuickPresenceShowsItsMessage() {
        // Every PUT of the presence answers with this condition error, so tapping absent must show
        // the error's message.
        backend.forceConditionError("PUT", APP + "match/MatchPresence", "PRESENCE_DEADLINE", "Afmelden kan niet meer");
        NavigationActivity main = openNextMatch();
        tap(main.findViewById(R.id.includeNextMatchStatusCircle).findViewById(R.id.absent));
        waitForText(main, "Afmelden kan niet meer");
    }

    @Test
    public void withoutMyTeamsOverviewTheCardOffersNoQuickPresence() {
        serveCompetition("\"NextMatch\": {\"Timestamp\": \"2030-04-06T14:00:00+0200\", \"DetailsKey\": \"MD-" + MATCH + "\", \"Match\": " + MATCH_JSON + "}}");
        // The overview answers 404. The card still shows the match, but the quick presence layout
        // must not become visible.
        backend.force("GET", APP + "match/MatchTeamTaskOverview", 404, "{}");
        NavigationActivity main = login();
        waitForText(main, "De Vliegers H1");
        // Waits for the failed overview request first, so the visibility check below runs after
        // that load.
        waitUntil(() -> !backend.requests("GET", APP + "match/MatchTeamTaskOverview").isEmpty());
        waitUntil(() -> main.findViewById(R.id.layoutStatusNextMatch).getVisibility() != View.VISIBLE);
    }

    @Test
    public void lastResultAndStandingsCardsShowTheirData() {
        // Team fields shared by the standings row, without the id and name that the row adds
        // itself.
        String team = "\"TeamCode\": \"H1\", \"SportId\": \"HONKBAL\", \"SportDescription\": \"Honkbal\", \"LocalTeam\": false, \"Gender\": \"Male\","
                + " \"Club\": {\"ClubId\": \"DDX11AA\", \"ClubName\": \"HV De Zwaluwen\"}";
        // The previous match reuses MATCH_JSON with its date and status replaced, then appends
        // home and away scores of 7 and 3 and closes the match object.
        serveCompetition("\"PreviousMatch\": " + MATCH_JSON.replace("2030-04-06", "2030-03-30").replace("Gepland", "FINAL")
                + ", \"HomeResult\": {\"Score\": 7}, \"AwayResult\": {\"Score\": 3}},"
                + " \"StandingSnippet\": {\"PoolStandingTeam\": [{\"PublicTeamId\": \"T-999003\", \"TeamName\": \"De Zwaluwen H1\", " + team + ","
                + " \"Position\": 1, \"TotalMatches\": 4, \"TotalPoints\": 8, \"GoalsDifference\": 12, \"Won\": 4, \"Draw\": 0, \"Lost\": 0,"
                + " \"GoalsFor\": 30, \"GoalsAgainst\": 18, \"PenaltyPoints\": 0}]}");
        NavigationActivity main = login();
        waitForText(main, "De Vliegers H1");
        // The served scores appear as plain text: 7 for the home side and 3 for the away side.
        assertEquals("7", main.<android.widget.TextView>findViewById(R.id.home_score).getText().toString());
        assertEquals("3", main.<android.widget.TextView>findViewById(R.id.away_score).getText().toString());
        // The card's pager sits nested inside the feed list, so it is searched recursively.
        ViewPager2 pages = (ViewPager2) findPager(main.findViewById(R.id.list));
        // Index 1 is the card's second page, the standings; false switches pages without the
        // smooth scroll.
        pages.setCurrentItem(1, false);
        waitForText(main, "De Zwaluwen H1");
        // The row reads position, logo, team name, then its numbers, each in its own column.
        View name = find(main.getWindow().getDecorView(), "De Zwaluwen H1");
        View row = (View) name.getParent();
        View matches = row.findViewById(R.id.nr_matches);
        View points = row.findViewById(R.id.nr_points);
        assertTrue(row.findViewById(R.id.position).getRight() <= row.findViewById(R.id.club_logo).getLeft());
        assertTrue(row.findViewById(R.id.club_logo).getRight() <= name.getLeft());
        assertTrue(name.getRight() <= matches.getLeft());
        // Strictly less: the matches and points columns must not touch.
        assertTrue(matches.getRight() < points.getLeft());
    }

    /** My next match and the standings, but no last result yet: the card's second page shows the standings. */
    @Test
    public void standingsWithoutALastResultAreShown() {
        // Only NextMatch and StandingSnippet are served; PreviousMatch is left out.
        serveCompetition("\"NextMatch\": {\"Timestamp\": \"2030-04-06T14:00:00+0200\", \"DetailsKey\": \"MD-" + MATCH + "\", \"Match\": " + MATCH_JSON + "}},"
                + " \"StandingSnippet\": {\"PoolStandingTeam\": [{\"PublicTeamId\": \"T-999003\", \"TeamName\": \"De Zwaluwen H1\","
                + " \"TeamCode\": \"H1\", \"SportId\": \"HONKBAL\", \"SportDescription\": \"Honkbal\", \"LocalTeam\": false, \"Gender\": \"Male\","
                + " \"Club\": {\"ClubId\": \"DDX11AA\", \"ClubName\": \"HV De Zwaluwen\"}, \"Position\": 1, \"TotalMatches\": 0, \"TotalPoints\": 0,"
                + " \"GoalsDifference\": 0, \"Won\": 0, \"Draw\": 0, \"Lost\": 0, \"GoalsFor\": 0, \"GoalsAgainst\": 0, \"PenaltyPoints\": 0}]}");
        NavigationActivity main = login();
        waitForText(main, "De Vliegers H1");
        ((ViewPager2) findPager(main.findViewById(R.id.list))).setCurrentItem(1, false);
        waitForText(main, "De Zwaluwen H1");
    }

    /**
     * Depth-first search that checks the view itself before its children in order, returns the
     * first ViewPager2 found, or null when the subtree has none.
     */
    static View findPager(View view) {
        if (view instanceof ViewPager2) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findPager(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
