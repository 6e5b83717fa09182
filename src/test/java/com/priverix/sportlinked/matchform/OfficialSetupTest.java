/*
 * Fills the empty required referee slot from seedForm through the official search, then checks the
 * POST that choosing an official sends.
 */
package com.priverix.sportlinked.matchform;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;

import java.util.Map;

import stubs.StandInServer;

/** Job 57: the empty referee slot of the match form, filled through the official search. */
public class OfficialSetupTest extends MatchFormTestBase {

    @Test
    public void officialFoundBySearchIsAddedToTheSlot() {
        seedForm("");
        // The result is keyed by the same Query string the test types into the search field below.
        backend.putDocument(MATCHFORM + "SearchMatchFormOfficial", Map.of("PublicMatchId", MATCH, "Query", "Brederode"), null,
                "{\"Official\": [{\"PersonId\": \"PXQ4444\", \"FirstName\": \"Anouk\", \"LastName\": \"Brederode\", \"Gender\": \"Female\","
                + " \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\", \"RoleId\": \"MATCH_OFFICIAL\", \"OfficialId\": 4711,"
                + " \"FunctionDescription\": \"Scheidsrechter\"}]}");
        NavigationActivity main = openForm();
        RecyclerView officials = main.findViewById(R.id.officials);
        waitUntil(() -> officials.getChildCount() > 0);
        // The first child is the single slot that seedForm stores.
        tap(officials.getChildAt(0));
        waitUntil(() -> shown(main) instanceof OfficialSetupSearchResultsFragment);
        type(main, R.id.query, "Brederode");
        tap(main, R.id.search);
        tapText(main, "PXQ4444");
        press(DialogInterface.BUTTON_POSITIVE);
        // The chosen person and the INSERT status travel in the POST's query, not in its body.
        StandInServer.Recorded post = sent("POST", MATCHFORM + "MatchFormOfficial");
        assertEquals("PXQ4444", post.query.get("OfficialPersonId"));
        assertEquals("INSERT", post.query.get("Status"));
    }
}
