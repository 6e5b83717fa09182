/*
 * Reads club news on the club page's News tab and shows a condition error from the news. Each test
 * makes a club with the app module a favourite, seeds or refuses the ClubNews document and opens
 * the club page. The first test then taps Read more and expects the item's full text, which comes
 * from the item's own document.
 */
package com.priverix.sportlinked.club;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;

import java.util.Map;

/** Job 74: club news, the club page's news tab (clubs with the app module). */
public class ClubNewsTest extends ClubTestBase {
    /**
     * One news item, also used by ClubNewsEditTest, which builds its editable copy from this exact
     * text.
     */
    static final String ITEM = "{\"ClubId\":\"BBZ42QX\",\"PublicNewsItemId\":\"N-1\",\"Title\":\"Nieuw clubhuis open\","
            + "\"Text\":\"Vanaf zaterdag is de kantine weer open.\",\"Timestamp\":\"2030-04-01T10:00:00+0200\",\"Sticky\":false,\"Attribute\":[]}";

    @Test
    public void readsANewsItem() {
        favouriteClub(true);
        backend.putDocument(APP + "club/ClubNews", CLUB, null,
                "{\"ClubId\":\"BBZ42QX\",\"Permissions\":{\"EditAllowed\":false},\"ClubNewsItem\":[" + ITEM + "]}");
        backend.putDocument(APP + "club/ClubNewsItem", Map.of("ClubId", "BBZ42QX", "PublicNewsItemId", "N-1"), null, ITEM);
        NavigationActivity main = openClub();
        tapTab(main, "News");
        waitForShown(main, "Nieuw clubhuis open");
        View readMore = main.findViewById(R.id.button_read_more);
        assertNotNull(readMore);
        tap(readMore);
        String shown = waitForShown(main, "Vanaf zaterdag is de kantine weer open.");
        // assertNotNull gets null when no item GET was recorded, so the test fails unless the
        // details screen fetched the item itself.
        assertNotNull(backend.requests("GET", APP + "club/ClubNewsItem").isEmpty() ? null : shown);
    }

    @Test
    public void aConditionErrorOnTheNewsIsShown() {
        favouriteClub(true);
        // Only the news GET is refused; the rest of the club page loads as usual.
        backend.forceConditionError("GET", APP + "club/ClubNews", "NEWS_CLOSED", "Het nieuws is tijdelijk niet beschikbaar");
        // the page loads all its tabs at once, the news tab among them
        NavigationActivity main = openClub();
        waitForShown(main, "Het nieuws is tijdelijk niet beschikbaar");
    }
}
