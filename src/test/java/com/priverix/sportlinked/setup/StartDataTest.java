package com.priverix.sportlinked.setup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.user.favorite.logic.Favorites;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubs.StandInServer;

/**
 * The README's start data answers what its screens ask: each drawer row, each tab of my details,
 * the demo team, its club, a match of the team and a facility found by the search are opened as a
 * user does, and no call the stand-in gets lacks its document (but the user's features, which the
 * data leaves to their defaults), nor does the screen show an error.
 */
public class StartDataTest extends AppTest {
    /**
     * One line per problem, asserted empty at the end, so a single failure names every screen that
     * lacked data.
     */
    private final List<String> missing = new ArrayList<>();
    /**
     * Index in the recorded requests up to which check has looked, so each call is judged once,
     * under the screen that made it.
     */
    private int seen;

    @Test
    public void everyScreenOfTheStartFindsItsData() {
        NavigationActivity main = login();
        waitUntil(() -> texts(main.findViewById(R.id.drawer_items)).contains(USERNAME));
        ViewGroup items = main.findViewById(R.id.drawer_items);
        List<String> rows = new ArrayList<>();
        // Child 0 is not taken as a row; labels are all read before any tap.
        for (int i = 1; i < items.getChildCount(); i++) {
            rows.add(texts(items.getChildAt(i)).trim());
        }
        for (String label : rows) {
            tap(row(drawer(main), label));
            // A row that starts its own activity is checked there and then finished; otherwise it
            // changed the content of main.
            if (shadowOf(main).peekNextStartedActivity() != null) {
                Activity other = next(main);
                visitTabs(other, label);
                other.finish();
            } else {
                visitTabs(main, label);
            }
        }
        drawer(main);
        tap(main.findViewById(R.id.settings));
        check(main, "settings");

        // my details, its teams tab, the team
        tap(row(drawer(main), main.getString(R.string.user_details_title)));
        selectTab(main, main.getString(R.string.teams_allcaps));
        waitUntil(() -> main.findViewById(R.id.header_row) != null, () -> texts(main.getWindow().getDecorView()));
        tap(main.findViewById(R.id.header_row));
        visitTabs(main, "team");

        // the team's match
        selectTab(main, main.getString(R.string.program_allcaps));
        View[] match = new View[1];
        // A one-slot array lets the lambda hand the row out; each poll searches again while the
        // list fills.
        waitUntil(() -> (match[0] = programRow(main.getWindow().getDecorView(), "Pioniers H1")) != null,
                () -> texts(main.getWindow().getDecorView()));
        tap(match[0]);
        visitTabs(main, "match");
        // Back to the team page, whose club logo is tapped next.
        main.onBackPressed();

        // the club, from the team's logo
        waitUntil(() -> main.findViewById(R.id.club_logo) != null && main.findViewById(R.id.club_logo).isShown());
        tap(main.findViewById(R.id.club_logo));
        visitTabs(main, "club");

        // a facility, from the search
        tap(row(drawer(main), main.getString(R.string.search)));
        waitUntil(() -> main.findViewById(R.id.search_type_chooser) != null);
        ((Spinner) main.findViewById(R.id.search_type_chooser)).setSelection(Favorites.FavoriteType.FACILITY.ordinal());
        waitForText(main, "Sportpark Lindenveld");
        tap(clickable(find(main.getWindow().getDecorView(), "Sportpark Lindenveld")));
        visitTabs(main, "facility");

        // Comparing with "" makes a failure print the joined list of what was missing.
        assertEquals("", String.join("\n", missing));
    }

    /** Lets the screen load, then notes each call of it that no document answered and any error it shows. */
    private void check(Activity activity, String screen) {
        // A fixed two seconds of wall clock per check; calls made later are counted under the next
        // screen checked.
        long until = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > until);
        List<StandInServer.Recorded> all = backend.requests();
        for (int i = seen; i < all.size(); i++) {
            StandInServer.Recorded r = all.get(i);
            // user/Features is left out on purpose: without it each feature answers its default (README)
            if (r.method.equals("GET") && r.path.startsWith("entity/") && !r.path.endsWith("user/Features")
                    && backend.document(r.path, r.query, r.account) == null) {
                missing.add(screen + ": " + r.path + " " + r.query);
            }
        }
        seen = all.size();
        if (texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.no_expected_result))) {
            missing.add(screen + ": shows " + activity.getString(R.string.no_expected_result));
        }
    }

    /** Checks the screen and, when it has tabs, each of them. */
    private void visitTabs(Activity activity, String screen) {
        check(activity, screen);
        TabLayout tabs = tabBar(activity.getWindow().getDecorView());
        // The tab bar is looked up once; with no tab bar, only the screen itself is checked.
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            tap(tabs.getTabAt(i).view);
            check(activity, screen + " / " + tabs.getTabAt(i).getText());
        }
    }

    private static void selectTab(Activity activity, String title) {
        waitUntil(() -> tabBar(activity.getWindow().getDecorView()) != null);
        TabLayout tabs = tabBar(activity.getWindow().getDecorView());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every tab with this title is tapped; when none has it, nothing happens and no error
            // is raised.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tap(tabs.getTabAt(i).view);
            }
        }
    }

    /** The last shown tab bar. */
    private static TabLayout tabBar(View view) {
        // Later matches replace earlier ones, so the last shown tab bar in tree order is returned.
        TabLayout found = view instanceof TabLayout && view.isShown() ? (TabLayout) view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TabLayout in = tabBar(((ViewGroup) view).getChildAt(i));
            found = in != null ? in : found;
        }
        return found;
    }

    /** The list row of the match whose away team is shown with this name. */
    private static View programRow(View view, String away) {
        // A hidden subtree is skipped whole, so rows of pages not on screen are never returned.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == R.id.away && view instanceof TextView && away.contentEquals(((TextView) view).getText())) {
            View row = listRow(view);
            // The name must sit in a row that also has a time view; the same name elsewhere does
            // not count.
            return row != null && row.findViewById(R.id.time) != null ? row : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = programRow(((ViewGroup) view).getChildAt(i), away);
            if (row != null) {
                return row;
            }
        }
        return null;
    }
}
