/*
 * Each test seeds the user documents that one settings row needs, opens settings through
 * SettingsTest.openSettings, taps rows by their label and then checks a view's content or a
 * request the backend recorded. The four tests are independent: a child's personal data, a listed
 * transfer with its status colour and dialog, an empty transfer list, and a consent switch that
 * sends a PUT.
 */
package com.priverix.sportlinked.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.home.SettingsTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

import stubs.StandInServer;

/** Jobs 13–15: my children's data, my transfers and my match-report consent, from the settings rows. */
@Config(qualifiers = "w400dp-h1400dp")
public class MyDataTest extends AppTest {
    static final String USER = SettingsTest.USER;

    @Test
    public void childsDataOpensFromMyChildren() {
        // The seed user has match-form support, which hides the children row: this user has not.
        JsonObject user = backend.document(USER + "User", Map.of(), USERNAME).deepCopy().getAsJsonObject();
        user.getAsJsonObject("Permissions").addProperty("HasMatchFormSupport", false);
        // Adding the child to UserChildren.Person is what makes a "Lotte" row appear under My
        // children.
        user.getAsJsonObject("UserChildren").getAsJsonArray("Person").add(JsonParser.parseString(
                "{\"PersonId\": \"PXQ5678\", \"FirstName\": \"Lotte\", \"LastName\": \"Dijkhoven\", \"Gender\": \"Female\","
                        + " \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\"}"));
        backend.putDocument(USER + "User", null, USERNAME, user);
        backend.putDocument("entity/common/memberportal/app/address/CountryCodes", null, USERNAME, "{\"CountryCode\": []}");
        // Keyed by the child's PersonId, so the screen only finds this data if it asks for
        // PXQ5678; its street name is what the final wait checks.
        backend.putDocument(USER + "UserPersonalData", Map.of("PersonId", "PXQ5678"), USERNAME,
                "{\"PrivacyLevelOwnerSet\": true, \"MemberChangeAllowed\": true, \"Minor\": true,"
                        + "\"Person\": {\"PersonId\": \"PXQ5678\", \"FirstName\": \"Lotte\", \"LastName\": \"Dijkhoven\", \"Gender\": \"Female\","
                        + " \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\"}, \"Address\": {\"StreetName\": \"Kastanjelaan\"}, \"Communication\": {}}");
        NavigationActivity main = SettingsTest.openSettings(backend);
        SettingsTest.tapRow(main, "My children");
        SettingsTest.tapRow(main, "Lotte");
        // The view check comes first because street_name exists only once the child's data screen
        // is shown.
        waitUntil(() -> main.findViewById(R.id.street_name) != null
                && "Kastanjelaan".equals(((android.widget.TextView) main.findViewById(R.id.street_name)).getText().toString()));
    }

    @Test
    public void transfersAreListed() {
        // One transfer whose club statuses are both APPROVED, from one club to the other.
        backend.putDocument(USER + "UserTransfers", null, USERNAME, "{\"Transfer\": [{\"SportDescription\": \"Honkbal\","
                + " \"StartDate\": \"2025-02-01\", \"CreateDate\": \"2025-01-10\", \"Sticky\": false,"
                + " \"FromStatusId\": \"APPROVED\", \"ToStatusId\": \"APPROVED\", \"UnionStatusId\": \"CONFIRM\","
                + " \"From\": {\"ClubId\": \"OLD0001\", \"ClubName\": \"HBC De Oude Wilg\"}, \"To\": {\"ClubId\": \"BBZ42QX\", \"ClubName\": \"HBC De Windhoek\"}}]}");
        NavigationActivity main = SettingsTest.openSettings(backend);
        SettingsTest.tapRow(main, "My transfers");
        String shown = waitForText(main, "HBC De Oude Wilg");
        assertTrue(shown, shown.contains("HBC De Windhoek"));
        // the approved status circle shows green around its mark
        assertEquals(main.getColor(R.color.valid), colourAt(main.findViewById(R.id.from_status), false, .5f, .12f));
        // Tapping the from side must open a dialog explaining the approved status.
        tap(main.findViewById(R.id.from_container));
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.transfer_approved)));
    }

    @Test
    public void emptyTransfersShowNoResults() {
        backend.putDocument(USER + "UserTransfers", null, USERNAME, "{\"Transfer\": []}");
        NavigationActivity main = SettingsTest.openSettings(backend);
        SettingsTest.tapRow(main, "My transfers");
        // getChildCount counts laid-out rows, so the wait ends once the list has drawn anything;
        // exactly one row must be there.
        waitUntil(() -> main.findViewById(R.id.list) != null && ((RecyclerView) main.findViewById(R.id.list)).getChildCount() > 0);
        // the list's one row is its no-results row: no transfer, no error
        RecyclerView list = main.findViewById(R.id.list);
        assertEquals(1, list.getChildCount());
        assertTrue(list.getChildViewHolder(list.getChildAt(0)) instanceof com.priverix.sportlinked.viewholder.NoResultsViewHolder);
    }

    @Test
    public void consentForMatchReportsIsSent() throws InterruptedException {
        // The consent starts as not given, so one tap on the switch must send it as given.
        backend.putDocument(USER + "UserPersonalData", Map.of("PersonId", "PXQ1234"), USERNAME,
                "{\"Person\": {\"PersonId\": \"PXQ1234\"}, \"Consents\": {\"Consent\": [{\"Name\": \"CONSENT_MATCH_REPORT\", \"Given\": false}]}}");
        NavigationActivity main = SettingsTest.openSettings(backend);
        SettingsTest.tapRow(main, "My consents");
        waitUntil(() -> main.findViewById(R.id.switch_match_report) != null);
        tap(main.findViewById(R.id.switch_match_report));
        // Waits up to 10000 ms for the PUT; String.valueOf prints "null" in the message when none
        // arrived, and the assertion checks for that before reading the body.
        StandInServer.Recorded put = backend.awaitRequest("PUT", USER + "Consents", 10000);
        assertTrue(String.valueOf(put), put != null && put.body.contains("\"Given\":true"));
    }
}
