package com.priverix.sportlinked.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.home.SettingsTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import stubs.StandInServer;

/** Job 12: my personal data, from the settings row; saving, and a save the backend refuses. */
@Config(qualifiers = "w400dp-h1400dp")
public class PersonalDataTest extends AppTest {
    /**
     * Package-visible so that other person tests seed the same document.
     */
    static final String DATA = SettingsTest.USER + "UserPersonalData";

    @Before
    public void seed() {
        // Two countries are seeded, so the country list holds more than the address's own code.
        backend.putDocument("entity/common/memberportal/app/address/CountryCodes", null, USERNAME,
                "{\"CountryCode\": [{\"CountryCode\": \"NL\", \"Country\": \"Nederland\"}, {\"CountryCode\": \"BE\", \"Country\": \"Belgie\"}]}");
        backend.putDocument(DATA, null, USERNAME, "{\"PrivacyLevelOwnerSet\": true, \"MemberChangeAllowed\": true, \"Minor\": false,"
                + "\"Person\": {\"PersonId\": \"PXQ1234\", \"FirstName\": \"Sam\", \"Infix\": \"van\", \"LastName\": \"Dijkhoven\", \"Initials\": \"S.\","
                + " \"Gender\": \"Male\", \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\"},"
                + "\"Address\": {\"StreetName\": \"Lindelaan\", \"AddressNumber\": 12, \"ZipCode\": \"1234 AB\", \"City\": \"Lindenveld\", \"CountryCode\": \"NL\"},"
                + "\"Communication\": {\"Email\": \"demo@example.org\", \"Mobile\": \"0612345678\"}, \"DateOfBirth\": \"1990-04-02\"}");
    }

    private NavigationActivity openPersonalData() {
        NavigationActivity main = SettingsTest.openSettings(backend);
        SettingsTest.tapRow(main, "My personal data");
        // Waiting on the seeded street text, not only on the field, means the document is bound
        // before any field is read or typed.
        waitUntil(() -> main.findViewById(R.id.street_name) != null
                && "Lindelaan".equals(((EditText) main.findViewById(R.id.street_name)).getText().toString()));
        return main;
    }

    @Test
    public void showsAndSavesMyData() throws InterruptedException {
        NavigationActivity main = openPersonalData();
        assertEquals("Dijkhoven", ((EditText) main.findViewById(R.id.last_name)).getText().toString());
        // the chosen level's card (normal) stands out from the others, and its text reads on either
        int chosen = colourAt(main.findViewById(R.id.privacy_level_normal_container), true, .5f, .5f);
        int other = colourAt(main.findViewById(R.id.privacy_level_open_container), true, .5f, .5f);
        int text = main.getColor(R.color.text_primary);
        assertTrue(Integer.toHexString(chosen) + ", " + Integer.toHexString(other), chosen != other && contrast(text, chosen) >= 4.5 && contrast(text, other) >= 4.5);
        // Changes one field; the PUT body must then contain the new street.
        type(main, R.id.street_name, "Eikenlaan");
        tap(main, R.id.save);
        StandInServer.Recorded put = backend.awaitRequest("PUT", DATA, 10000);
        assertTrue(String.valueOf(put), put != null && put.body.contains("Eikenlaan"));
        waitForText(main, main.getString(R.string.published_success));
    }

    @Test
    public void youngGuestWithoutOptInSaves() throws InterruptedException {
        // A birth date exactly twelve years back, with the relation switched to guest, makes a
        // young guest whose save must still be sent with that date.
        String dateOfBirth = java.time.LocalDate.now().minusYears(12).toString();
        // Rewrites the seeded JSON by plain text replacement, so both strings must appear exactly
        // as seeded.
        backend.putDocument(DATA, null, USERNAME, backend.document(DATA, null, USERNAME).toString()
                .replace("\"KERNELMEMBER\"", "\"GUEST\"").replace("1990-04-02", dateOfBirth));
        NavigationActivity main = openPersonalData();
        tap(main, R.id.save);
        StandInServer.Recorded put = backend.awaitRequest("PUT", DATA, 10000);
        assertTrue(String.valueOf(put), put != null && put.body.contains(dateOfBirth));
        waitForText(main, main.getString(R.string.published_success));
    }

    @Test
    public void refusedSaveShowsAnError() {
        NavigationActivity main = openPersonalData();
        // A forced 500 shows the generic no-expected-result message, while a condition error shows
        // the backend's own text.
        backend.force("PUT", DATA, 500, "{}");
        tap(main, R.id.save);
        waitForText(main, main.getString(R.string.no_expected_result));
    }

    @Test
    public void conditionErrorOnSaveShowsItsMessage() {
        NavigationActivity main = openPersonalData();
        backend.forceConditionError("PUT", DATA, "ZIPCODE_INVALID", "Postcode onbekend");
        tap(main, R.id.save);
        waitForText(main, "Postcode onbekend");
    }
}
