/*
 * Robolectric tests for the result screen of a played match, run at a fixed phone-sized
 * configuration. Before each test two JSON fixtures are seeded; tests that call serveDetails then
 * seed a rewritten copy of the match fixture. openResult reaches MatchResultFragment through
 * login, the drawer, the results tab and the team's row. Helpers return a tab's view, search
 * nested fragment managers for a showing dialog, and check field widths and footer layout. The
 * tests cover the summary, home and away tabs, editing goals and scorers, complaints, sharing, and
 * how condition errors from the backend reach the screen.
 */
package com.priverix.sportlinked.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priverix.sportlinked.home.HomeFeedTest;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.home.viewmodel.HomeViewModel;
import com.priverix.sportlinked.networking.ErrorDialogUtil;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.share.MatchDetailsShareMatchResultDialogFragment;
import com.priverix.sportlinked.team.TeamCompetitionTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.StandInServer;

/**
 * Jobs 48–52: the result of a played match, opened from its row in the results tab of my page
 * (drawer). The pool's results come from src/test/resources/user/my-pages.json, the match's
 * details and reports from src/test/resources/match/match-result.json.
 */
@Config(qualifiers = "w411dp-h891dp")
public class MatchResultTest extends AppTest {
    /**
     * Shared prefix of every backend path used in these tests.
     */
    static final String APP = "entity/common/memberportal/app/";

    @Before
    public void seedResult() throws IOException {
        // The user's pages, including the pool results that list the match.
        backend.seed(Path.of("src/test/resources/user/my-pages.json"));
        // The match's details and reports. serveDetails later seeds a rewritten copy of this same
        // file.
        backend.seed(Path.of("src/test/resources/match/match-result.json"));
    }

    /** Logs in, opens my page from the drawer, its results tab, and taps the played match. */
    static NavigationActivity openResult() {
        NavigationActivity main = login();
        ViewGroup items = drawer(main);
        String label = main.getString(R.string.user_details_title);
        // The drawer row may not be built yet right after login, so the test waits for it before
        // tapping.
        waitUntil(() -> row(items, label) != null);
        tap(row(items, label));
        String results = main.getString(R.string.results_title);
        waitForText(main, results);
        TabLayout tabs = main.findViewById(R.id.indicator);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals is needed because a tab's text is a CharSequence, not necessarily a
            // String.
            if (results.contentEquals(tabs.getTabAt(i).getText())) {
                tap(tabs.getTabAt(i).view);
            }
        }
        // The user's other pages (the standings too) may show the team: the row is looked up on the results page.
        TeamCompetitionTest.waitForTextOnTab(main, "Pioniers H1");
        // The team text sits inside a row. clickable climbs to the tappable ancestor, and find is
        // limited to the current page so that other pages showing the team are skipped.
        tap(clickable(find(TeamCompetitionTest.page(main), "Pioniers H1")));
        waitUntil(() -> shown(main) instanceof MatchResultFragment);
        return main;
    }

    static MatchResultFragment shown(NavigationActivity main) {
        // Returns null when the content frame holds any other fragment, so waitUntil(() ->
        // shown(main) != null) can wait for the result screen to come back.
        androidx.fragment.app.Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return f instanceof MatchResultFragment ? (MatchResultFragment) f : null;
    }

    /** Serves the match's details with some of its text replaced (pairs of from, to). */
    void serveDetails(String... replacements) throws IOException {
        // Reads the original fixture each time, so earlier serveDetails calls in the same test do
        // not stack.
        String json = Files.readString(Path.of("src/test/resources/match/match-result.json"));
        // Arguments are from/to pairs, and an odd count throws on the missing partner. Each pair
        // replaces every match in the text produced by the pairs before it, so order matters. A
        // from-text that is not found leaves the JSON unchanged without any error.
        for (int i = 0; i < replacements.length; i += 2) {
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        // The rewritten JSON goes to a temporary file because seed takes a path.
        Path file = Files.createTempFile("match-result", ".json");
        Files.writeString(file, json);
        backend.seed(file);
    }

    /** The view of the result's tab (summary, home, away). */
    static View tab(NavigationActivity main, MatchResultFragment.Tab which) {
        // Each entry pairs a tab (x) with its fragment (y). requireView throws if that fragment
        // has no view yet.
        for (Tuple<MatchResultFragment.Tab, Fragment> tab : shown(main).tabs) {
            if (tab.x == which) {
                return tab.y.requireView();
            }
        }
        // Reached when the fragment has no such tab; the message names the tab.
        throw new AssertionError(which);
    }

    static <T extends Fragment> T dialog(NavigationActivity main, Class<T> type) {
        // Breadth-first search over the fragment tree. all grows while i walks it, because each
        // visited fragment appends its child fragments, so nested dialogs are reached too.
        List<Fragment> all = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            // Fragments without a view, such as a dismissed dialog still held by its manager, are
            // skipped. This lets waitUntil(... == null) detect that a dialog has closed.
            if (type.isInstance(all.get(i)) && all.get(i).getView() != null) {
                return type.cast(all.get(i));
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        // null when no showing fragment of the type exists anywhere in the tree.
        return null;
    }

    /** The field, empty, has room for this many digits. */
    static boolean roomFor(EditText field, int digits) {
        // The field must be empty, and its content width (width minus total left and right
        // padding) must hold that many zeros in the field's paint. For example, a 120px field with
        // 16px padding on each side has 88px; with a 25px "0", three digits need 75px and fit, but
        // four need 100px and do not.
        return field.getText().length() == 0
                && field.getWidth() - field.getTotalPaddingLeft() - field.getTotalPaddingRight() >= digits * field.getPaint().measureText("0");
    }

    /** The footer reads its divider, then its two buttons side by side. */
    public static void assertFooter(View footer) {
        View one = footer.findViewById(R.id.button_footer_1);
        // The divider must lie above the first button, and both buttons must sit in one row.
        assertTrue(topToBottom(footer.findViewById(R.id.include_footer_divider), one) && inOneRow(one, footer.findViewById(R.id.button_footer_2)));
    }

    /** Taps the clickable row around the view that shows the text. */
    static void tapRow(View in, String text) {
        // Both arguments are suppliers, so the row is looked up when tapShown asks for it. The
        // tab's text is provided for the failure message.
        tapShown(() -> clickable(find(in, text)), () -> texts(in));
    }

    @Test
    public void resultShowsSummaryTeamsReportsAndOfficials() throws InterruptedException {
        NavigationActivity main = openResult();
        // The summary is loaded asynchronously, so the test waits for a line of the report text
        // before reading the whole tab.
        waitUntil(() -> texts(tab(main, MatchResultFragment.Tab.SUMMARY)).contains("Windhoek wint ruim"),
                () -> texts(tab(main, MatchResultFragment.Tab.SUMMARY)));
        String summary = texts(tab(main, MatchResultFragment.Tab.SUMMARY));
        assertTrue(summary, summary.contains("Sam Dijkhoven") && summary.contains("Brederode") && summary.contains("Lotte Vermeer"));
        assertTrue(texts(tab(main, MatchResultFragment.Tab.AWAY)).contains("Kees Overbeek"));
        // The reports request must carry the match's PublicMatchId.
        assertEquals("M-9001", backend.awaitRequest("GET", APP + "match/MatchReports", 0).query.get("PublicMatchId"));
    }

    @Test
    public void conditionErrorOnTheDetailsShowsItsMessage() {
        // The error is forced before the screen opens, so the first details call already fails.
        // The condition's message text is expected on screen.
        backend.forceConditionError("GET", APP + "match/MatchResultDetails", "MATCH_NOT_FOUND", "Wedstrijd niet gevonden");
        NavigationActivity main = openResult();
        waitForText(main, "Wedstrijd niet gevonden");
    }

    /** Screens that ask for the same details at once share one call (CachingRxJava2CallAdapter), so one 420: each reads its conditions. */
    @Test
    public void aSharedConditionErrorGivesEachObserverItsConditions() {
        // One exception with a 420 status and a JSON Violations body stands in for the single
        // shared call.
        retrofit2.HttpException shared = new retrofit2.HttpException(retrofit2.Response.error(420, okhttp3.ResponseBody.create(
                okhttp3.MediaType.get("application/json"), "{\"Violations\": {\"MATCH_NOT_FOUND\": \"Wedstrijd niet gevonden\"}}")));
        List<String> read = new ArrayList<>();
        // The same exception is handled twice, as two observers would handle it. Each lambda
        // records what it received, and add(...) && false always yields false.
        for (int observer = 0; observer < 2; observer++) {
            ErrorDialogUtil.handleNetworkException(null, shared,
                    violations -> read.add(violations.optString("MATCH_NOT_FOUND")) && false,
                    other -> read.add("unreadable: " + other) && false);
        }
        // An OkHttp ResponseBody can normally be read only once. Getting the message twice shows
        // that the first read left the violations readable for the second observer.
        assertEquals(List.of("Wedstrijd niet gevonden", "Wedstrijd niet gevonden"), read);
    }

    /** Neither events, reports nor officials: the events' place says that no match events are known, the officials' place that no officials are known. */
    @Test
    public void resultWithoutEventsOrReportsShowsNoEvents() throws IOException {
        // The events and officials arrays are emptied by giving each original array a new key ("x"
        // and "y"). The fixture JSON stays valid, while the app sees empty MatchEvent and
        // MatchOfficial lists.
        serveDetails("\"MatchEvent\": [{\"PublicMatchId\"", "\"MatchEvent\": [], \"x\": [{\"PublicMatchId\"",
                "\"MatchOfficial\": [{", "\"MatchOfficial\": [], \"y\": [{");
        // Reports are served empty for this match too, so none of the three sections has data.
        backend.putDocument(APP + "match/MatchReports", Map.of("PublicMatchId", "M-9001"), null, "{\"MatchReport\": []}");
        NavigationActivity main = openResult();
        // The test waits for the no-officials text, which appears only after the details have
        // loaded and been rendered.
        waitUntil(() -> texts(tab(main, MatchResultFragment.Tab.SUMMARY)).contains(main.getString(R.string.no_officials_known)),
                () -> texts(tab(main, MatchResultFragment.Tab.SUMMARY)));
        String summary = texts(tab(main, MatchResultFragment.Tab.SUMMARY));
        assertFalse(summary, summary.contains("Sam Dijkhoven") || summary.contains("Windhoek wint ruim"));
        assertNotNull(summary, find(tab(main, MatchResultFragment.Tab.SUMMARY), "No match events known"));
    }

    /** 22 events: the first 20 are listed, the 20th just above the footer, which offers the other 2. */
    @Test
    public void longResultListsTwentyEventsThenShowMore() throws IOException {
        StringBuilder events = new StringBuilder();
        // Adds events for minutes 1 to 21. Each ends in ", " so the whole run can be placed in
        // front of the fixture's first event.
        for (int minute = 1; minute <= 21; minute++) {
            events.append("{\"PublicMatchId\": \"M-9001\", \"EventId\": ").append(minute).append(", \"TypeOfEvent\": 1, \"OffsetTime\": ").append(minute)
                    .append(", \"PeriodId\": 1, \"PublicTeamId\": \"T-777001\", \"PersonId\": \"PXQ1234\", \"MatchEventDetails\": []}, ");
        }
        // The first pair moves the fixture's own event from minute 20 to 22 before the generated
        // events are inserted, so the generated minute 20 is untouched. The 22 events then give
        // minutes 1 to 20 in the list and 21 and 22 behind the footer.
        serveDetails("\"OffsetTime\": 20,", "\"OffsetTime\": 22,", "\"MatchEvent\": [{\"PublicMatchId\"", "\"MatchEvent\": [" + events + "{\"PublicMatchId\"");
        NavigationActivity main = openResult();
        View summary = tab(main, MatchResultFragment.Tab.SUMMARY);
        waitUntil(() -> texts(summary).contains("1'"), () -> texts(summary));
        androidx.recyclerview.widget.RecyclerView list = summary.findViewById(R.id.list);
        // Scrolls to the last adapter position so the footer row is laid out and its show-more
        // text can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitForText(main, main.getString(R.string.show_more, "2"));
        String shown = texts(summary);
        // Minute 20 must be listed and 21 must not, which means the limit falls at exactly twenty.
        assertTrue(shown, shown.contains("20'") && !shown.contains("21'"));
    }

    /**
     * Replacement pairs for serveDetails. They allow the home side to edit match events and give
     * every event an EVENT_BY detail naming person PXQ1234, so goal rows show a scorer who can be
     * tapped.
     */
    static final String[] EDITOR = {"\"IsHomeMatchEventEditorAuthorized\": false", "\"IsHomeMatchEventEditorAuthorized\": true",
            "\"MatchEventDetails\": []", "\"MatchEventDetails\": [{\"MatchEventDetailId\": 1, \"MatchEventDetailType\": \"EVENT_BY\", \"MatchEventDetailValue\": \"PXQ1234\"}]"};

    @Test
    public void editorCorrectsAGoalAfterTheMatch() throws Exception {
        serveDetails(EDITOR);
        NavigationActivity main = openResult();
        waitUntil(() -> find(tab(main, MatchResultFragment.Tab.SUMMARY), "Sam Dijkhoven") != null);
        tapRow(tab(main, MatchResultFragment.Tab.SUMMARY), "Sam Dijkhoven");
        waitUntil(() -> dialog(main, EditGoalOverlayDialogFragment.class) != null);
        // the sheet reads its title, the minute, the scorer, then Delete, then Cancel and Save
        View sheet = dialog(main, EditGoalOverlayDialogFragment.class).requireView();
        // Geometry checks need a laid-out sheet; before layout every view reports position zero.
        waitUntil(sheet::isLaidOut);
        assertTrue(topToBottom(sheet.findViewById(R.id.include_match_event_header_title), sheet.findViewById(R.id.include_match_event_time_selection),
                sheet.findViewById(R.id.include_match_event_goal), sheet.findViewById(R.id.include_edit_goal_delete_button),
                sheet.findViewById(R.id.include_match_event_footer_button_cancel_save)));
        // the minute, then its extra time with room for a few digits; Cancel beside Save under the divider
        assertTrue(onScreen(sheet.findViewById(R.id.edit_offset_time))[0] < onScreen(sheet.findViewById(R.id.edit_offset_extra_time))[0]);
        // The extra-time field, while empty, must fit three digits.
        assertTrue(roomFor(sheet.findViewById(R.id.edit_offset_extra_time), 3));
        assertFooter(sheet.findViewById(R.id.include_match_event_footer_button_cancel_save));
        // the scorer reads as a row: picture, then the name over "Goal scorer", then the shirt number at the end, level with the names
        View scorer = sheet.findViewById(R.id.include_match_event_selected_goal_scorer), picture = scorer.findViewById(R.id.image_player);
        View name = scorer.findViewById(R.id.text_player_name), second = scorer.findViewById(R.id.text_secondary_name), number = scorer.findViewById(R.id.include_shirt_number);
        assertTrue("picture ends at x " + (onScreen(picture)[0] + picture.getWidth()) + ", name starts at " + onScreen(name)[0], leftOf(picture, name));
        assertTrue(topToBottom(name, second));
        assertTrue("name ends at x " + (onScreen(name)[0] + name.getWidth()) + ", number at " + java.util.Arrays.toString(onScreen(number)) + ", second line bottom at y " + (onScreen(second)[1] + second.getHeight()),
                leftOf(name, number) && onScreen(name)[1] <= onScreen(number)[1] && onScreen(number)[1] < onScreen(second)[1] + second.getHeight());
        // the scorer opens the goal-scorer picker: its title stands above the first player; tapping the title closes it
        tap(sheet.findViewById(R.id.include_match_event_goal));
        waitUntil(() -> dialog(main, MatchEventSelectGoalScorerDialogFragment.class) != null);
        View picker = dialog(main, MatchEventSelectGoalScorerDialogFragment.class).requireView();
        // The test waits until the picker has a player row and no pending layout, so the positions
        // compared next are final.
        waitUntil(() -> containing(picker, "Dijkhoven") != null && picker.isLaidOut() && !picker.isLayoutRequested());
        assertTrue(topToBottom(picker.findViewById(R.id.text_match_event_no_header_title), listRow(containing(picker, "Dijkhoven"))));
        // Tapping the header container, not the title text view, is expected to dismiss the
        // picker.
        tap(picker.findViewById(R.id.include_match_event_bottom_sheet_no_header_title));
        waitUntil(() -> dialog(main, MatchEventSelectGoalScorerDialogFragment.class) == null);
        // the minute takes digits only: a typed letter is refused; its extra time, switched off at this minute, is a digits field too
        EditText minute = sheet.findViewById(R.id.edit_offset_time);
        String before = minute.getText().toString();
        // A letter typed into the minute field must leave its text unchanged.
        keyIn(minute, "x");
        assertEquals(before, minute.getText().toString());
        assertTrue(sheet.<EditText>findViewById(R.id.edit_offset_extra_time).getKeyListener() instanceof android.text.method.DigitsKeyListener);
        // The second footer button is Save; pressing it should send the corrected event.
        tap(dialog(main, EditGoalOverlayDialogFragment.class).requireView().findViewById(R.id.button_footer_2));
        // The event is expected as a PUT with EventId 31 and the scorer's PersonId in the body,
        // within a wait of 10000 milliseconds.
        StandInServer.Recorded put = backend.awaitRequest("PUT", APP + "match/MatchEvent", 10000);
        assertNotNull(put);
        assertEquals("31", put.query.get("EventId"));
        assertTrue(put.body, put.body.contains("\"PersonId\":\"PXQ1234\""));
        // A successful save closes the sheet.
        waitUntil(() -> dialog(main, EditGoalOverlayDialogFragment.class) == null);
    }

    /** A team manager opens the add-event sheet from the last result on home: its title, the event types, then Cancel beside Add; its grey labels read clearly on the sheet. */
    @Test
    public void addEventSheetFromTheHomeResultReadsTitleTypesThenButtons() throws IOException {
        serveDetails(EDITOR);
        // The user's competition data is read back from the backend and changed so that the user
        // manages their first team, and is then stored again.
        JsonObject data = backend.document(APP + "user/UserCompetitionData", Map.of(), USERNAME).getAsJsonObject();
        data.getAsJsonArray("UserTeam").get(0).getAsJsonObject().addProperty("IsTeamManager", true);
        backend.putDocument(APP + "user/UserCompetitionData", null, USERNAME, data);
        // The first result of pool 501 becomes the home document's PreviousMatch. This gives the
        // home screen a last-result card with the add-events icon.
        JsonElement result = backend.document(APP + "pool/PoolCompetitionData", Map.of("PoolId", "501"), null).getAsJsonObject().getAsJsonArray("MatchResult").get(0);
        backend.putDocument(APP + "user/homecontent/UserHomeContent", Map.of(), USERNAME, "{\"HomeCompetitionData\": {\"SelectTab\": 0, \"PreviousMatch\": " + result
                + "}, \"NewsItem\": [], \"SentimentImage\": [], \"Notifications\": {" + HomeFeedTest.notificationLists("UserNotification", "") + "}}");
        // Clears the cached feed so that login fetches the home document written just above.
        HomeViewModel.clearCache();
        NavigationActivity main = login();
        tapShown(() -> main.findViewById(R.id.include_add_match_events_icon), () -> texts(main.getWindow().getDecorView()));
        // Tapping the icon is expected to open the result screen with the add-event sheet. The
        // test waits until the sheet's type section exists and the sheet widget is laid out.
        waitUntil(() -> shown(main) != null && main.findViewById(R.id.include_match_event_type_section) != null && main.findViewById(R.id.match_event_widget).isLaidOut());
        assertTrue(topToBottom(main.findViewById(R.id.include_match_event_header_title), main.findViewById(R.id.include_match_event_type_section),
                main.findViewById(R.id.include_match_event_footer_button_cancel_add)));
        assertFooter(main.findViewById(R.id.include_match_event_footer_button_cancel_add));
        // its grey labels read clearly on the sheet
        View sheet = main.findViewById(R.id.match_event_widget);
        // Both grey labels are checked against one background sample taken at the sheet's centre,
        // against the WCAG 4.5 minimum.
        int background = colourAt(sheet, true, .5f, .5f);
        for (View label : new View[] {find(sheet, "Substitution"), sheet.findViewById(R.id.text_select_goal_scorer)}) {
            int text = ((android.widget.TextView) label).getCurrentTextColor();
            assertTrue(Integer.toHexString(text) + " on " + Integer.toHexString(background), contrast(text, background) >= 4.5);
        }
    }

    @Test
    public void refusedGoalCorrectionShowsTheConditionError() throws Exception {
        serveDetails(EDITOR);
        // The save is refused with a condition error, while the details themselves still load
        // normally.
        backend.forceConditionError("PUT", APP + "match/MatchEvent", "EVENT_LOCKED", "Wedstrijd is al afgesloten");
        NavigationActivity main = openResult();
        waitUntil(() -> find(tab(main, MatchResultFragment.Tab.SUMMARY), "Sam Dijkhoven") != null);
        tapRow(tab(main, MatchResultFragment.Tab.SUMMARY), "Sam Dijkhoven");
        waitUntil(() -> dialog(main, EditGoalOverlayDialogFragment.class) != null);
        // Saves the unchanged event straight away; the condition's message must then appear.
        tap(dialog(main, EditGoalOverlayDialogFragment.class).requireView().findViewById(R.id.button_footer_2));
        waitForText(main, "Wedstrijd is al afgesloten");
    }

    @Test
    public void assigningGoalScorersReachesTheBackend() throws Exception {
        // Allows the home side to assign goals, which is expected to make the assign-goals button
        // visible.
        serveDetails("\"IsHomeGoalsAssignmentAuthorized\": false", "\"IsHomeGoalsAssignmentAuthorized\": true");
        // One home scorer with zero goals, so the screen shows a single count field.
        backend.putDocument(APP + "match/MatchGoalScorers", Map.of("PublicMatchId", "M-9001"), null,
                "{\"PublicMatchId\": \"M-9001\", \"AwayGoalScorer\": [], \"HomeGoalScorer\": [{\"PersonId\": \"PXQ1234\","
                        + " \"FirstName\": \"Sam\", \"LastName\": \"Dijkhoven\", \"Gender\": \"Male\", \"PrivacyLevel\": \"NORMAL\","
                        + " \"RelationType\": \"KERNELMEMBER\", \"TeamPersonFunction\": {\"RoleId\": \"PLAYER_DEFAULT\","
                        + " \"RoleDescription\": \"Speler\"}, \"Goals\": 0}]}");
        NavigationActivity main = openResult();
        // The button may exist before the details arrive, so the test waits for it to be both
        // present and visible.
        waitUntil(() -> tab(main, MatchResultFragment.Tab.SUMMARY).findViewById(R.id.button_assign_goals) != null
                && tab(main, MatchResultFragment.Tab.SUMMARY).findViewById(R.id.button_assign_goals).getVisibility() == View.VISIBLE);
        tap(tab(main, MatchResultFragment.Tab.SUMMARY).findViewById(R.id.button_assign_goals));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AssignGoalsFragment);
        View page = main.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireView();
        waitUntil(() -> page.findViewById(R.id.goals_edit) != null, () -> texts(page));
        EditText goals = page.findViewById(R.id.goals_edit);
        // The field is cleared and its layout settled before measuring, because roomFor requires
        // an empty field.
        goals.setText("");
        waitUntil(() -> !goals.isLayoutRequested());
        assertTrue(roomFor(goals, 3));
        // the count takes digits only: a letter typed after a 2 is refused; digits pasted over a 5 leave the cursor after the new count
        goals.setText("2");
        goals.setSelection(goals.length());
        // With the cursor after "2", a typed letter must be refused.
        keyIn(goals, "x");
        assertEquals("2", goals.getText().toString());
        goals.setText("5");
        goals.selectAll();
        // "00" is typed over a fully selected "5". The field must then read "0" with the cursor
        // after it, at position 1.
        keyIn(goals, "00");
        assertTrue(goals.getText() + " " + goals.getSelectionEnd(), "0".contentEquals(goals.getText()) && goals.getSelectionEnd() == 1);
        goals.setText("7");
        // 7 goals are saved and must reach the backend as the scorer's Goals value.
        tap(page.findViewById(R.id.save));
        StandInServer.Recorded put = backend.awaitRequest("PUT", APP + "match/MatchGoalScorers", 10000);
        assertNotNull(put);
        assertTrue(put.body, put.body.contains("\"Goals\":7"));
    }

    @Test
    public void refusedGoalScorersShowTheConditionError() throws Exception {
        serveDetails("\"IsHomeGoalsAssignmentAuthorized\": false", "\"IsHomeGoalsAssignmentAuthorized\": true");
        // An empty scorer list, so saving sends no counts; the forced condition error is the only
        // reason for the message.
        backend.putDocument(APP + "match/MatchGoalScorers", Map.of("PublicMatchId", "M-9001"), null,
                "{\"PublicMatchId\": \"M-9001\", \"AwayGoalScorer\": [], \"HomeGoalScorer\": []}");
        backend.forceConditionError("PUT", APP + "match/MatchGoalScorers", "TOO_MANY_GOALS", "Te veel doelpunten");
        NavigationActivity main = openResult();
        waitUntil(() -> tab(main, MatchResultFragment.Tab.SUMMARY).findViewById(R.id.button_assign_goals) != null
                && tab(main, MatchResultFragment.Tab.SUMMARY).findViewById(R.id.button_assign_goals).getVisibility() == View.VISIBLE);
        tap(tab(main, MatchResultFragment.Tab.SUMMARY).findViewById(R.id.button_assign_goals));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AssignGoalsFragment);
        // The save button is tapped without changing anything, so the condition's message must
        // appear.
        tap(main.findViewById(R.id.save));
        waitForText(main, "Te veel doelpunten");
    }

    /** The toolbar's complaint item, shown to those who may complain, opens the form; sending it posts the text. */
    @Test
    public void complaintAboutTheResultIsSent() throws Exception {
        // The complaint item is expected only when the details allow a complaint.
        serveDetails("\"IsComplaintAuthorized\": false", "\"IsComplaintAuthorized\": true");
        NavigationActivity main = openResult();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The menu item appears only after the details load, so the test waits for it before
        // invoking it.
        waitUntil(() -> toolbar.getMenu().findItem(R.id.complaint) != null);
        toolbar.getMenu().performIdentifierAction(R.id.complaint, 0);
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ComplaintEditFragment);
        type(main, R.id.complaint, "De score is verkeerd ingevoerd");
        tap(main, R.id.submit);
        // The POST body must name the match and carry the typed text.
        StandInServer.Recorded post = backend.awaitRequest("POST", APP + "match/MatchResultComplaint", 10000);
        assertNotNull(post);
        assertTrue(post.body, post.body.contains("M-9001") && post.body.contains("De score is verkeerd ingevoerd"));
        // After sending, the result screen must come back into the content frame.
        waitUntil(() -> shown(main) != null);
    }

    @Test
    public void noComplaintItemWithoutTheRight() {
        NavigationActivity main = openResult();
        // Waits for summary content first, so that a missing menu item means no right to complain
        // rather than details still loading.
        waitUntil(() -> find(tab(main, MatchResultFragment.Tab.SUMMARY), "Brederode") != null);
        assertNull(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.complaint));
    }

    @Test
    public void sharingTheResultHandsOnAnImage() {
        // The match's facility is seeded for the share image.
        backend.putDocument(APP + "match/MatchFacility", Map.of("PublicMatchId", "M-9001"), null,
                "{\"FacilityId\": \"F-31\", \"FacilityName\": \"Sportpark Lindenveld\", \"Address\": \"Parklaan 4\","
                        + " \"ZipCode\": \"1234 AB\", \"City\": \"Lindenveld\"}");
        NavigationActivity main = openResult();
        // Share is tapped only after the fragment holds its details.
        waitUntil(() -> shown(main).details != null);
        tap(main.findViewById(R.id.share));
        waitUntil(() -> dialog(main, MatchDetailsShareMatchResultDialogFragment.class) != null);
        // the image shows home and away side by side, home first
        View image = dialog(main, MatchDetailsShareMatchResultDialogFragment.class).requireView();
        assertTrue(inOneRow(image.findViewById(R.id.include_home_club_logo), image.findViewById(R.id.include_away_club_logo)));
        tap(dialog(main, MatchDetailsShareMatchResultDialogFragment.class).requireView().findViewById(R.id.button_share));
        // Sharing is expected to start a chooser whose wrapped intent shares an image type with a
        // stream extra.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
