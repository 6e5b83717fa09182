/*
 * Covers a tournament-team invitation opened from a deep link. seedInvitation stores an invitation
 * under details key INV-7. openInvitation logs in, then starts the splash screen with an intent
 * that names the tournament-activate type and that key, and waits until the navigation activity
 * shows the accept button and the banner. Accepting takes two taps on accept with a name typed in
 * between, and must send the name and the key in a PUT. Rejecting must remove the banner and send
 * no PUT, and a forced condition error on the PUT must show its message.
 */
package com.priverix.sportlinked.club;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.home.helper.DeepLink;
import com.priverix.sportlinked.setup.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

/**
 * Job 80: an invitation to a club tournament team, opened from its link (a tapped notification of
 * type tournament_activate starts the launcher): accept (choose a name, done) or reject.
 */
public class TournamentInvitationTest extends ClubTestBase {
    /**
     * The invitation endpoint serves both the load behind the banner and the PUT that accepting
     * sends; the tests count the PUT requests on it.
     */
    static final String INVITATION = APP + "club/tournament/ClubTournamentInvitation";

    @Before
    public void seedInvitation() throws IOException {
        backend.seed(Path.of("src/test/resources/club/tournament.json"));
        // The document is keyed by DetailsKey, matching the key the intent carries;
        // FunctionDescription and TeamName fill the banner's message.
        backend.putDocument(INVITATION, Map.of("DetailsKey", "INV-7"), null, "{\"DetailsKey\":\"INV-7\",\"FunctionDescription\":\"Speler\","
                + "\"TeamName\":\"Windhoek Wolven\",\"ClubTournament\":{\"PublicTournamentId\":\"CT-3001\",\"Timestamp\":\"2030-06-14T09:00:00+0200\","
                + "\"EndTimestamp\":\"2030-06-14T17:00:00+0200\",\"Name\":\"Windhoek Zomertoernooi\",\"Status\":\"SCHEDULED\",\"KernelTeamsOnly\":false,"
                + "\"OrganizingClub\":{\"ClubId\":\"BBZ42QX\",\"ClubName\":\"HBC De Windhoek\"}}}");
    }

    /** Logs in, then taps the invitation's notification; returns once the tournament shows the banner. */
    static NavigationActivity openInvitation() {
        login();
        Intent link = new Intent().putExtra(DeepLink.TYPE_PARAM_NAME, DeepLink.DEEP_LINK_TYPE_TOURNAMENT_ACTIVATE)
                .putExtra(DeepLink.DETAILS_KEY_PARAM_NAME, "INV-7");
        // next picks up the activity the splash screen starts from the link, and the test relies
        // on it being the navigation activity.
        NavigationActivity main = next(Robolectric.buildActivity(SplashScreen.class, link).setup().get());
        waitUntil(() -> main.findViewById(R.id.accept) != null, () -> texts(main.getWindow().getDecorView()));
        // The expected text is the message resource formatted with the seeded function and team
        // name, so a change to either field or to the format breaks this wait.
        waitForShown(main, main.getString(R.string.club_tournament_activate_message_team, "Speler", "Windhoek Wolven"));
        return main;
    }

    @Test
    public void acceptsUnderAChosenName() {
        NavigationActivity main = openInvitation();
        // The first accept only reveals the name field; the second accept, after typing, sends the
        // PUT.
        tap(main.findViewById(R.id.accept));
        waitUntil(() -> main.findViewById(R.id.name) != null);
        type(main, R.id.name, "Sam van Dijkhoven");
        tap(main.findViewById(R.id.accept));
        // The PUT is sent in the background; only the first recorded body is checked.
        waitUntil(() -> !backend.requests("PUT", INVITATION).isEmpty());
        String sent = backend.requests("PUT", INVITATION).get(0).body;
        assertTrue(sent, sent.contains("\"Name\":\"Sam van Dijkhoven\"") && sent.contains("INV-7"));
        // The close button belongs to the done screen, which appears after a successful accept.
        waitUntil(() -> main.findViewById(R.id.close) != null);
    }

    @Test
    public void rejectingRemovesTheBannerAndSendsNothing() {
        NavigationActivity main = openInvitation();
        tap(main.findViewById(R.id.reject));
        // The banner counts as gone once its reject button has left the view tree.
        waitUntil(() -> main.findViewById(R.id.reject) == null);
        assertFalse(texts(main.getWindow().getDecorView()).contains(
                main.getString(R.string.club_tournament_activate_message_team, "Speler", "Windhoek Wolven")));
        // Rejecting must leave the invitation on the backend untouched.
        assertTrue(backend.requests("PUT", INVITATION).isEmpty());
    }

    @Test
    public void aConditionErrorOnAcceptingIsShown() {
        // This is forced before the screen opens, so the first accepting PUT answers with the
        // condition error.
        backend.forceConditionError("PUT", INVITATION, "INVITATION_EXPIRED", "Uitnodiging verlopen");
        NavigationActivity main = openInvitation();
        tap(main.findViewById(R.id.accept));
        waitUntil(() -> main.findViewById(R.id.name) != null);
        type(main, R.id.name, "Sam van Dijkhoven");
        tap(main.findViewById(R.id.accept));
        waitForShown(main, "Uitnodiging verlopen");
    }
}
