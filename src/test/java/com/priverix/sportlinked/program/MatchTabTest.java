package com.priverix.sportlinked.program;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.home.NavigationActivity;

/** Base of the tests of single match details tabs: the match of my program, opened as in MatchDetailsTest. */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public abstract class MatchTabTest extends AppTest {

    static final String APP = MatchDetailsTest.APP;
    static final String MATCH = MatchDetailsTest.MATCH;
    static final String TEAM = MatchDetailsTest.TEAM;

    /** Seeds the match, logs in, opens it from my program and taps the tab with this title. */
    NavigationActivity openTab(boolean teamAdmin, int title) {
        // The match is seeded before it is opened, so the first load finds it.
        MatchDetailsTest.seedMatch(backend, teamAdmin);
        NavigationActivity main = MatchDetailsTest.openMatch();
        // "Kortland" shows once the match page has loaded; the tab is tapped only after that.
        waitForText(main, "Kortland");
        MatchDetailsTest.openTab(main, title);
        return main;
    }

    /** The dialog or bottom sheet shown last, as the Android dialog it is. */
    static android.app.Dialog latestDialog() {
        // This can be a dialog that has since closed. Callers that need it open check isShowing
        // themselves.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }
}
