/*
 * Robolectric tests of the official's questionnaire screens, from the drawer through filling in
 * and sending or saving. The @Before method seeds three documents for the logged-in user. They are
 * competition data with IsUnionOfficial true, a list with one NEW and one FINAL questionnaire, and
 * the full QN-1 with its questions. Tests open the list from the drawer, open QN-1, answer, then
 * send or leave, and read the POST that reached SUBMIT through sent(). Some tests reseed RESULT
 * first to swap the questions, and the error tests force a condition error on a request before the
 * screen calls it.
 */
package com.priverix.sportlinked.questionnaire;

import static com.priverix.sportlinked.team.TeamCompetitionTest.waitForTextOnTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.StandInServer;

/**
 * Job 93: my questionnaires (an official's drawer item), to do and completed, and filling one in:
 * send and save.
 */
public class MyQuestionnairesTest extends AppTest {
    /**
     * The relative paths the backend keys its documents on; LIST, RESULT and SUBMIT are built from
     * it.
     */
    static final String APP = "entity/common/memberportal/app/";
    static final String LIST = APP + "user/Questionnaires";
    static final String RESULT = APP + "questionnaire/QuestionnaireResult";
    static final String SUBMIT = APP + "questionnaire/Questionnaire";

    /**
     * Every questionnaire built here is savable, sendable, of type EVALUATION and has the same
     * subtitle. questions is pasted raw into the Question array, and "" gives none.
     */
    static String questionnaire(String id, String title, String status, String questions) {
        return "{\"QuestionnaireId\": \"" + id + "\", \"Savable\": true, \"Sendable\": true, \"Type\": \"EVALUATION\","
                + " \"Title\": \"" + title + "\", \"Description\": \"Beoordeling\", \"Status\": \"" + status + "\","
                + " \"StartDateTime\": \"2030-04-06T14:00:00+0200\", \"Subtitle\": \"De Windhoek H1 - De Vliegers H1\","
                + " \"SubjectPersons\": [], \"Question\": [" + questions + "]}";
    }

    /**
     * Comma-joined objects without brackets, so the string can be joined with others, as in
     * QUESTION + "," + REASON. Only Q1 is mandatory.
     */
    static final String QUESTION = "{\"Type\": \"edit_text\", \"Key\": \"Q1\", \"Label\": \"Opmerkingen scheidsrechter\","
            + " \"Mandatory\": true, \"QuestionSelection\": [], \"SubQuestion\": []}"
            + ",{\"Type\": \"rating-ten\", \"Key\": \"Q2\", \"Label\": \"Cijfer scheidsrechter\","
            + " \"Mandatory\": false, \"QuestionSelection\": [], \"SubQuestion\": []}"
            + ",{\"Type\": \"rating\", \"Key\": \"Q3\", \"Label\": \"Houding scheidsrechter\","
            + " \"Mandatory\": false, \"QuestionSelection\": [], \"SubQuestion\": []}";

    /** I am a union official; one questionnaire is to do, one is completed. */
    @Before
    public void seed() {
        // An empty query map, and the document is kept for USERNAME only.
        backend.putDocument(APP + "user/UserCompetitionData", Map.of(), USERNAME, "{\"IsUnionOfficial\": true,"
                + " \"IsEvaluationAllowed\": false, \"UserTeam\": [], \"GuestTeams\": [], \"OfficialMatchResults\": {\"MatchResult\": []}}");
        // The NEW one is expected on the to-do tab and the FINAL one on the completed tab.
        backend.putDocument(LIST, Map.of(), USERNAME, "{\"Questionnaire\": [" + questionnaire("QN-1", "Evaluatie wedstrijd 900001", "NEW", "")
                + "," + questionnaire("QN-2", "Evaluatie wedstrijd 800002", "FINAL", "") + "]}");
        // List entries carry no questions; opening QN-1 reads its questions from this result
        // document, keyed by questionnaire id.
        backend.putDocument(RESULT, Map.of("QuestionnaireId", "QN-1"), USERNAME,
                questionnaire("QN-1", "Evaluatie wedstrijd 900001", "NEW", QUESTION));
    }

    /** Logs in and taps the drawer's questionnaires row. */
    NavigationActivity openQuestionnaires() {
        NavigationActivity main = login();
        ViewGroup items = drawer(main);
        String label = main.getString(R.string.official_questionnaires);
        // The drawer's rows appear only after loading, so the test waits; the second supplier
        // prints the drawer's texts on failure.
        waitUntil(() -> row(items, label) != null, () -> texts(items));
        tap(row(items, label));
        waitUntil(() -> shown(main) instanceof PersonalQuestionnairesFragment);
        return main;
    }

    /** Taps the shown row holding this text. */
    static void tapRow(NavigationActivity main, String text) {
        tapShown(() -> clickable(find(main.getWindow().getDecorView(), text)), () -> texts(main.getWindow().getDecorView()));
    }

    /** Opens the to-do questionnaire and types an answer into its question. */
    NavigationActivity fillInQuestionnaire() {
        NavigationActivity main = openQuestionnaires();
        tapRow(main, "Evaluatie wedstrijd 900001");
        waitUntil(() -> shown(main) instanceof QuestionnaireFragment);
        waitForText(main, "Opmerkingen scheidsrechter");
        EditText value = shown(main).requireView().findViewById(R.id.value);
        // The answer field must be wider than half its row; the message reports the width that was
        // measured.
        assertTrue("empty answer field " + value.getWidth() + " wide", value.getWidth() > listRow(value).getWidth() / 2);
        value.requestFocus();
        value.setText("Goed gefloten");
        return main;
    }

    /** Taps the given button of the dialog shown last. */
    static void tapDialogButton(int which) {
        // The confirmation dialog appears only after the tap is processed, so the test waits for
        // one that is an AlertDialog and is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    /** The questionnaire as it reached the stand-in (the dialog's button acts once the looper runs). */
    StandInServer.Recorded sent() {
        waitUntil(() -> !backend.requests("POST", SUBMIT).isEmpty());
        // Only the first POST is returned, so any later POST to the same path is not checked.
        return backend.requests("POST", SUBMIT).get(0);
    }

    @Test
    public void toDoAndCompletedTabsListMyQuestionnaires() {
        NavigationActivity main = openQuestionnaires();
        // waitForTextOnTab returns the text then shown; the completed questionnaire being absent
        // proves the tabs list separately.
        String shown = waitForTextOnTab(main, "Evaluatie wedstrijd 900001");
        assertFalse(shown, shown.contains("Evaluatie wedstrijd 800002"));
        // The row reads title, then match and type, with its caret at the right.
        View title = find(main.getWindow().getDecorView(), "Evaluatie wedstrijd 900001"), row = listRow(title);
        assertTrue(texts(row), topToBottom(title, find(row, "De Windhoek H1 - De Vliegers H1"), find(row, "Beoordeling")));
        View caret = row.findViewById(R.id.include_caret);
        // The caret's left edge must be at or past the title's right edge.
        assertTrue("caret at " + onScreen(caret)[0], onScreen(caret)[0] >= onScreen(title)[0] + title.getWidth());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Tab index 1 is the second tab, the completed list.
        tap(tabs.getTabAt(1).view);
        shown = waitForTextOnTab(main, "Evaluatie wedstrijd 800002");
        assertFalse(shown, shown.contains("Evaluatie wedstrijd 900001"));
    }

    /** Scrolls to the end of the questionnaire, taps send and confirms. */
    void send(NavigationActivity main) {
        RecyclerView list = shown(main).requireView().findViewById(R.id.list);
        // The send button sits at the list's end, so the test scrolls to the last item to have
        // that row bound.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> shown(main).requireView().findViewById(R.id.button_send) != null);
        View close = shown(main).requireView().findViewById(R.id.button_close), send = shown(main).requireView().findViewById(R.id.button_send);
        assertTrue("Close and Send side by side", inOneRow(close, send));
        tap(send);
        // Sending asks for confirmation first; the positive button confirms it.
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void sendingAFilledInQuestionnaireReachesTheBackend() {
        NavigationActivity main = fillInQuestionnaire();
        waitForText(main, "Cijfer scheidsrechter");
        // Tapping the seventh circle of the 0-to-10 rating gives Q2 the value "7".
        tap(listRow(find(main.getWindow().getDecorView(), "Cijfer scheidsrechter")).findViewById(R.id.click_7));
        // The 1 to 5 rating shows its numbered circles in one row.
        RecyclerView list = shown(main).requireView().findViewById(R.id.list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitForText(main, "Houding scheidsrechter");
        View rating = listRow(find(main.getWindow().getDecorView(), "Houding scheidsrechter"));
        int[] ids = {R.id.click_1, R.id.click_2, R.id.click_3, R.id.click_4, R.id.click_5};
        View[] circles = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            circles[i] = rating.findViewById(ids[i]);
            // Each circle's text, trimmed, must be its number: "1" for index 0 up to "5" for index
            // 4.
            assertEquals(String.valueOf(i + 1), texts(circles[i]).trim());
        }
        assertTrue("circles 1 to 5 in one row", inOneRow(circles));
        // Index 2 is the third circle, so Q3 must be sent as "3".
        tap(circles[2]);
        send(main);
        StandInServer.Recorded post = sent();
        // (?s) lets . cross line breaks, and [^}]* keeps Key and Value inside one JSON object.
        // "Value":"7" must therefore belong to Q2 and not to a later question.
        assertTrue(post.body, post.body.contains("\"Action\":\"SEND\"") && post.body.contains("\"Value\":\"Goed gefloten\"")
                && post.body.matches("(?s).*\"Key\":\"Q2\"[^}]*\"Value\":\"7\".*")
                && post.body.matches("(?s).*\"Key\":\"Q3\"[^}]*\"Value\":\"3\".*"));
        // After a successful send the app returns to the list fragment.
        waitUntil(() -> shown(main) instanceof PersonalQuestionnairesFragment);
    }

    @Test
    public void leavingWithChangesSavesTheQuestionnaire() {
        NavigationActivity main = fillInQuestionnaire();
        // Going back with an unsaved answer asks first; the positive button saves, so the POST
        // carries Action SAVE.
        main.onBackPressed();
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        StandInServer.Recorded post = sent();
        assertTrue(post.body, post.body.contains("\"Action\":\"SAVE\"") && post.body.contains("\"Value\":\"Goed gefloten\""));
    }

    /** A single-choice question whose "other" option takes a typed answer. */
    static final String REASON = "{\"Type\": \"singleselect\", \"Key\": \"Q4\", \"Label\": \"Reden vertraging\", \"Mandatory\": false,"
            + " \"QuestionSelection\": [{\"Key\": \"TRAFFIC\", \"Label\": \"File\", \"Selected\": false},"
            + " {\"Key\": \"EDIT_TEXT\", \"Label\": \"Anders\", \"Selected\": false}], \"SubQuestion\": []}";

    @Test
    public void theAnswerTypedForOtherIsSent() {
        // Replaces the seeded QN-1 so its only question is the single choice.
        backend.putDocument(RESULT, Map.of("QuestionnaireId", "QN-1"), USERNAME,
                questionnaire("QN-1", "Evaluatie wedstrijd 900001", "NEW", REASON));
        NavigationActivity main = openQuestionnaires();
        tapRow(main, "Evaluatie wedstrijd 900001");
        waitUntil(() -> shown(main) instanceof QuestionnaireFragment);
        waitForText(main, "Anders");
        tapRow(main, "Anders");
        EditText[] other = new EditText[1];
        // The typed field shows only after the other option is chosen. The loop keeps the last
        // shown field, and the one-element array lets the lambda hand it out.
        waitUntil(() -> {
            ViewGroup options = listRow(find(main.getWindow().getDecorView(), "Reden vertraging")).findViewById(R.id.options);
            for (int i = 0; i < options.getChildCount(); i++) {
                EditText field = options.getChildAt(i).findViewById(R.id.option_edit_text);
                if (field.isShown()) {
                    other[0] = field;
                }
            }
            return other[0] != null;
        });
        other[0].requestFocus();
        other[0].setText("Veld onbespeelbaar");
        send(main);
        StandInServer.Recorded post = sent();
        // The typed answer is sent in the Extra field, not in Value.
        assertTrue(post.body, post.body.contains("\"Extra\":\"Veld onbespeelbaar\""));
    }

    /** A mandatory question asked only for some answers of another question, not given, does not hold up sending. */
    @Test
    public void aMandatoryQuestionWhoseConditionIsUnmetDoesNotHoldUpSending() {
        // Adds Q4 and a mandatory Q5 whose ParentCondition depends on Q4's answer. Q4 is left
        // unanswered, so the condition is unmet and sending must still go through as SEND.
        backend.putDocument(RESULT, Map.of("QuestionnaireId", "QN-1"), USERNAME, questionnaire("QN-1", "Evaluatie wedstrijd 900001", "NEW", QUESTION + "," + REASON
                + ",{\"Type\": \"edit_text\", \"Key\": \"Q5\", \"Label\": \"Toelichting vertraging\", \"Mandatory\": true,"
                + " \"ParentCondition\": \"Q4 == 'TRAFFIC' OR Q4 == 'EDIT_TEXT'\", \"QuestionSelection\": [], \"SubQuestion\": []}"));
        NavigationActivity main = fillInQuestionnaire();
        send(main);
        StandInServer.Recorded post = sent();
        assertTrue(post.body, post.body.contains("\"Action\":\"SEND\""));
    }

    // Error paths: a refused send (420) keeps the questionnaire open with its message; a 420 on the list.

    @Test
    public void aConditionErrorOnSendingShowsItsMessage() {
        // Forced before the screen opens, so the only send POST fails with this code and message.
        backend.forceConditionError("POST", SUBMIT, "QUESTIONNAIRE_CLOSED", "Vragenlijst is gesloten");
        NavigationActivity main = fillInQuestionnaire();
        send(main);
        waitForText(main, "Vragenlijst is gesloten");
        // The failed send leaves the questionnaire fragment on screen.
        assertTrue(shown(main) instanceof QuestionnaireFragment);
    }

    @Test
    public void aConditionErrorOnTheListIsShownInADialog() {
        // The list GET fails, so its message must appear in a showing dialog rather than in the
        // list.
        backend.forceConditionError("GET", LIST, "NO_SEASON", "Geen seizoen actief");
        openQuestionnaires();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Geen seizoen actief"));
    }
}
