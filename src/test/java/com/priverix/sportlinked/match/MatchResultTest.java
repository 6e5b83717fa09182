package com.priverix.sportlinked.match;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Path;

/**
 * Jobs 48–52: the result of a played match, opened from its row in the results tab of my page
 * (drawer). The pool's results come from src/test/resources/user/my-pages.json, the match's
 * details and reports from src/test/resources/match/match-result.json.
 */
@Config(qualifiers = "w411dp-h891dp")
public class MatchResultTest extends AppTest {
    static final String APP = "entity/common/memberportal/app/";

    @Before
    public void seedResult() throws IOException {
        backend.seed(Path.of("src/test/resources/user/my-pages.json"));
        backend.seed(Path.of("src/test/resources/match/match-result.json"));
    }

    /** Logs in, opens my page from the drawer, its results tab, and taps the played match. */
    static NavigationActivity openResult() {
        NavigationActivity main = login();
        ViewGroup items = main.findViewById(R.id.drawer_items);
        String label = main.getString(R.string.user_details_title);
        waitUntil(() -> row(items, label) != null);
        row(items, label).performClick();
        String results = main.getString(R.string.results_title);
        waitForText(main, results);
        TabLayout tabs = main.findViewById(R.id.indicator);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (results.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        waitForText(main, "Pioniers H1");
        View matchRow = find(main.getWindow().getDecorView(), "Pioniers H1");
        while (!matchRow.hasOnClickListeners()) {
            matchRow = (View) matchRow.getParent();
        }
        matchRow.performClick();
        waitUntil(() -> shown(main) instanceof MatchResultFragment);
        return main;
    }

    static MatchResultFragment shown(NavigationActivity main) {
        androidx.fragment.app.Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return f instanceof MatchResultFragment ? (MatchResultFragment) f : null;
    }

    static View row(ViewGroup items, String label) {
        for (int i = 0; i < items.getChildCount(); i++) {
            if (texts(items.getChildAt(i)).trim().equals(label)) {
                return items.getChildAt(i);
            }
        }
        return null;
    }

    /** The shown view whose own text is the given one. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void resultShowsSummaryWithReportsAndOfficials() {
        NavigationActivity main = openResult();
        String shown = waitForText(main, "Windhoek wint ruim");
        System.out.println("SHOWN:\n" + shown);
        assertTrue(shown, shown.contains("Brederode"));
    }
}
