package com.priverix.sportlinked.facility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.favorites.FavoritesSearchTest;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.home.SettingsTest;
import com.priverix.sportlinked.person.PersonPageTest;
import com.priverix.sportlinked.user.favorite.logic.Favorites;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

import stubs.StandInServer;

/** Job 85: a facility from the favourites bar (program per sub-facility, clubs) and from the search (made a favourite). */
@Config(qualifiers = "w400dp-h1400dp")
public class FacilityTest extends AppTest {
    /**
     * Base path of the app's backend documents.
     */
    static final String APP = "entity/common/memberportal/app/";
    /**
     * Key of every facility document; its id must equal the FacilityId inside FACILITY.
     */
    static final Map<String, String> SPORTPARK = Map.of("FacilityId", "F-301");
    /**
     * Fields without braces, so callers wrap them alone or add SortOrder inside the same object.
     */
    static final String FACILITY = "\"FacilityId\": \"F-301\", \"FacilityName\": \"Sportpark Lindenveld\", \"City\": \"Lindenveld\"";

    /**
     * Builds one program item for a match on the given sub-facility; id becomes the DetailsKey,
     * the public match id and the away team's id suffix, so calls with different ids give distinct
     * matches against the same home team.
     */
    private static String match(String id, String away, String field) {
        return "{\"Timestamp\": \"2030-04-05T14:00:00+0200\", \"DetailsKey\": \"" + id + "\", \"SubFacilityName\": \"" + field + "\", \"Match\": {\"PublicMatchId\": \"" + id + "\","
                + " \"ExternalMatchId\": 9001, \"MatchDateTime\": \"2030-04-05T14:00:00+0200\", \"Status\": \"PLANNED\", \"Pool\": {\"CompetitionKind\": \"DEFAULT_COMPETITION\","
                + " \"ClassName\": \"Hoofdklasse\", \"PoolId\": 5001, \"PoolName\": \"Hoofdklasse A\", \"SortOrder\": 1}, \"HomeTeam\": {\"PublicTeamId\": \"T-777001\", \"TeamCode\": \"H1\","
                + " \"TeamName\": \"De Windhoek H1\", \"Gender\": \"Male\", \"Club\": {\"ClubId\": \"BBZ42QX\", \"ClubName\": \"HBC De Windhoek\"}}, \"AwayTeam\": {\"PublicTeamId\": \"T-" + id + "\","
                + " \"TeamCode\": \"H1\", \"TeamName\": \"" + away + "\", \"Gender\": \"Male\", \"Club\": {\"ClubId\": \"CCQ77RT\", \"ClubName\": \"" + away + "\"}}}}";
    }

    private void seedFacility(String program) {
        // The favourites hold only this facility, with SortOrder 1, so the bar shows its tile.
        backend.putDocument(APP + "user/favorite/Favorites", Map.of(), USERNAME, "{\"FavoriteTeam\": [], \"FavoriteClub\": [], \"FavoritePerson\": [],"
                + " \"FavoriteClubTournament\": [], \"FavoriteFacility\": [{" + FACILITY + ", \"SortOrder\": 1}]}");
        // The program argument goes inside the list as is; an empty string gives an empty program.
        backend.putDocument(APP + "facility/FacilityProgram", SPORTPARK, null, "{\"ProgramItemMatchFacility\": [" + program + "]}");
        // The clubs tab gets a single club.
        backend.putDocument(APP + "facility/FacilityClubs", SPORTPARK, null, "{\"Club\": [{\"ClubId\": \"CCQ77RT\", \"ClubName\": \"Rietvogels\", \"City\": \"Rietdijk\"}]}");
    }

    /** Logs in and taps the facility's tile in the favourites bar. */
    private static NavigationActivity openFacility() {
        NavigationActivity main = login();
        RecyclerView bar = main.findViewById(R.id.favorites_bar);
        waitUntil(() -> texts(bar).contains("Sportpark Lindenveld"), () -> texts(bar));
        // Taps each child whose texts contain the facility's name; the seeded bar has one such
        // tile.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (texts(bar.getChildAt(i)).contains("Sportpark Lindenveld")) {
                tap(bar.getChildAt(i));
            }
        }
        return main;
    }

    @Test
    public void programPerSubFacilityAndClubs() {
        // Two matches on different sub-facilities, each with its own away team, so filtering can
        // be told apart.
        seedFacility(match("M-1", "Rietvogels H1", "Veld 1") + "," + match("M-2", "Pioniers H2", "Veld 2"));
        NavigationActivity main = openFacility();
        String shown = waitForText(main, "Pioniers H2");
        assertTrue(shown, shown.contains("Rietvogels H1"));
        // the second name of the sub-facility chooser (after "full program") keeps Veld 2 only
        Spinner chooser = main.findViewById(R.id.subfacilities);
        // getView is called on the adapter with a null convertView, so a fresh view is built
        // without opening the spinner.
        assertTrue(texts(chooser.getAdapter().getView(2, null, chooser)).contains("Veld 2"));
        chooser.setSelection(2);
        // The wait ends when the other sub-facility's match is gone; the remaining match is then
        // checked.
        waitUntil(() -> !texts(main.findViewById(R.id.pager)).contains("Rietvogels H1"), () -> texts(main.findViewById(R.id.pager)));
        assertTrue(texts(main.findViewById(R.id.pager)).contains("Pioniers H2"));
        PersonPageTest.selectTab(main, main.getString(R.string.clubs_allcaps));
        // The newlines make the club match only as a line of its own, since the away team's name
        // also contains the club's name.
        waitForText(main, "\nRietvogels\n");
    }

    @Test
    public void emptyProgramShowsNoMatches() {
        seedFacility("");
        NavigationActivity main = openFacility();
        waitForText(main, "Sportpark Lindenveld");
        // Waiting for the program request keeps the empty state from being judged before the
        // answer arrives.
        waitUntil(() -> backend.requests("GET", APP + "facility/FacilityProgram").size() > 0);
        waitUntil(() -> main.findViewById(R.id.no_results_container) != null && main.findViewById(R.id.no_results_container).isShown());
        // The home team of every seeded match is absent, so no match is listed.
        assertFalse(texts(main.findViewById(R.id.pager)).contains("De Windhoek H1"));
    }

    @Test
    public void foundFacilityBecomesAFavourite() throws InterruptedException {
        backend.putDocument(APP + "facility/Facilities", null, null, "{\"Facility\": [{" + FACILITY + "}]}");
        backend.putDocument(APP + "user/favorite/FavoriteSearchFacility", Map.of("Query", "Sportpark"), null, "{\"Facility\": [{" + FACILITY + "}]}");
        seedFacility("");
        // Put after seedFacility so it replaces that favourites list with one holding no facility,
        // leaving the found facility as not yet a favourite.
        backend.putDocument(APP + "user/favorite/Favorites", Map.of(), USERNAME, "{\"FavoriteTeam\": [], \"FavoriteClub\": [], \"FavoritePerson\": [],"
                + " \"FavoriteClubTournament\": [], \"FavoriteFacility\": []}");
        // The search type is chosen through the enum, whose ordinal is the chooser position.
        NavigationActivity main = FavoritesSearchTest.openSearch(Favorites.FavoriteType.FACILITY);
        FavoritesSearchTest.search(main, "Sportpark");
        SettingsTest.tapRow(main, "Sportpark Lindenveld");
        waitUntil(() -> main.findViewById(R.id.favorite_off) != null && main.findViewById(R.id.favorite_off).isShown());
        tap(main.findViewById(R.id.favorite_off));
        // Waits up to 10000 ms for the add request.
        StandInServer.Recorded post = backend.awaitRequest("POST", APP + "user/favorite/Favorite", 10000);
        assertNotNull(post);
        // The type and the id of the favourite travel as query parameters.
        assertEquals("FACILITY", post.query.get("ObjectType"));
        assertEquals("F-301", post.query.get("ObjectId"));
    }
}
