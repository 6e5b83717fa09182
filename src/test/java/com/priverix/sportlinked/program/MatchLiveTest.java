/*
 * Drives the live tab of the match details page: a device registered for pushes, silent for this
 * match, turns live updates on or asks for the live result. openLiveTab seeds the live-access
 * document and the stored push id, opens the tab, and waits for the GET and the switch. The tests
 * then check the PushStyle of each PUT the app sends, the error text on a failed PUT, and the live
 * score on the result page.
 */
package com.priverix.sportlinked.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;

import java.util.Map;

import stubs.StandInServer;

/** Job 46: the live tab follows a match's live updates (push subscription) and opens the live result. */
public class MatchLiveTest extends MatchTabTest {

    /**
     * The query keys the document by match, push id and push type. The push id must equal the one
     * stored in preferences below for the app to find it.
     */
    static final Map<String, String> DEVICE = Map.of("PublicMatchId", MATCH, "PushId", "push-42", "PushType", "ANDROID-FIREBASE");

    /** This device is registered for pushes (its push id stored) and silent for the match; the live tab shows its switch. */
    NavigationActivity openLiveTab() {
        backend.putDocument(APP + "matchform/MatchFormLiveAccess", DEVICE, null,
                "{\"PublicMatchId\": \"" + MATCH + "\", \"PushId\": \"push-42\", \"PushType\": \"ANDROID-FIREBASE\", \"PushStyle\": \"SILENT\"}");
        // Uses commit so the push id is stored before the tab opens and reads it.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("GLOBAL", 0)
                .edit().putString("pushId", "push-42").commit();
        NavigationActivity main = openTab(false, R.string.live_allcaps);
        // Waits for the app to fetch the live access before looking for the switch, so the switch
        // reflects the seeded SILENT state.
        waitUntil(() -> backend.requests("GET", APP + "matchform/MatchFormLiveAccess").size() > 0);
        waitUntil(() -> main.findViewById(R.id.toggle) != null);
        return main;
    }

    @Test
    public void switchingOnSubscribesToLiveUpdates() {
        NavigationActivity main = openLiveTab();
        // Turning the switch on must send NOTIFICATION, and the switch must then read as checked.
        tap(main.findViewById(R.id.toggle));
        StandInServer.Recorded put = sent("PUT", APP + "matchform/MatchFormLiveAccess");
        assertTrue(put.body, put.body.contains("\"PushStyle\":\"NOTIFICATION\""));
        waitUntil(() -> ((SwitchCompat) main.findViewById(R.id.toggle)).isChecked());
    }

    @Test
    public void refusedSubscriptionSaysSo() {
        NavigationActivity main = openLiveTab();
        // Forced after the tab has loaded, so only the switch's PUT gets the 500.
        backend.force("PUT", APP + "matchform/MatchFormLiveAccess", 500, "{}");
        tap(main.findViewById(R.id.toggle));
        sent("PUT", APP + "matchform/MatchFormLiveAccess");
        waitForText(main, main.getString(R.string.no_expected_result));
    }

    @Test
    public void liveButtonRegistersTheDeviceAndOpensTheLiveResult() {
        // Turns the match JSON into a live result by replacing the status with SCHEDULED plus the
        // live fields. Home scores 4 and away 2, shown as "4-2".
        backend.putDocument(APP + "match/MatchResultDetails", MatchDetailsTest.MATCH_QUERY, null, MatchDetailsTest.MATCH_JSON.replace("\"Gepland\"",
                "\"SCHEDULED\", \"IsLive\": true, \"HomeResult\": {\"Score\": 4}, \"AwayResult\": {\"Score\": 2}, \"MatchEvents\": {\"MatchEvent\": []}"));
        NavigationActivity main = openLiveTab();
        // The live button sends SILENT, not NOTIFICATION, then opens MatchResultFragment.
        tap(main.findViewById(R.id.live_button));
        StandInServer.Recorded put = sent("PUT", APP + "matchform/MatchFormLiveAccess");
        assertTrue(put.body, put.body.contains("\"PushStyle\":\"SILENT\""));
        waitUntil(() -> shown(main) instanceof com.priverix.sportlinked.match.MatchResultFragment);
        // the result's header row shows the live score
        View row = shown(main).requireView().findViewById(R.id.location_card);
        waitUntil(() -> texts(row).contains("De Vliegers H1"), () -> texts(row));
        assertEquals("4-2", score(row));
        assertTrue(row.findViewById(R.id.live).isShown());
    }
}
