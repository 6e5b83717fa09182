/*
 * Robolectric tests of the team page opened from "my teams": its program, and retrying after the
 * program request fails. A further test opens a local team from a person's page and leaves it with
 * back. Static helpers drive the UI by text, walking the view tree from the last child to the
 * first so that the topmost match wins. The roster tests call tapRow and tapText from here.
 */
package com.priverix.sportlinked.team;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.person.PersonFragment;
import com.priverix.sportlinked.person.PersonPageTest;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;

/** The team page reached from "my teams": its program, and the program's server-error path; a local team reached from a person's page. */
public class TeamTest extends AppTest {

    @Before
    public void seedTeam() throws IOException {
        backend.seed(Path.of("src/test/resources/team/team.json"));
    }

    @Test
    public void myTeamsOpensTheTeamPageWithItsProgram() {
        NavigationActivity main = openMyTeam();
        String shown = waitForText(main, "Rietvogels H1");
        assertTrue(shown, shown.contains("De Windhoek H1"));
    }

    @Test
    public void programServerErrorOffersTryAgain() {
        // The program GET is forced to fail with 500 until clearForced. The forcing is cleared
        // before Try again is tapped, so the retry succeeds.
        backend.force("GET", "entity/common/memberportal/app/team/TeamProgram", 500, "{}");
        NavigationActivity main = openMyTeam();
        // Other tabs' pages may show their own "Try again": wait for and tap the program page's.
        TeamCompetitionTest.waitForTextOnTab(main, "Try again");
        backend.clearForced();
        TeamCompetitionTest.tapTryAgain(main);
        waitForText(main, "Rietvogels H1");
    }

    /** A local team opened from a person's page closes itself; left at once with back, the person's page stays. */
    @Test
    public void localTeamLeftAtOnceKeepsThePersonPage() {
        String app = PersonPageTest.APP;
        // Piet is made a favorite so that the person page can be opened through the favorites.
        backend.putDocument(app + "user/favorite/Favorites", Map.of(), USERNAME, "{\"FavoriteTeam\": [], \"FavoriteClub\": [], \"FavoriteFacility\": [],"
                + " \"FavoriteClubTournament\": [], \"FavoritePerson\": [{" + PersonPageTest.PIET + ", \"SortOrder\": 1}]}");
        // The person's team is the shared team JSON with its id and name replaced, making it a
        // local team LOCAL-1 named Buurtteam H1.
        backend.putDocument(app + "person/PersonCompetitionData", Map.of("PersonId", "PRZ5511", "GetGuestTeams", "true"), null,
                "{\"IsUnionOfficial\": false, \"PersonTeam\": [" + PersonPageTest.TEAM.replace("T-777001", "LOCAL-1").replace("De Windhoek H1", "Buurtteam H1") + "],"
                        + " \"GuestTeams\": [], \"OfficialMatchResults\": {\"MatchResult\": []}}");
        // The local team's statistics and competition data are empty, so the team page has
        // documents to load.
        backend.putDocument(app + "team/TeamMatchEventStatistics", Map.of("PublicTeamId", "LOCAL-1"), null,
                "{\"TeamPersonStatistics\": [], \"PoolTeamPersonMatchEventStatistics\": []}");
        backend.putDocument(app + "team/TeamCompetitionData", Map.of("PublicTeamId", "LOCAL-1"), null,
                "{\"Pool\": [], \"UnboundMatchResults\": {\"MatchResult\": []}, \"SportlinkClubMatchResults\": {\"MatchResult\": []}}");
        NavigationActivity main = PersonPageTest.openPiet();
        tapText(main, "Buurtteam H1");
        waitUntil(() -> shown(main) instanceof TeamFragment);
        // Back is pressed as soon as the team fragment shows. One second of main-looper time then
        // passes before the person page is checked.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof PersonFragment);
    }

    /** Drawer "my page", tab teams, the team's row. */
    static NavigationActivity openMyTeam() {
        NavigationActivity main = login();
        // The username appearing in the drawer shows that the login has finished.
        waitUntil(() -> texts(main.findViewById(R.id.drawer_items)).contains(USERNAME));
        tapRow(drawer(main), main.getString(R.string.user_details_title));
        selectTab(main, main.getString(R.string.teams_allcaps));
        // tapShown taps the first header_row found in the decor view, which is the team's row on
        // the teams tab.
        tapShown(() -> main.getWindow().getDecorView().findViewById(R.id.header_row), () -> texts(main.getWindow().getDecorView()));
        return main;
    }

    /** Taps the direct child of the list that shows the text. */
    static void tapRow(ViewGroup list, String text) {
        tapShown(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // A match anywhere in the child's texts counts, but only the direct child is
                // tapped.
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
            return null;
        }, () -> text + " not in\n" + texts(list));
    }

    /** Taps the nearest clickable view around the last shown text view that shows this text. */
    static void tapText(android.app.Activity activity, String text) {
        tapShown(() -> {
            View v = find(activity.getWindow().getDecorView(), text);
            // The climb stops at the first clickable ancestor. If none is clickable, the topmost
            // view is returned and tapped.
            while (v != null && !v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }, () -> texts(activity.getWindow().getDecorView()));
    }

    public static View find(View view, String text) {
        // Hidden views and their subtrees are never matched.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are searched from last to first, so among equal texts the one drawn last
            // wins.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View in = find(((ViewGroup) view).getChildAt(i), text);
                if (in != null) {
                    return in;
                }
            }
        }
        // The whole text must be equal; a substring does not match.
        return view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText()) ? view : null;
    }

    /** Selects the tab with this title in the last shown tab bar that has it. */
    static void selectTab(NavigationActivity main, String title) {
        TabLayout[] found = new TabLayout[1];
        // The search runs again on each poll until a shown tab bar with the title exists; the
        // assignment keeps the bar it found.
        waitUntil(() -> (found[0] = tabBar(main.getWindow().getDecorView(), title)) != null,
                () -> texts(main.getWindow().getDecorView()));
        for (int i = 0; i < found[0].getTabCount(); i++) {
            // The loop does not stop at the first match, so every tab with this exact title is
            // selected in turn.
            if (title.contentEquals(found[0].getTabAt(i).getText())) {
                found[0].getTabAt(i).select();
            }
        }
    }

    private static TabLayout tabBar(View view, String title) {
        if (view instanceof TabLayout && view.isShown()) {
            TabLayout bar = (TabLayout) view;
            for (int i = 0; i < bar.getTabCount(); i++) {
                // Tabs without text are skipped.
                if (bar.getTabAt(i).getText() != null && title.contentEquals(bar.getTabAt(i).getText())) {
                    return bar;
                }
            }
        }
        if (view instanceof ViewGroup) {
            // As in find, the last child is searched first, so the last tab bar in the tree wins.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                TabLayout bar = tabBar(((ViewGroup) view).getChildAt(i), title);
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }
}
