package com.priverix.sportlinked.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fendavia.lifeshare.Environment;
import com.fendavia.lifeshare.LifeshareSDK;
import com.fendavia.lifeshare.player.ModalVideoPlayerActivity;
import com.fendavia.lifeshare.player.ReportVideoActivity;
import com.fendavia.lifeshare.player.model.playlistitem.VideoPlaylistItem;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import stubs.LifeshareStandIn;
import stubs.StandInServer;

/**
 * Job 76: the club page's video tab: the club's channels and their stories, from the video platform's stand-in.
 * Every club page makes a ClubVideoFragment, whose class keeps the PublisherService it makes for the platform's
 * address at class load; the config below gives this class its own sandbox (class loader), so that happens here,
 * after the test has pointed the SDK at the stand-in.
 */
@Config(instrumentedPackages = "com.fendavia.lifeshare.core.model.helpers")
public class ClubVideoTest extends ClubTestBase {
    /** One platform for the whole run: the video tab keeps its PublisherService, made for the first address, in a static field. */
    private static StandInServer videos;
    private Environment appsOwn;

    @Before
    public void videoPlatform() throws IOException {
        if (videos == null) {
            videos = LifeshareStandIn.start(0);
        }
        appsOwn = LifeshareSDK.environment;
        LifeshareSDK.environment = new Environment(Environment.DTAP.production) {
            @Override
            public URL apiURL() {
                try {
                    return new URL(videos.url() + "/");
                } catch (MalformedURLException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    @After
    public void appsOwnPlatform() {
        LifeshareSDK.environment = appsOwn;
        videos.clearForced();
        videos.clearRequests();
    }

    /** The club has the video module; its publisher path holds one channel with one story. */
    void seedVideos() {
        favouriteClub(false);
        backend.putDocument(APP + "club/ClubModules", CLUB, null, "{\"ClubId\":\"BBZ42QX\",\"HasApp\":false,\"HasVideo\":true}");
        videos.putDocument("api/2.0/publisher/browse/BBZ42QX", Map.of("page", "0", "perpage", "3"), null,
                "{\"resource\":{\"index\":[{\"id\":\"ch-1\",\"name\":\"Wedstrijdbeelden\",\"stories_count\":1}]}}");
        // the tab asks for a channel's stories as "/" + its id (sent as %2F); the player asks for the plain id
        videos.putDocument("api/2.0/publisher/channels//ch-1/stories", Map.of("page", "0", "perpage", "1"), null,
                "{\"resource\":{\"index\":[{\"id\":\"st-1\",\"title\":\"Homerun van Kim\",\"channel_videos_count\":1}]}}");
    }

    @Test
    public void showsTheClubsChannelsAndStories() {
        seedVideos();
        NavigationActivity main = openClub();
        tapTab(main, main.getString(R.string.vidicrowd_allcaps));
        waitUntil(() -> videoPage(main) != null && texts(videoPage(main)).contains("Homerun van Kim"),
                () -> videoPage(main) == null ? "no page" : Dump.tree(videoPage(main), ""));
        assertTrue(texts(videoPage(main)), texts(videoPage(main)).contains("Wedstrijdbeelden"));
    }

    /** Tapping a story opens the player with the story's playlist; its report button sends an abuse report for the shown clip. */
    @Test
    public void storyOpensThePlayerAndReportsAbuse() throws InterruptedException {
        ModalVideoPlayerActivity player = openStory("[{\"key\":\"spam\",\"localized\":\"Spam\"}]");
        assertEquals("v-1", ((VideoPlaylistItem) player.playlist.items.get(0)).videoId);
        assertEquals("report shown", View.VISIBLE, player.findViewById(R.id.report).getVisibility());
        // the clip stands paused: the player's own play button is the one play control shown, over the library's time bar and times
        View screen = player.getWindow().getDecorView(), play = player.findViewById(R.id.play_button), bar = player.findViewById(R.id.exo_progress);
        java.util.ArrayList<View> plays = new java.util.ArrayList<>();
        screen.findViewsWithText(plays, player.getString(R.string.g2_play), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        plays.removeIf(v -> !v.isShown() || v.getWidth() == 0);
        assertEquals(java.util.List.of(play), plays);
        assertTrue("no library play/pause shown", player.findViewById(R.id.exo_play_pause) == null || !player.findViewById(R.id.exo_play_pause).isShown());
        assertTrue("time bar shown", bar.isShown() && bar.getWidth() > 0 && bar.getHeight() > 0);
        TextView time = player.findViewById(R.id.exo_position);
        assertTrue("times shown", time.isShown() && time.getHeight() > 0 && player.findViewById(R.id.exo_duration).isShown());
        int band = androidx.core.graphics.ColorUtils.compositeColors(colourAt((View) bar.getParent(), true, .5f, .5f), android.graphics.Color.WHITE);
        assertTrue("times readable over a white frame", contrast(time.getCurrentTextColor(), band) >= 4.5);
        tap(player, R.id.report);
        ReportVideoActivity report = next(player);
        tap(report, R.id.submit_abuse_button);
        StandInServer.Recorded sent = videos.awaitRequest("POST", "api/1.0/report/abuse", 5000);
        assertTrue(sent.body, sent.body.contains("\"model_id\":\"v-1\"") && sent.body.contains("\"reason\":\"spam\""));
    }

    /** A channel whose reporting lists no reasons: the report screen still opens, its send button off. */
    @Test
    public void reportWithoutReasonsOpensTheReportScreen() {
        ModalVideoPlayerActivity player = openStory("[]");
        tap(player, R.id.report);
        ReportVideoActivity report = next(player);
        assertTrue(report.findViewById(R.id.submit_abuse_button).isShown());
        assertFalse(report.findViewById(R.id.submit_abuse_button).isEnabled());
    }

    /** Opens the story "Homerun van Kim", one reportable clip, on a channel that reports with these reasons (a JSON list). */
    private ModalVideoPlayerActivity openStory(String reasons) {
        return openStory(reasons, "");
    }

    /** As above, the channel's domain also holding these members (JSON, each followed by a comma). */
    private ModalVideoPlayerActivity openStory(String reasons, String domainMembers) {
        seedVideos();
        videos.putDocument("api/2.0/publisher/channels/ch-1/domain", Map.of("version", "0.1.0"), null,
                "{\"resource\":{\"version\":\"0.1.0\"," + domainMembers + "\"player\":{\"behaviors\":[\"reporting\"],\"reporting\":{\"reasons\":" + reasons + "}}}}");
        videos.putDocument("api/1.0/channels/st-1/playlist", Map.of("version", "2.0.0"), null,
                "{\"resource\":{\"version\":\"2.0.0\",\"title\":\"Homerun van Kim\",\"items\":[{\"type\":\"video\",\"video_id\":\"v-1\","
                        + "\"data\":{\"duration\":4.0,\"deletable\":false,\"reportable\":true,\"liked_by_me\":false,\"like_count\":2,\"trending_count\":7}}]}}");
        videos.putDocument("api/1.0/videos/v-1", Map.of(), null, "{\"resource\":{\"id\":\"v-1\",\"title\":\"Homerun\"}}");
        NavigationActivity main = openClub();
        tapTab(main, main.getString(R.string.vidicrowd_allcaps));
        waitUntil(() -> videoPage(main) != null && texts(videoPage(main)).contains("Homerun van Kim"));
        tapText(main, "Homerun van Kim");
        return next(main);
    }

    /** A channel whose domain carries the story schema: tapping its story still opens the player. */
    @Test
    public void storyOfAChannelWithASchemaOpensThePlayer() {
        ModalVideoPlayerActivity player = openStory("[]", "\"story\":{\"schema\":{}},");
        assertEquals("v-1", ((VideoPlaylistItem) player.playlist.items.get(0)).videoId);
    }

    /** A channel page that carries its index info still lists the channel and its story. */
    @Test
    public void pageWithIndexInfoShowsTheChannels() {
        seedVideos();
        videos.putDocument("api/2.0/publisher/browse/BBZ42QX", Map.of("page", "0", "perpage", "3"), null,
                "{\"resource\":{\"resource_index_info\":{},\"index\":[{\"id\":\"ch-1\",\"name\":\"Wedstrijdbeelden\",\"stories_count\":1}]}}");
        NavigationActivity main = openClub();
        tapTab(main, main.getString(R.string.vidicrowd_allcaps));
        waitUntil(() -> videoPage(main) != null && texts(videoPage(main)).contains("Homerun van Kim"),
                () -> videoPage(main) == null ? "no page" : Dump.tree(videoPage(main), ""));
        assertTrue(texts(videoPage(main)), texts(videoPage(main)).contains("Wedstrijdbeelden"));
    }

    /** A club without channels: the tab shows the list's one empty row. */
    @Test
    public void noChannelsShowsTheEmptyRow() {
        seedVideos();
        videos.putDocument("api/2.0/publisher/browse/BBZ42QX", Map.of("page", "0", "perpage", "3"), null, "{\"resource\":{\"index\":[]}}");
        NavigationActivity main = openClub();
        tapTab(main, main.getString(R.string.vidicrowd_allcaps));
        waitUntil(() -> videoList(main) != null && videoList(main).getAdapter().getItemCount() == 1);
        assertEquals(0, videos.requests("GET", "api/2.0/publisher/channels//ch-1/stories").size());
    }

    /** A refused channel list is only logged: the tab stays empty and the page keeps working. */
    @Test
    public void refusedChannelListLeavesTheTabEmpty() throws InterruptedException {
        seedVideos();
        videos.force("GET", "api/2.0/publisher/browse/BBZ42QX", 500, "{}");
        NavigationActivity main = openClub();
        tapTab(main, main.getString(R.string.vidicrowd_allcaps));
        assertTrue(videos.awaitRequest("GET", "api/2.0/publisher/browse/BBZ42QX", 5000) != null);
        waitUntil(() -> videoList(main) != null && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) videoPage(main).findViewById(R.id.swipeContainer)).isRefreshing());
        assertEquals(0, videoList(main).getAdapter().getItemCount());
        // no rows and no message: the failure is only logged
        assertEquals("", texts(videoPage(main)));
        assertFalse(texts(main.getWindow().getDecorView()).contains(main.getString(R.string.no_expected_result)));
    }

    static androidx.recyclerview.widget.RecyclerView videoList(NavigationActivity main) {
        return videoPage(main) == null ? null : videoPage(main).findViewById(R.id.list);
    }

    static View videoPage(NavigationActivity main) {
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager().getFragments()) {
            if (f instanceof ClubVideoFragment) {
                return f.getView();
            }
        }
        return null;
    }
}
