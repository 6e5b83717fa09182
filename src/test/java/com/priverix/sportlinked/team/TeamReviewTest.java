package com.priverix.sportlinked.team;

import static org.junit.Assert.assertEquals;

import com.google.android.material.tabs.TabLayout;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.util.InAppReviewManagerHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Job 100: the standings tab asks Play for an in-app review, and not again within the review interval.
 * Play Store is not on the test device, so each request Play receives ends in its error answer.
 */
public class TeamReviewTest extends AppTest {
    private final List<String> logged = new CopyOnWriteArrayList<>();
    private final Logger reviews = Logger.getLogger(InAppReviewManagerHelper.class.getName());

    @Before
    public void seedTeamAndWatchReviews() throws IOException {
        backend.seed(Path.of("src/test/resources/team/team.json"));
        reviews.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    @Test
    public void standingsAskForAReviewUnlessOneWasShownLately() {
        NavigationActivity main = TeamTest.openMyTeam();
        TeamTest.selectTab(main, main.getString(R.string.ranking_allcaps));
        waitUntil(() -> logged.contains("In-app review request flow error"));

        logged.clear();
        RuntimeEnvironment.getApplication().getSharedPreferences("GLOBAL", 0).edit()
                .putLong("inAppReviewTimestamp", System.currentTimeMillis()).commit();
        TabLayout tabs = main.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireView().findViewById(R.id.indicator);
        int standings = tabs.getSelectedTabPosition();
        tabs.getTabAt(0).select();
        tabs.getTabAt(standings).select();
        waitUntil(() -> logged.contains("In-app review flow started"));
        long until = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > until);
        assertEquals(List.of("In-app review flow started"), logged);
    }
}
