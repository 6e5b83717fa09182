package com.priverix.sportlinked.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.NewsItemAddEditFragment;
import com.priverix.sportlinked.featuretoggle.FeatureToggleHelper;
import com.priverix.sportlinked.home.viewmodel.HomeViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Map;

import stubs.StandInServer;

/** Job 25: an editor writes association news from the home screen's menu. */
public class HomeNewsEditorTest extends AppTest {
    static final String NEWS_ITEM = "entity/common/memberportal/app/union/news/AssociationNewsItem";

    @Before
    public void editor() {
        // Clears the static home cache so that data from an earlier test does not carry into this
        // one.
        HomeViewModel.clearCache();
        String user = "entity/common/memberportal/app/user/User";
        // Edits a deep copy of the served user document, then stores it back under the same path,
        // query and user, so the login that follows receives the edit permission.
        JsonObject body = backend.document(user, Map.of(), USERNAME).getAsJsonObject().deepCopy();
        body.getAsJsonObject("Permissions").addProperty("CanEditAssociationNews", true);
        backend.putDocument(user, Map.of(), USERNAME, body);
    }

    NavigationActivity writeNews() {
        NavigationActivity main = login();
        // Waits both for the home request and for the add item to be visible, so the action below
        // targets an item the user could tap.
        waitUntil(() -> backend.requests("GET", HomeFeedTest.HOME).size() > 0
                && ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_news_add).isVisible());
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_news_add, 0);
        waitUntil(() -> HomeFeedTest.shown(main) instanceof NewsItemAddEditFragment);
        type(main, R.id.edittext_title_value, "Nieuwe competitie-indeling");
        type(main, R.id.edittext_section_value, "De indeling staat online");
        tap(main, R.id.button_post);
        return main;
    }

    @Test
    public void editorPostsAssociationNews() throws InterruptedException {
        NavigationActivity main = writeNews();
        // Waits up to 5000 ms for the matching POST; the next line asserts that one arrived.
        StandInServer.Recorded post = backend.awaitRequest("POST", NEWS_ITEM, 5000);
        assertNotNull(post);
        assertTrue(post.body, post.body.contains("Nieuwe competitie-indeling"));
        // After a successful save, the editor gives way to the home fragment.
        waitUntil(() -> HomeFeedTest.shown(main) instanceof HomeFragment);
    }

    @Test
    public void refusedSaveKeepsTheEditorOpen() throws InterruptedException {
        // Every POST to the news item answers 500, so the save fails and the editor must stay open
        // with the error text.
        backend.force("POST", NEWS_ITEM, 500, "{}");
        NavigationActivity main = writeNews();
        assertNotNull(backend.awaitRequest("POST", NEWS_ITEM, 5000));
        waitForText(main, main.getString(R.string.no_expected_result));
        assertTrue(HomeFeedTest.shown(main) instanceof NewsItemAddEditFragment);
    }

    /** Job 101: the user's features, loaded after login, switch the editor's menu off for an editor too. */
    @Test
    public void switchedOffFeatureHidesTheEditor() {
        backend.putDocument("entity/common/memberportal/app/user/Features", null, USERNAME,
                "{\"Feature\": [{\"Name\": \"MENU_ASSOCIATION_NEWS_EDITOR\", \"IsEnabled\": false}]}");
        // Zero earlier home loads: the check waits for the first home request after this login.
        assertFalse(editorMenuShown(login(), 0));
    }

    /** Job 101: a start with the stored token loads the features again, so the switched-off menu stays off. */
    @Test
    public void switchedOffFeatureStaysOffAfterARestart() {
        backend.putDocument("entity/common/memberportal/app/user/Features", null, USERNAME,
                "{\"Feature\": [{\"Name\": \"MENU_ASSOCIATION_NEWS_EDITOR\", \"IsEnabled\": false}]}");
        login();
        // Counts the home loads of the first login, so the check after the relaunch waits for a
        // load beyond them.
        int homeLoads = backend.requests("GET", HomeFeedTest.HOME).size();
        // A new process holds neither the features nor the home screen's data.
        FeatureToggleHelper.closeClient();
        HomeViewModel.clearCache();
        assertFalse(editorMenuShown(next(launch()), homeLoads));
    }

    /** Whether the home screen offers the editor's menu, once it has loaded its data (after the given number of loads). */
    private boolean editorMenuShown(NavigationActivity main, int homeLoads) {
        waitUntil(() -> backend.requests("GET", HomeFeedTest.HOME).size() > homeLoads);
        // After the load, waits a further 1500 ms before reading the item, because a hidden menu
        // shows no change that could be waited for.
        long until = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > until);
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_news_add).isVisible();
    }

    @After
    public void defaultFlags() {
        FeatureToggleHelper.closeClient();
    }
}
