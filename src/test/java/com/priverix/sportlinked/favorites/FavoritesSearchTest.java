/*
 * Covers the favourites search. openSearch and search are shared helpers, also used by other
 * tests: they reach the search through the add tile at the end of the favourites bar, pick the
 * search type and submit a query. findPiet seeds a one-person answer plus that person's
 * competition data. The tests then add the found person as a favourite and check how empty,
 * too-broad and refused answers are shown. assertDrawnOnTop compares screen pixels to prove a
 * banner is not covered.
 */
package com.priverix.sportlinked.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.home.SettingsTest;
import com.priverix.sportlinked.user.favorite.logic.Favorites;
import com.priverix.sportlinked.viewholder.AddViewHolder;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

import stubs.StandInServer;

/** Job 86: the favourites bar's add tile opens the search; a found person is opened and made a favourite. */
@Config(qualifiers = "w400dp-h1400dp")
public class FavoritesSearchTest extends AppTest {
    /**
     * Base path of the favourite documents.
     */
    static final String FAV = "entity/common/memberportal/app/user/favorite/";
    /**
     * The single search hit; its AgeClassName text is what tests wait for to know the person's
     * page has loaded.
     */
    static final String PERSON_HIT = "{\"PersonId\": \"PRZ5511\", \"FirstName\": \"Piet\", \"LastName\": \"Jansen\", \"Initials\": \"P.\","
            + " \"Gender\": \"Male\", \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\", \"AgeClassName\": \"Senioren\"}";

    /** Logs in, taps the add tile at the end of the favourites bar and picks the search type. */
    public static NavigationActivity openSearch(Favorites.FavoriteType type) {
        NavigationActivity main = login();
        RecyclerView bar = main.findViewById(R.id.favorites_bar);
        // A one-element array lets the lambda hand out the tile it finds, since it cannot assign a
        // local variable.
        View[] add = new View[1];
        waitUntil(() -> {
            // Each pass scrolls a full bar width so the add tile, placed after all favourites,
            // comes into the list; if several match, the last one is kept.
            bar.scrollBy(bar.getWidth(), 0);
            for (int i = 0; i < bar.getChildCount(); i++) {
                if (bar.getChildViewHolder(bar.getChildAt(i)) instanceof AddViewHolder) {
                    add[0] = bar.getChildAt(i);
                }
            }
            return add[0] != null;
        });
        tap(add[0]);
        waitUntil(() -> main.findViewById(R.id.search_type_chooser) != null);
        ((Spinner) main.findViewById(R.id.search_type_chooser)).setSelection(type.ordinal());
        // A condition that is already true gives the selection one pass of waitUntil before
        // returning.
        waitUntil(() -> true);
        return main;
    }

    public static void search(NavigationActivity main, String query) {
        ((EditText) main.findViewById(R.id.query)).setText(query);
        // No wait follows the tap; callers wait for the result they expect.
        tap(main.findViewById(R.id.search));
    }

    private NavigationActivity findPiet() {
        // The answer is keyed on the query; its PersonId must match the key of the competition
        // data below.
        backend.putDocument(FAV + "FavoriteSearchPerson", Map.of("Query", "Jansen"), null, "{\"Query\": \"Jansen\", \"Person\": [" + PERSON_HIT + "]}");
        // Empty teams and results give the person page little to load; the GetGuestTeams key is
        // part of the document's lookup.
        backend.putDocument("entity/common/memberportal/app/person/PersonCompetitionData", Map.of("PersonId", "PRZ5511", "GetGuestTeams", "true"), null,
                "{\"IsUnionOfficial\": false, \"PersonTeam\": [], \"GuestTeams\": [], \"OfficialMatchResults\": {\"MatchResult\": []}}");
        NavigationActivity main = openSearch(Favorites.FavoriteType.PERSON);
        search(main, "Jansen");
        waitForText(main, "Jansen");
        return main;
    }

    /** Piet is added beside a club that is a favourite already; back home, the bar shows him after it. */
    @Test
    public void foundPersonBecomesAFavourite() throws InterruptedException {
        // One club is already a favourite with SortOrder 1, so the order of the bar can be checked
        // after the add.
        backend.putDocument(FAV + "Favorites", Map.of(), USERNAME, "{\"FavoritePerson\": [], \"FavoriteTeam\": [], \"FavoriteFacility\": [],"
                + " \"FavoriteClubTournament\": [], \"FavoriteClub\": [{\"ClubId\": \"BBZ42QX\", \"ClubName\": \"HBC De Windhoek\", \"SortOrder\": 1}]}");
        NavigationActivity main = findPiet();
        SettingsTest.tapRow(main, "Piet");
        waitForText(main, "Senioren");
        waitUntil(() -> main.findViewById(R.id.favorite_off) != null && main.findViewById(R.id.favorite_off).isShown());
        tap(main.findViewById(R.id.favorite_off));
        StandInServer.Recorded post = backend.awaitRequest("POST", FAV + "Favorite", 10000);
        assertNotNull(post);
        assertEquals("PERSON", post.query.get("ObjectType"));
        assertEquals("PRZ5511", post.query.get("ObjectId"));
        waitForText(main, main.getString(R.string.favorite_added));

        // Goes back one screen at a time until the bar is shown, with a wait pass after each step.
        while (main.findViewById(R.id.favorites_bar) == null || !main.findViewById(R.id.favorites_bar).isShown()) {
            main.onBackPressed();
            waitUntil(() -> true);
        }
        RecyclerView bar = main.findViewById(R.id.favorites_bar);
        waitUntil(() -> texts(bar).contains("Piet"), () -> texts(bar));
        String tiles = texts(bar);
        // The personal page tile must come first, then the existing club, then the new person.
        assertTrue(tiles, tiles.indexOf(main.getString(R.string.user_details_title)) < tiles.indexOf("HBC De Windhoek"));
        assertTrue(tiles, tiles.indexOf("HBC De Windhoek") < tiles.indexOf("Piet"));
        // The confirmation banner must still be drawn uncovered after returning home.
        assertDrawnOnTop(main, main.getString(R.string.favorite_added));
        // Tapping the new tile must reopen the person's page, shown by its AgeClassName text.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (texts(bar.getChildAt(i)).contains("Piet")) {
                tap(bar.getChildAt(i));
            }
        }
        waitForText(main, "Senioren");
    }

    /** The banner showing this text is drawn above the screen it lands on: there the screen shows just what the banner draws. */
    static void assertDrawnOnTop(Activity activity, String text) {
        View banner = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, banner);
        // Climbs to the ancestor that sits directly in content_frame, so the whole banner is
        // compared and not only its text view.
        while (((View) banner.getParent()).getId() != R.id.content_frame) {
            banner = (View) banner.getParent();
        }
        View decor = activity.getWindow().getDecorView();
        // The whole window is drawn into one bitmap.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // The banner is drawn on its own into a bitmap of its size.
        Bitmap alone = Bitmap.createBitmap(banner.getWidth(), banner.getHeight(), Bitmap.Config.ARGB_8888);
        banner.draw(new Canvas(alone));
        int[] at = new int[2];
        banner.getLocationInWindow(at);
        // Identical pixels in the banner's rectangle of the screen mean nothing else is drawn over
        // it; for example, a banner at (0, 1200) is compared with the screen region starting 1200
        // px down.
        assertTrue(alone.sameAs(Bitmap.createBitmap(screen, at[0], at[1], banner.getWidth(), banner.getHeight())));
    }

    @Test
    public void emptyAnswerShowsNoResults() {
        backend.putDocument(FAV + "FavoriteSearchPerson", Map.of("Query", "Nobody"), null, "{\"Query\": \"Nobody\", \"Person\": []}");
        NavigationActivity main = openSearch(Favorites.FavoriteType.PERSON);
        search(main, "Nobody");
        waitForText(main, main.getString(R.string.no_results_search_person));
        // the title, then the hint under it
        View title = find(main.getWindow().getDecorView(), main.getString(R.string.no_results_search_person));
        // The title's second coordinate must be smaller than the subtitle's, placing the hint
        // below the title.
        assertTrue(onScreen(title)[1] < onScreen(((View) title.getParent()).findViewById(R.id.subtitle))[1]);
    }

    @Test
    public void tooManyResultsAsksToRefine() {
        // The search GET is answered with a condition error, and its message must be shown.
        backend.forceConditionError("GET", FAV + "FavoriteSearchPerson", "TOO_MANY_SEARCH_RESULTS_REFINE_SEARCH", "Verfijn de zoekopdracht");
        NavigationActivity main = openSearch(Favorites.FavoriteType.PERSON);
        search(main, "Jan");
        waitForText(main, "Verfijn de zoekopdracht");
        // The extra search fields must appear so the search can be narrowed.
        assertTrue(main.findViewById(R.id.person_extra_search).isShown());
    }

    /** After a refused add, Piet is no favourite: the add button shows again, not the marked heart. */
    @Test
    public void refusedFavouriteShowsAnError() {
        backend.putDocument(FAV + "Favorites", Map.of(), USERNAME, "{\"FavoritePerson\": [], \"FavoriteTeam\": [], \"FavoriteFacility\": [],"
                + " \"FavoriteClubTournament\": [], \"FavoriteClub\": []}");
        NavigationActivity main = findPiet();
        SettingsTest.tapRow(main, "Piet");
        waitForText(main, "Senioren");
        waitUntil(() -> main.findViewById(R.id.favorite_off) != null && main.findViewById(R.id.favorite_off).isShown());
        // Forced only after the page has loaded, so only the add request fails.
        backend.force("POST", FAV + "Favorite", 500, "{}");
        tap(main.findViewById(R.id.favorite_off));
        waitForText(main, main.getString(R.string.no_expected_result));
        // After the refusal the add button is shown again and the filled marker stays hidden.
        assertTrue(main.findViewById(R.id.favorite_off).isShown());
        assertFalse(main.findViewById(R.id.favorite_on).isShown());
    }
}
