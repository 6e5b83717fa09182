package com.priverix.sportlinked.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.inappmessage.InAppMessageFragment;

import org.junit.Test;

import stubs.StandInServer;

import static com.priverix.sportlinked.training.TrainingAttendanceTest.*;

/**
 * Job 97: as the training's trainer I select attendees in the full presence list and send them an
 * in-app message, a mail or an SMS.
 */
public class TrainingMessageTest extends AppTest {
    static final String MESSAGE = "entity/common/memberportal/app/inappmessage/InAppMessage";

    static String contact(String id, String last, String status, String email, String mobile) {
        // Each "IsManager" key in the attendee JSON gets the address keys written just before it;
        // a null email or mobile leaves its key out entirely rather than sending an empty value.
        return attendee(id, last, false, status).replace("\"IsManager\"",
                (email == null ? "" : "\"Email\": \"" + email + "\", ") + (mobile == null ? "" : "\"Mobile\": \"" + mobile + "\", ") + "\"IsManager\"");
    }

    /** I (PXQ1234) am the trainer; Kortland can be mailed and texted, Veldhuizen neither. */
    void seedAsTrainer() {
        // Veldhuizen has neither mail nor mobile, which anAttendeeWithoutMailAddressIsNamed relies
        // on; the trainer's own row is the only one marked true.
        backend.putDocument(LIST, QUERY, null, "{\"ClubId\": \"BBZ42QX\", \"Timestamp\": \"2030-04-02T19:30:00+0200\","
                + " \"EventUID\": \"EV-1001\", \"TrainingId\": 1001, \"ClubTrainingAttendee\": ["
                + attendee("PXQ1234", "Dijkhoven", true, "PRESENT") + ","
                + contact("PXQ7002", "Kortland", "PRESENT", "ruben@example.org", "0612345678") + ","
                + contact("PXQ7003", "Veldhuizen", "ABSENT", null, null) + "]}");
    }

    /** Opens the full presence list and selects the attendee's row, as a trainer taps it. */
    NavigationActivity select(String lastName) {
        // The list document is seeded before the list opens, so its first load finds it.
        seedAsTrainer();
        NavigationActivity main = openFullList();
        selectRow(main, lastName);
        return main;
    }

    /** Taps the item of the action bar the selection opened. */
    static void tapAction(NavigationActivity main, int item) {
        Toolbar toolbar = ((TrainingPresenceListFragment) shown(main)).getActionModeToolbar();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        // The item's title is the failure message, so a hidden item is named.
        assertTrue(toolbar.getMenu().findItem(item).getTitle().toString(), toolbar.getMenu().findItem(item).isVisible());
        toolbar.getMenu().performIdentifierAction(item, 0);
    }

    /**
     * The backend's answer to a check or a send: the message with its addressees marked; it names
     * no program item (the app could not read one back: ProgramItem is abstract), so the stand-in's
     * echo is replaced by this answer.
     */
    void answerMessages() {
        // The one addressee is Kortland marked "Validated": true, added just before the "Presence"
        // key; the same answer serves the check and the send.
        String answer = "{\"Validate\": true, \"Title\": \"Slagtraining H1\", \"InAppMessageType\": \"PROGRAMITEM_TRAINING\","
                + " \"Message\": \"\", \"WithPush\": false, \"Addressee\": [" + contact("PXQ7002", "Kortland", "PRESENT", null, null)
                .replace("\"Presence\"", "\"Validated\": true, \"Presence\"") + "]}";
        // Both verbs are forced: the check is a PUT and the send a POST to the same path.
        backend.force("PUT", MESSAGE, 200, answer);
        backend.force("POST", MESSAGE, 200, answer);
    }

    @Test
    public void inAppMessageReachesTheSelectedAttendee() {
        answerMessages();
        NavigationActivity main = select("Kortland");
        tapAction(main, R.id.in_app_message);
        waitUntil(() -> shown(main) instanceof InAppMessageFragment);
        // the addressees are checked with the backend first
        waitUntil(() -> !backend.requests("PUT", MESSAGE).isEmpty());
        // The header counts one addressee once the check has answered.
        waitForText(main, main.getString(R.string.to_header, "1"));
        View screen = shown(main).requireView();
        ((EditText) screen.findViewById(R.id.in_app_message)).setText("Training gaat door");
        tap(screen.findViewById(R.id.send_in_app_message));
        waitUntil(() -> !backend.requests("POST", MESSAGE).isEmpty());
        StandInServer.Recorded post = backend.requests("POST", MESSAGE).get(0);
        // These are substring matches on compact JSON, with no space after a colon;
        // "Validate":false marks the send, unlike the check's answer.
        assertTrue(post.body, post.body.contains("\"Message\":\"Training gaat door\"") && post.body.contains("\"PersonId\":\"PXQ7002\"")
                && post.body.contains("\"Validate\":false") && post.body.contains("\"InAppMessageType\":\"PROGRAMITEM_TRAINING\""));
        waitUntil(() -> shown(main) instanceof TrainingPresenceListFragment);
    }

    // Error paths: an attendee without an address; a refused message (420).

    @Test
    public void anAttendeeWithoutMailAddressIsNamed() {
        NavigationActivity main = select("Veldhuizen");
        tapAction(main, R.id.mail);
        waitForText(main, "Veldhuizen");
        // Only the first 20 characters of the formatted message are waited for, so the match does
        // not hang on how the name is written into it; the name is checked on its own below.
        String shown = waitForText(main, main.getString(R.string.no_mail_address_available, "X Veldhuizen").substring(0, 20));
        assertTrue(shown, shown.contains("Veldhuizen"));
        // With the one addressee lacking an address, no mail app is started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aRefusedMessageShowsTheConditionError() {
        answerMessages();
        // Set after answerMessages, so the check still succeeds and only the send is refused.
        backend.forceConditionError("POST", MESSAGE, "NO_RECIPIENTS", "Geen ontvangers met de app");
        NavigationActivity main = select("Kortland");
        tapAction(main, R.id.in_app_message);
        waitUntil(() -> shown(main) instanceof InAppMessageFragment);
        waitForText(main, main.getString(R.string.to_header, "1"));
        View screen = shown(main).requireView();
        ((EditText) screen.findViewById(R.id.in_app_message)).setText("Training gaat door");
        tap(screen.findViewById(R.id.send_in_app_message));
        waitForText(main, "Geen ontvangers met de app");
        // A refused send keeps the message screen, where a sent one returns to the presence list.
        assertTrue(shown(main) instanceof InAppMessageFragment);
    }
}
