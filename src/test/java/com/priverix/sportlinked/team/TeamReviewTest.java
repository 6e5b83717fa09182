package com.priverix.sportlinked.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.util.InAppReviewManagerHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Job 100: the standings tab asks Play for an in-app review, and not again within the review interval.
 * Play Store is not on the test device, so a request Play receives ends in its error answer, unless
 * Play's own FakeReviewManager stands in for the store.
 */
public class TeamReviewTest extends AppTest {
    /**
     * A copy-on-write list lets the test read and clear it while the handler keeps adding records.
     */
    private final List<String> logged = new CopyOnWriteArrayList<>();
    /**
     * The handler receives the records logged under the review helper's class name.
     */
    private final Logger reviews = Logger.getLogger(InAppReviewManagerHelper.class.getName());

    /** The store as Play's FakeReviewManager plays it: it hands out a review, and its flow completes. */
    @Implements(ReviewManagerFactory.class)
    public static class PlayStore {
        @Implementation
        public static ReviewManager create(Context context) {
            return new FakeReviewManager(context);
        }
    }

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

    private static long reviewShownAt() {
        // Reads 0 when no review time was ever stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("GLOBAL", 0).getLong("inAppReviewTimestamp", 0);
    }

    @Test
    @Config(shadows = PlayStore.class)
    public void standingsAskForAReviewUnlessOneWasShownLately() {
        // Taken before the screen opens, so the stored time must fall between this and now.
        long before = System.currentTimeMillis();
        NavigationActivity main = TeamTest.openMyTeam();
        TeamTest.selectTab(main, main.getString(R.string.ranking_allcaps));
        waitUntil(() -> logged.contains("In-app review launch flow completed"));
        assertTrue(String.valueOf(reviewShownAt()), reviewShownAt() >= before && reviewShownAt() <= System.currentTimeMillis());

        // Cleared so the next assertion sees only the second visit's messages.
        logged.clear();
        TabLayout tabs = main.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireView().findViewById(R.id.indicator);
        int standings = tabs.getSelectedTabPosition();
        // Leaving for tab 0 and coming back re-enters the standings. This assumes the standings
        // are not tab 0.
        tabs.getTabAt(0).select();
        tabs.getTabAt(standings).select();
        waitUntil(() -> logged.contains("In-app review flow started"));
        // Waits one more second, so a launch that does follow the start would be logged before the
        // list is checked.
        long until = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > until);
        // The second visit may only start the flow: within the interval nothing is requested or
        // launched.
        assertEquals(List.of("In-app review flow started"), logged);
    }

    /** Play refuses the request: nothing is stored, so the next visit asks again. */
    @Test
    public void aRefusedRequestStoresNoReview() {
        NavigationActivity main = TeamTest.openMyTeam();
        TeamTest.selectTab(main, main.getString(R.string.ranking_allcaps));
        waitUntil(() -> logged.contains("In-app review request flow error"));
        // 0 is the default, so no review time was stored after the refusal.
        assertEquals(0, reviewShownAt());
    }
}
