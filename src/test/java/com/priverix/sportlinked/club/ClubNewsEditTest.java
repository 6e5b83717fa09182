/*
 * Covers a news editor adding and editing club news, and a refused post. openNews makes the
 * favourite club one with the app module, seeds a news list and one item whose Permissions allow
 * editing, opens the club and goes to the News tab. writeAndPost fills the editor's title and text
 * and taps post. The tests then read the body of the POST or PUT request and check the editor's
 * state.
 */
package com.priverix.sportlinked.club;

import static org.junit.Assert.assertTrue;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;

import java.util.Map;

/** Job 74: club news for editors: adding an item from the news tab, editing one from its details. */
public class ClubNewsEditTest extends ClubTestBase {
    static final String ITEM = APP + "club/ClubNewsItem";
    /**
     * Builds the editable item from ClubNewsTest.ITEM by adding Permissions after its empty
     * Attribute array; replace changes nothing unless that exact text is present.
     */
    static final String EDITABLE = ClubNewsTest.ITEM.replace("\"Attribute\":[]", "\"Attribute\":[],\"Permissions\":{\"EditAllowed\":true}");

    /** The news tab of an editor's club, showing one item. */
    NavigationActivity openNews() {
        favouriteClub(true);
        backend.putDocument(APP + "club/ClubNews", CLUB, null,
                "{\"ClubId\":\"BBZ42QX\",\"Permissions\":{\"EditAllowed\":true},\"ClubNewsItem\":[" + EDITABLE + "]}");
        // The same item, stored under its own keys, is what the details screen reads after Read
        // more is tapped.
        backend.putDocument(ITEM, Map.of("ClubId", "BBZ42QX", "PublicNewsItemId", "N-1"), null, EDITABLE);
        NavigationActivity main = openClub();
        tapTab(main, "News");
        waitForShown(main, "Nieuw clubhuis open");
        return main;
    }

    /** Types a title and text in the editor and posts. */
    static void writeAndPost(NavigationActivity main, String title) {
        // The editor's fields appear only once its screen opens, so the wait comes before typing.
        waitUntil(() -> main.findViewById(R.id.edittext_title_value) != null);
        type(main, R.id.edittext_title_value, title);
        type(main, R.id.edittext_section_value, "Iedereen welkom.");
        tap(main, R.id.button_post);
    }

    @Test
    public void addsANewsItem() {
        NavigationActivity main = openNews();
        assertTrue(main.findViewById(R.id.button_news_add).isShown());
        tap(main, R.id.button_news_add);
        writeAndPost(main, "Open dag");
        // A new item is sent with POST and an edit with PUT, so each test looks only at its own
        // method.
        waitUntil(() -> !backend.requests("POST", ITEM).isEmpty());
        String sent = backend.requests("POST", ITEM).get(0).body;
        assertTrue(sent, sent.contains("\"Title\":\"Open dag\"") && sent.contains("BBZ42QX"));
        // the editor closes once the backend has it
        waitUntil(() -> main.findViewById(R.id.edittext_title_value) == null);
    }

    @Test
    public void editsANewsItem() {
        NavigationActivity main = openNews();
        tap(main, R.id.button_read_more);
        waitForShown(main, "Vanaf zaterdag is de kantine weer open.");
        waitUntil(() -> main.findViewById(R.id.button_edit) != null && main.findViewById(R.id.button_edit).isShown());
        tap(main, R.id.button_edit);
        writeAndPost(main, "Clubhuis weer open");
        waitUntil(() -> !backend.requests("PUT", ITEM).isEmpty());
        String sent = backend.requests("PUT", ITEM).get(0).body;
        // N-1 in the body shows the edit targets the existing item.
        assertTrue(sent, sent.contains("\"Title\":\"Clubhuis weer open\"") && sent.contains("N-1"));
    }

    @Test
    public void aRefusedPostIsReportedAndTheEditorStays() {
        backend.forceConditionError("POST", ITEM, "NEWS_TITLE", "Titel is te lang");
        NavigationActivity main = openNews();
        tap(main, R.id.button_news_add);
        writeAndPost(main, "Open dag");
        waitForShown(main, "Titel is te lang");
        // The editor is still open next to the message, so what was typed is kept.
        assertTrue(main.findViewById(R.id.edittext_title_value) != null);
    }
}
