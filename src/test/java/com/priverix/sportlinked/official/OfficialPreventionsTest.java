/*
 * Opens the official hub's preventions tab for a user marked as union official, with one club
 * prevention seeded, and checks what saving sends: a club added through the search, a toggled
 * home-only switch, and a refused save that shows an error text. The tall screen set by the Config
 * qualifiers lets more rows be laid out, which matters because addTile only sees rows that are
 * attached.
 */
package com.priverix.sportlinked.official;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.home.SettingsTest;
import com.priverix.sportlinked.viewholder.AddViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

import stubs.StandInServer;

/** Job 92: the official's preventions tab; a club prevention added through the search, another's home-only switch saved. */
@Config(qualifiers = "w400dp-h1400dp")
public class OfficialPreventionsTest extends AppTest {
    static final String APP = "entity/common/memberportal/app/";
    static final String PREVENTIONS = APP + "official/OfficialPreventions";

    @Before
    public void seed() {
        // The user's existing competition data is read, given IsUnionOfficial true and written
        // back, so its other fields stay as seeded.
        JsonObject data = backend.document(APP + "user/UserCompetitionData", Map.of(), USERNAME).getAsJsonObject();
        data.addProperty("IsUnionOfficial", true);
        backend.putDocument(APP + "user/UserCompetitionData", null, USERNAME, data);
        // HomeOnly starts false, so one tap of the toggle in homeOnlyIsSaved turns it true.
        backend.putDocument(PREVENTIONS, null, USERNAME, "{\"TeamPrevention\": [], \"ClubPrevention\": [{\"ClubId\": \"CCQ77RT\", \"ClubName\": \"Rietvogels\","
                + " \"HomeOnly\": false, \"Permissions\": {\"IsDeleteAllowed\": true}}]}");
    }

    private NavigationActivity openPreventions() {
        // The tab title is read from the application, since the activity only exists once
        // openOfficial returns it.
        NavigationActivity main = OfficialTest.openOfficial(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.official_prevention));
        waitForText(main, "Rietvogels");
        return main;
    }

    @Test
    public void clubPreventionIsAddedFromTheSearch() throws InterruptedException {
        // Both the club list and the favorite club search for the typed query answer with the same
        // single club.
        backend.putDocument(APP + "club/Clubs", null, null, "{\"Club\": [{\"ClubId\": \"BBZ42QX\", \"ClubName\": \"HBC De Windhoek\", \"City\": \"Lindenveld\"}]}");
        backend.putDocument(APP + "user/favorite/FavoriteSearchClub", Map.of("Query", "Windhoek"), null,
                "{\"Query\": \"Windhoek\", \"Club\": [{\"ClubId\": \"BBZ42QX\", \"ClubName\": \"HBC De Windhoek\", \"City\": \"Lindenveld\"}]}");
        NavigationActivity main = openPreventions();
        // addTile walks the whole pager, so the add tile of whichever list is shown is found.
        View add = addTile(main.findViewById(R.id.pager));
        assertNotNull(add);
        tap(add);
        waitUntil(() -> main.findViewById(R.id.search_type_chooser) != null && main.findViewById(R.id.search_type_chooser).isShown());
        ((Spinner) main.findViewById(R.id.search_type_chooser)).setSelection(1); // clubs
        waitUntil(() -> true);
        ((EditText) main.findViewById(R.id.query)).setText("Windhoek");
        tap(main.findViewById(R.id.search));
        SettingsTest.tapRow(main, "HBC De Windhoek");
        // Waits up to 10000 for the PUT that adding the club sends.
        StandInServer.Recorded put = backend.awaitRequest("PUT", PREVENTIONS, 10000);
        assertNotNull(put);
        // The new prevention names the club by its id with type CLUB.
        assertTrue(put.body, put.body.contains("\"NewPrevention\":{\"ObjectId\":\"BBZ42QX\",\"ObjectType\":\"CLUB\"}"));
    }

    @Test
    public void homeOnlyIsSaved() throws InterruptedException {
        NavigationActivity main = openPreventions();
        SettingsTest.tapRow(main, "Rietvogels");
        waitUntil(() -> main.findViewById(R.id.toggle) != null && main.findViewById(R.id.toggle).isShown());
        // One tap flips the seeded HomeOnly from false to true.
        tap(main.findViewById(R.id.toggle));
        tap(main.findViewById(R.id.save));
        StandInServer.Recorded put = backend.awaitRequest("PUT", PREVENTIONS, 10000);
        assertNotNull(put);
        assertTrue(put.body, put.body.contains("\"HomeOnly\":true"));
    }

    @Test
    public void refusedSaveShowsAnError() {
        NavigationActivity main = openPreventions();
        SettingsTest.tapRow(main, "Rietvogels");
        waitUntil(() -> main.findViewById(R.id.toggle) != null && main.findViewById(R.id.toggle).isShown());
        // The 500 is forced only after the row's editor is shown, so loading the tab still
        // succeeds.
        backend.force("PUT", PREVENTIONS, 500, "{}");
        tap(main.findViewById(R.id.save));
        waitForText(main, main.getString(R.string.no_expected_result));
    }

    /** The shown row whose view holder is the list's add tile. */
    private static View addTile(View view) {
        // A shown RecyclerView is checked first, attached row by attached row, and the first row
        // whose holder is an AddViewHolder wins.
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildViewHolder(list.getChildAt(i)) instanceof AddViewHolder) {
                    return list.getChildAt(i);
                }
            }
        }
        // Otherwise, or when no row matches, the search goes depth first through the children in
        // order, e.g. through a pager's pages.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = addTile(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // null when no shown list anywhere in the tree has an add row.
        return null;
    }
}
