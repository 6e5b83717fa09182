package com.priverix.sportlinked.matchform;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.match.MatchResultFragment;

import org.junit.Test;

/** Job 62: the match form's note about a preceding match, and the link to that match's result. */
public class PrecedingMatchTest extends MatchFormTestBase {

    @Test
    public void precedingMatchNoteLeadsToItsResult() {
        seedForm("\"Info\": \"Vervolg van de gestaakte wedstrijd van 30 maart\", \"PrecedingPublicMatchId\": \"M-800001\",");
        NavigationActivity main = openForm();
        tapText(main, main.getString(R.string.warning_preceding_match));
        waitUntil(() -> shown(main) instanceof PrecedingMatchFragment);
        waitForText(main, "Vervolg van de gestaakte wedstrijd van 30 maart");
        tap(main.findViewById(R.id.to_preceding_match));
        waitUntil(() -> shown(main) instanceof MatchResultFragment);
    }
}
