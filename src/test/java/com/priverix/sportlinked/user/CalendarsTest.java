/*
 * Seeds a priced user calendar that is not yet purchased, opens settings and taps the calendar row
 * and then the user's own row, and checks that the buying-failed message shows and that no
 * purchase was posted to the backend.
 */
package com.priverix.sportlinked.user;

import static org.junit.Assert.assertTrue;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.home.SettingsTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Job 18: buying my calendar through Play Billing; under Robolectric there is no store, so it stays unpaid. */
@Config(qualifiers = "w400dp-h1400dp")
public class CalendarsTest extends AppTest {
    static final String CALENDAR = SettingsTest.USER + "calendar/";

    @Test
    public void purchaseWithoutStoreStaysUnpaid() {
        backend.putDocument(CALENDAR + "UserCalendars", null, USERNAME,
                "{\"Price\": \"EUR 4,99\", \"ProductSku\": \"calendar_user\", \"HasUserCalendar\": false, \"TeamCalendar\": []}");
        backend.putDocument(CALENDAR + "UserCalendarPurchaseStatus", Map.of("User", "true"), USERNAME, "{\"Purchased\": false}");
        NavigationActivity main = SettingsTest.openSettings(backend);
        SettingsTest.tapRow(main, "My calendars");
        waitForText(main, "EUR 4,99");
        SettingsTest.tapRow(main, "Sam");
        // The failure message is formatted with "3"; the empty POST list shows that a failed
        // purchase never reaches the backend.
        String shown = waitForText(main, main.getString(R.string.calendar_buying_coin_failed, "3"));
        assertTrue(shown, backend.requests("POST", CALENDAR + "UserCalendarPurchase").isEmpty());
    }
}
