package com.priverix.sportlinked.user;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

/** Job 78: my volunteer data (my page's volunteer tab): points, task availability, weekly time availability. */
public class VolunteerDataTest extends AppTest {
    private static final String APP = "entity/common/memberportal/app/";
    private static final String DATA = APP + "user/volunteer/UserVolunteerData";
    private static final String TASKS = APP + "user/volunteer/UserVolunteerTaskAvailability";
    private static final String TIMES = APP + "user/volunteer/UserVolunteerTimeAvailability";
    private static final Map<String, String> CLUB = Map.of("ClubId", "BBZ42QX");

    /** My club has the volunteer module; I have 4 of 10 points, 2 planned. */
    @Before
    public void seedVolunteerClub() throws IOException {
        backend.seed(Path.of("src/test/resources/user/my-pages.json"));
        backend.putDocument(APP + "user/UserClubModules", null, USERNAME, "{\"UserClub\":[{\"ClubId\":\"BBZ42QX\","
                + "\"ClubName\":\"HBC De Windhoek\",\"Modules\":{\"HasClubApp\":true,\"HasVolunteer\":true}}]}");
        backend.putDocument(DATA, CLUB, null, "{\"ClubId\":\"BBZ42QX\",\"PointsRequired\":10,\"PointsFulfilled\":4,\"PointsPlanned\":2}");
    }

    /** Logs in, opens my page from the drawer and its volunteer tab. */
    private NavigationActivity openVolunteerTab() {
        NavigationActivity main = login();
        ViewGroup items = drawer(main);
        String label = main.getString(R.string.user_details_title);
        waitUntil(() -> child(items, label) != null);
        tap(child(items, label));
        String title = main.getString(R.string.volunteer_settings_tab_title);
        waitUntil(() -> tab(main, title) != null, () -> texts(main.getWindow().getDecorView()));
        tap(tab(main, title).view);
        return main;
    }

    private static TabLayout.Tab tab(NavigationActivity main, String title) {
        TabLayout tabs = main.findViewById(R.id.indicator);
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            if (title.equalsIgnoreCase(String.valueOf(tabs.getTabAt(i).getText()))) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    /** The child of a list that shows this text. */
    private static View child(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A finger's tap (down, up), so the view is pressed when its click runs. */
    private static void touch(View v) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private String summary(NavigationActivity main) {
        return main.getString(R.string.volunteer_progress_summary, "4", "10", "2");
    }

    @Test
    public void showsMyPointsAndSavesATaskIWillDo() {
        backend.putDocument(TASKS, CLUB, null, "{\"ClubId\":\"BBZ42QX\",\"TaskAvailability\":[{\"VolunteerTaskId\":31,\"ClubId\":\"BBZ42QX\","
                + "\"Name\":\"Bardienst\",\"Location\":\"Kantine\",\"MinimumParticipants\":2,\"MaximumParticipants\":3,\"Points\":4,"
                + "\"Description\":\"Tappen en afrekenen\",\"TaskManager\":[],\"SubscriptionAllowed\":true,\"WithdrawAllowed\":true,\"Available\":false}]}");
        NavigationActivity main = openVolunteerTab();
        waitForText(main, summary(main));
        tap(main.findViewById(R.id.tasks));
        waitForText(main, "Tappen en afrekenen");
        touch((View) main.findViewById(R.id.active).getParent());
        waitUntil(() -> !backend.requests("PUT", TASKS).isEmpty());
        String saved = backend.requests("PUT", TASKS).get(0).body;
        assertTrue(saved, saved.contains("\"VolunteerTaskId\":31") && saved.contains("\"Available\":true"));
    }

    @Test
    public void savesMyWeeklyTimes() {
        String day = "{\"From\":\"09:00:00\",\"To\":\"17:00:00\",\"Available\":false,\"Weekday\":";
        backend.putDocument(TIMES, CLUB, null, "{\"ClubId\":\"BBZ42QX\",\"TimeAvailability\":{\"Monday\":" + day + "2},\"Tuesday\":" + day + "3},"
                + "\"Wednesday\":" + day + "4},\"Thursday\":" + day + "5},\"Friday\":" + day + "6},\"Saturday\":" + day + "7},\"Sunday\":" + day + "1}}}");
        NavigationActivity main = openVolunteerTab();
        waitForText(main, summary(main));
        tap(main.findViewById(R.id.availability));
        String monday = com.priverix.sportlinked.util.DateUtil.getClientWeekDay(java.util.Calendar.MONDAY);
        waitForText(main, monday);
        ViewGroup list = main.findViewById(R.id.list);
        touch(child(list, monday));
        waitUntil(() -> !backend.requests("PUT", TIMES).isEmpty());
        String saved = backend.requests("PUT", TIMES).get(0).body;
        assertTrue(saved, saved.contains("\"Monday\":{\"From\":\"09:00:00\",\"To\":\"17:00:00\",\"Available\":true"));
        // the available day's row reads: the day, then from – to, on one line
        waitUntil(() -> child(list, monday).findViewById(R.id.set_hours_from).isShown());
        View row = child(list, monday);
        View[] order = {row.findViewById(R.id.weekday), row.findViewById(R.id.set_hours_from), row.findViewById(R.id.time_separator), row.findViewById(R.id.set_hours_to)};
        assertTrue(texts(row), texts(row).contains(main.getString(R.string.volunteer_time_range_separator)));
        for (int i = 1; i < order.length; i++) {
            assertTrue(texts(row), order[i - 1].getRight() <= order[i].getLeft() && order[i - 1].getTop() < order[i].getBottom());
        }
    }

    @Test
    public void aConditionErrorOnMyPointsIsShown() {
        backend.forceConditionError("GET", DATA, "VOLUNTEER_BLOCKED", "Vrijwilligersgegevens niet beschikbaar");
        NavigationActivity main = openVolunteerTab();
        waitForText(main, "Vrijwilligersgegevens niet beschikbaar");
    }

    @Test
    public void aRefusedTaskSaveIsReported() {
        backend.putDocument(TASKS, CLUB, null, "{\"ClubId\":\"BBZ42QX\",\"TaskAvailability\":[{\"VolunteerTaskId\":31,\"ClubId\":\"BBZ42QX\","
                + "\"Name\":\"Bardienst\",\"Location\":\"Kantine\",\"MinimumParticipants\":2,\"MaximumParticipants\":3,\"Points\":4,"
                + "\"Description\":\"Tappen en afrekenen\",\"TaskManager\":[],\"SubscriptionAllowed\":true,\"WithdrawAllowed\":true,\"Available\":false}]}");
        backend.force("PUT", TASKS, 500, "{}");
        NavigationActivity main = openVolunteerTab();
        waitForText(main, summary(main));
        tap(main.findViewById(R.id.tasks));
        waitForText(main, "Tappen en afrekenen");
        touch((View) main.findViewById(R.id.active).getParent());
        waitForText(main, main.getString(R.string.no_expected_result));
    }
}
