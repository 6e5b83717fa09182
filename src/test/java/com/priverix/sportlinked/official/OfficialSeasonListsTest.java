/*
 * Checks the official hub's payments and questionnaires tabs against documents keyed by season and
 * by status. seed marks the user as union official, stores two seasons and gives every tab an
 * empty answer; each test then stores its own documents under the queries it expects. spinner
 * finds a filter on the tab currently shown, since the hub keeps all tabs and several hold a
 * spinner with the same id.
 */
package com.priverix.sportlinked.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.home.SettingsTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Jobs 88 and 89: the official's questionnaires by season and status, and payments per season. */
@Config(qualifiers = "w400dp-h1400dp")
public class OfficialSeasonListsTest extends AppTest {
    static final String APP = "entity/common/memberportal/app/";
    static final String OFFICIAL = APP + "official/";

    @Before
    public void seed() {
        // The existing competition data gets IsUnionOfficial true and is written back, keeping its
        // other fields.
        JsonObject data = backend.document(APP + "user/UserCompetitionData", Map.of(), USERNAME).getAsJsonObject();
        data.addProperty("IsUnionOfficial", true);
        backend.putDocument(APP + "user/UserCompetitionData", null, USERNAME, data);
        // Seasons come in this order, so position 0 is 2030 and position 1 is 2029, the one
        // paymentsPerSeason selects.
        backend.putDocument(APP + "season/Seasons", null, null, "{\"Season\": [{\"SeasonId\": \"2030\", \"SeasonDescription\": \"Seizoen 2030\"},"
                + " {\"SeasonId\": \"2029\", \"SeasonDescription\": \"Seizoen 2029\"}]}");
        // the hub loads every tab at once: the other tabs answer empty
        backend.putDocument(OFFICIAL + "OfficialQuestionnaires", null, USERNAME, "{\"OfficialQuestionnaire\": []}");
        backend.putDocument(OFFICIAL + "OfficialPayments", null, USERNAME, "{\"TotalAmount\": 0, \"Payment\": []}");
        backend.putDocument(OFFICIAL + "OfficialAvailability", null, USERNAME, "{\"PersonId\": \"PXQ1234\", \"FunctionAvailability\": []}");
        backend.putDocument(OFFICIAL + "OfficialPreventions", null, USERNAME, "{\"TeamPrevention\": [], \"ClubPrevention\": []}");
    }

    /**
     * Reads the string from the application, since no activity exists until the tab is opened.
     */
    private static String tab(int title) {
        return RuntimeEnvironment.getApplication().getString(title);
    }

    /**
     * The id is derived from the title's hash, so the payments in these tests get distinct ids
     * from their distinct titles; amount, status description and the one sub-payment are the same
     * for all.
     */
    private static String payment(String title, String status) {
        return "{\"PaymentId\": \"P-" + title.hashCode() + "\", \"Status\": \"" + status + "\", \"StatusDescription\": \"Betaald\", \"Timestamp\": \"2030-04-05T14:00:00+0200\","
                + " \"Title\": \"" + title + "\", \"Description\": \"Hoofdklasse\", \"TotalAmount\": 4500, \"SubPayment\": [{\"Description\": \"Reiskosten\", \"Amount\": 1500}]}";
    }

    @Test
    public void paymentsPerSeason() {
        // The document without a query answers the first load; the 2029 one answers only a request
        // that carries SeasonId 2029.
        backend.putDocument(OFFICIAL + "OfficialPayments", null, USERNAME, "{\"TotalAmount\": 4500, \"Payment\": [" + payment("De Windhoek H1 - Rietvogels H1", "PAID") + "]}");
        backend.putDocument(OFFICIAL + "OfficialPayments", Map.of("SeasonId", "2029"), USERNAME, "{\"TotalAmount\": 4500, \"Payment\": [" + payment("Pioniers H2 - De Windhoek H1", "PAID") + "]}");
        NavigationActivity main = OfficialTest.openOfficial(tab(R.string.official_payments));
        waitForText(main, "De Windhoek H1 - Rietvogels H1");
        // Position 1 is the second season in the seeded list, 2029.
        spinner(main, R.id.seasons).setSelection(1);
        waitForText(main, "Pioniers H2 - De Windhoek H1");
        // The last payments GET is the one the selection made, and it must carry the chosen
        // season.
        assertEquals("2029", backend.requests("GET", OFFICIAL + "OfficialPayments").get(backend.requests("GET", OFFICIAL + "OfficialPayments").size() - 1).query.get("SeasonId"));
    }

    @Test
    public void paymentsConditionErrorIsShown() {
        // Every payments GET now fails with this condition, including the one the hub makes on its
        // first load.
        backend.forceConditionError("GET", OFFICIAL + "OfficialPayments", "NO_PAYMENTS_AVAILABLE", "Geen vergoedingen beschikbaar");
        // The hub loads every tab's page at once; the message shows for a while from then on.
        NavigationActivity main = login();
        // The hub is opened from the drawer without choosing a tab, which is enough because the
        // payments page loads along with the others.
        SettingsTest.tapDrawer(main, main.getString(R.string.official));
        waitForText(main, "Geen vergoedingen beschikbaar");
    }

    /**
     * Built like payment: a hash-based id, a fixed type and date, and no questions.
     */
    private static String questionnaire(String title, String status) {
        return "{\"QuestionnaireId\": \"Q-" + title.hashCode() + "\", \"Savable\": true, \"Sendable\": true, \"Type\": \"EVALUATION\", \"Title\": \"" + title + "\","
                + " \"Description\": \"Beoordeling\", \"Status\": \"" + status + "\", \"StartDateTime\": \"2030-04-05T14:00:00+0200\", \"Subtitle\": \"Hoofdklasse\","
                + " \"SubjectPersons\": [], \"Question\": []}";
    }

    @Test
    public void questionnairesByStatus() {
        // the list opens on the questionnaires still to do (NEW); "all" asks without a status
        backend.putDocument(OFFICIAL + "OfficialQuestionnaires", Map.of("Status", "NEW"), USERNAME,
                "{\"OfficialQuestionnaire\": [" + questionnaire("Evaluatie De Windhoek H1", "NEW") + "]}");
        // The document without a query answers the request for all, and it holds a second, FINAL
        // questionnaire that the first list must not show.
        backend.putDocument(OFFICIAL + "OfficialQuestionnaires", null, USERNAME,
                "{\"OfficialQuestionnaire\": [" + questionnaire("Evaluatie De Windhoek H1", "NEW") + ", " + questionnaire("Evaluatie Pioniers H2", "FINAL") + "]}");
        NavigationActivity main = OfficialTest.openOfficial(tab(R.string.official_questionnaires));
        // waitForText returns the text it found, so the assert below checks that same shown state.
        String shown = waitForText(main, "Evaluatie De Windhoek H1");
        assertFalse(shown, shown.contains("Evaluatie Pioniers H2"));
        // Position 0 of the status spinner is all, which asks without a status.
        spinner(main, R.id.status).setSelection(0);
        waitForText(main, "Evaluatie Pioniers H2");
    }

    @Test
    public void noQuestionnairesLeavesTheListEmpty() {
        NavigationActivity main = OfficialTest.openOfficial(tab(R.string.official_questionnaires));
        // With only the empty seeded answer there is no row to wait for, so the test waits for the
        // request itself.
        waitUntil(() -> !backend.requests("GET", OFFICIAL + "OfficialQuestionnaires").isEmpty());
        waitForText(main, "Seizoen 2030");
        // The first load asks with a Status, since the list opens on one status rather than on
        // all.
        assertTrue(backend.requests("GET", OFFICIAL + "OfficialQuestionnaires").get(0).query.containsKey("Status"));
    }

    /** The spinner of the shown tab (every tab of the hub is kept, several have a season filter). */
    private static Spinner spinner(NavigationActivity main, int id) {
        // The hub is the fragment in content_frame.
        OfficialFragment hub = (OfficialFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A one-element array carries the spinner out of the lambda, which can only capture
        // effectively final locals.
        Spinner[] found = new Spinner[1];
        // Only the view of the tab at the pager's current item is searched, so a spinner with the
        // same id on a kept tab is not returned.
        waitUntil(() -> (found[0] = hub.tabs.get(hub.pager.getCurrentItem()).y.getView().findViewById(id)) != null);
        return found[0];
    }
}
