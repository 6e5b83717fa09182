/*
 * Seeds a match form whose info names a preceding match, follows the note to that match's result
 * screen, and checks both the request made for it and the score shown.
 */
package com.priverix.sportlinked.matchform;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.match.MatchResultFragment;

import org.junit.Test;

import java.io.IOException;
import java.nio.file.Path;

/** Job 62: the match form's note about a preceding match, and the link to that match's result. */
public class PrecedingMatchTest extends MatchFormTestBase {

    @Test
    public void precedingMatchNoteLeadsToItsResult() throws IOException {
        // The extra members end in a comma because seedForm splices them in before HomeTeam.
        seedForm("\"Info\": \"Vervolg van de gestaakte wedstrijd van 30 maart\", \"PrecedingPublicMatchId\": \"M-9001\",");
        // The result file supplies the team name and the 7-3 score that are checked at the end.
        backend.seed(Path.of("src/test/resources/match/match-result.json"));
        NavigationActivity main = openForm();
        tapText(main, main.getString(R.string.warning_preceding_match));
        waitUntil(() -> shown(main) instanceof PrecedingMatchFragment);
        waitForText(main, "Vervolg van de gestaakte wedstrijd van 30 maart");
        tap(main.findViewById(R.id.to_preceding_match));
        waitUntil(() -> shown(main) instanceof MatchResultFragment);
        // The result is requested by the id given as PrecedingPublicMatchId.
        assertEquals("M-9001", sent("GET", APP + "match/MatchResultDetails").query.get("PublicMatchId"));
        View row = shown(main).requireView().findViewById(R.id.location_card);
        waitUntil(() -> texts(row).contains("Pioniers H1"), () -> texts(row));
        assertEquals("7-3", score(row));
    }
}
