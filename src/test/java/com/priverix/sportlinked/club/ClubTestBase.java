package com.priverix.sportlinked.club;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import java.util.Map;

/** The club pages' tests: the data's club as a favourite, opened from the home screen's favourites bar. */
public abstract class ClubTestBase extends AppTest {
    /**
     * The base path of every document and request in the club tests.
     */
    static final String APP = "entity/common/memberportal/app/";
    static final Map<String, String> CLUB = Map.of("ClubId", "BBZ42QX");

    /** Makes the data's club a favourite and gives its modules and empty tabs; club and teams come from the seed data. */
    void favouriteClub(boolean hasApp) {
        // Favourites are stored per user, so they are keyed by USERNAME. The club is the only
        // favourite.
        backend.putDocument(APP + "user/favorite/Favorites", Map.of(), USERNAME,
                "{\"FavoritePerson\":[],\"FavoriteTeam\":[],\"FavoriteFacility\":[],\"FavoriteClubTournament\":[],"
                        + "\"FavoriteClub\":[{\"ClubId\":\"BBZ42QX\",\"ClubName\":\"HBC De Windhoek\",\"City\":\"Lindenveld\",\"SortOrder\":1}]}");
        // hasApp decides whether the app-only tabs such as news appear.
        backend.putDocument(APP + "club/ClubModules", CLUB, null, "{\"ClubId\":\"BBZ42QX\",\"HasApp\":" + hasApp + ",\"HasVideo\":false}");
        backend.putDocument(APP + "club/ClubTournaments", CLUB, null, "{\"ClubId\":\"BBZ42QX\",\"ProgramItemClubTournament\":[]}");
        // the page loads every tab at once: the other tabs answer empty
        backend.putDocument(APP + "club/ClubProgram", CLUB, null, "{\"ClubId\":\"BBZ42QX\",\"ProgramItemMatchClub\":[],"
                + "\"ProgramItemMatchSportlinkClub\":[],\"ProgramItemClubEvent\":[],\"ProgramItemClubTournament\":[]}");
        backend.putDocument(APP + "club/ClubMatchResults", CLUB, null, "{\"ClubId\":\"BBZ42QX\",\"MatchResult\":[]}");
        backend.putDocument(APP + "club/ClubWinStatisticsPerSport", CLUB, null, "{\"Wins\":0,\"Draws\":0,\"Losses\":0,"
                + "\"TotalMatches\":0,\"EasyOpponent\":[],\"HardOpponent\":[],\"ClubWinStatisticsWithSport\":[]}");
        backend.putDocument(APP + "club/ClubSponsors", CLUB, null, "{\"Sponsor\":[]}");
    }

    /** Logs in and taps the club in the favourites bar; returns once the club page shows its tabs. */
    static NavigationActivity openClub() {
        NavigationActivity main = login();
        RecyclerView bar = main.findViewById(R.id.favorites_bar);
        // the bar scrolls sideways: swipe along it until the club's tile is shown
        waitUntil(() -> {
            bar.scrollBy(bar.getWidth(), 0);
            return texts(bar).contains("HBC De Windhoek");
        }, () -> Dump.tree(main.getWindow().getDecorView(), ""));
        // Taps the bar child that holds the club's tile.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (texts(bar.getChildAt(i)).contains("HBC De Windhoek")) {
                tap(bar.getChildAt(i));
            }
        }
        // The club page counts as open once its tab strip has at least one tab.
        waitUntil(() -> main.findViewById(R.id.indicator) instanceof TabLayout
                && ((TabLayout) main.findViewById(R.id.indicator)).getTabCount() > 0, () -> texts(main.getWindow().getDecorView()));
        return main;
    }

    /** Waits until the screen shows the text; on time-out tells the whole view tree. */
    static String waitForShown(NavigationActivity main, String text) {
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains(text), () -> Dump.tree(main.getWindow().getDecorView(), ""));
        return texts(main.getWindow().getDecorView());
    }

    /** Taps the innermost clickable view around the first text view showing this text. */
    static void tapText(NavigationActivity main, String text) {
        tapShown(() -> clickable(find(main.getWindow().getDecorView(), text)), () -> "nothing to tap for " + text);
    }

    /**
     * Depth-first, in child order. Returns the first text view whose text equals this text
     * exactly, or null if there is none.
     */
    public static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the tab with this title. */
    static void tapTab(NavigationActivity main, String title) {
        TabLayout tabs = main.findViewById(R.id.indicator);
        // null until a tab with this title exists.
        tapShown(() -> tabWith(tabs, title) == null ? null : tabWith(tabs, title).view, () -> texts(tabs));
    }

    private static TabLayout.Tab tabWith(TabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Compared ignoring case, so "News" finds a tab titled NEWS.
            if (title.equalsIgnoreCase(String.valueOf(tabs.getTabAt(i).getText()))) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }
}
class Dump {
    static String tree(android.view.View v, String indent) {
        // Ids above 0x7f000000 belong to the app's own resources and get their entry name. All
        // others, including the NO_ID of -1, print "-".
        StringBuilder b = new StringBuilder(indent + v.getClass().getSimpleName() + " id=" + (v.getId() > 0x7f000000 ? v.getResources().getResourceEntryName(v.getId()) : "-") + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight()
                + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "") + "\n");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(tree(((ViewGroup) v).getChildAt(i), indent + "  "));
        return b.toString();
    }
}
