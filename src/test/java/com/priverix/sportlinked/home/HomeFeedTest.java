package com.priverix.sportlinked.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.ClubFragment;
import com.priverix.sportlinked.home.viewmodel.HomeViewModel;
import com.priverix.sportlinked.push.PushIntentService;
import com.priverix.sportlinked.user.UserTransfersFragment;
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Jobs 21–24 and 27: the home feed that NavigationActivity shows after login, and its error paths. */
public class HomeFeedTest extends AppTest {
    /**
     * Path of the per-user home-content document; tests use it to seed the feed, to count GET
     * requests and to force a condition error on the feed call.
     */
    static final String HOME = "entity/common/memberportal/app/user/homecontent/UserHomeContent";

    /**
     * One news item whose PublicNewsItemId and ClubId attribute match the key that
     * readMoreOpensTheNewsItem seeds for the full item, so the read-more lookup finds it.
     */
    static final String NEWS = "{\"PublicNewsItemId\": \"N-1\", \"Title\": \"Clubhuis open\", \"Text\": \"Vanaf zaterdag\","
            + " \"Timestamp\": \"2030-03-30T10:00:00+0200\", \"Expire\": \"2031-01-01T00:00:00+0100\", \"Sticky\": false,"
            + " \"NewsType\": \"INTERNAL\", \"Attribute\": [{\"Name\": \"ClubId\", \"Value\": \"BBZ42QX\"}]}";
    /**
     * Tests derive variants with String.replace on exact substrings such as "\"SubjectPersons\":
     * []", "\"T-7\"", "Je overschrijving" and "\"Title\"". Changing the spacing or wording here
     * makes those replacements match nothing, and the tests then run on an unchanged copy.
     */
    static final String TRANSFER = "{\"Type\": \"TRANSFER\", \"Created\": \"2030-03-31T09:00:00+0200\","
            + " \"Expires\": \"2031-01-01T00:00:00+0100\", \"DetailsKey\": \"T-7\", \"Sticky\": false, \"Primary\": true,"
            + " \"SubjectPersons\": [], \"Title\": \"Overschrijving\", \"Description\": \"Je overschrijving is verwerkt\"}";

    /**
     * A questionnaire notification whose nested Questionnaire object carries the title the card
     * shows; tests serve it in the QuestionnaireNotification list, not in UserNotification.
     */
    static final String QUESTIONNAIRE = "{\"Type\": \"QUESTIONNAIRE\", \"Created\": \"2030-03-31T10:00:00+0200\","
            + " \"Expires\": \"2031-01-01T00:00:00+0100\", \"DetailsKey\": \"Q-3\", \"Sticky\": false, \"SubjectPersons\": [],"
            + " \"Title\": \"Vragenlijst\", \"Description\": \"Vul de vragenlijst in\", \"Questionnaire\": {\"QuestionnaireId\": \"Q-3\","
            + " \"Type\": \"SEASON\", \"Title\": \"Seizoensenquete\", \"Description\": \"Enquete\", \"Subtitle\": \"KNBSB\", \"SubjectPersons\": []}}";

    /** The backend sends every notification list. */
    static final String[] LISTS = {"UserNotification", "ManOfTheMatchRequestToVoteNotification", "ManOfTheMatchVotedNotification",
            "ManOfTheMatchWinnerNotification", "FinalizeMatchNotification", "MatchChangeNotification",
            "FinalizeSportlinkClubMatchNotification", "SportlinkClubMatchChangeNotification",
            "MatchTransportTeamManagerNoDriveNotification", "MatchTransportPersonDriveNotification",
            "VolunteerDeleteNotification", "VolunteerChangeNotification", "ClubNotification",
            "OfficialAssignmentNotification", "TransferNotification", "QuestionnaireNotification",
            "QuestionnaireReminderNotification", "QuestionnaireThankYouNotification", "ProgramItemMatchNotification",
            "ProgramItemTrainingNotification", "ProgramItemVolunteerTaskNotification", "ProgramItemClubEventNotification"};

    @Before
    public void freshFeed() {
        // The feed model is a process-wide singleton; each test starts as a fresh install.
        HomeViewModel.clearCache();
    }

    /** Serves the news and user notifications, and any further lists, each followed by its notifications. */
    void serveHome(String news, String notifications, String... moreLists) {
        // The user list is put in front of moreLists, so the arguments become name/content pairs.
        // For example, serveHome(NEWS, TRANSFER, "QuestionnaireNotification", QUESTIONNAIRE)
        // passes {UserNotification, TRANSFER, QuestionnaireNotification, QUESTIONNAIRE} to
        // notificationLists. news goes straight into the NewsItem array, so passing several
        // comma-joined items is allowed.
        backend.putDocument(HOME, Map.of(), USERNAME, "{\"LastSynced\": \"2030-04-01T08:00:00+0200\","
                + " \"NewsItem\": [" + news + "], \"SentimentImage\": [], \"Notifications\": {"
                + notificationLists(java.util.stream.Stream.concat(java.util.stream.Stream.of("UserNotification", notifications),
                        java.util.Arrays.stream(moreLists)).toArray(String[]::new)) + "}}");
    }

    /** The backend's notification lists, all empty but the named ones, each followed by the notifications it holds. */
    public static String notificationLists(String... listThenNotifications) {
        // Arguments are read as pairs: an even index holds a list name and the next index holds
        // that list's comma-joined notifications.
        StringBuilder lists = new StringBuilder();
        for (String name : LISTS) {
            // If a name appears in several pairs, the last pair wins, because held is overwritten
            // on each match and otherwise kept. Names missing from LISTS are never written out.
            String held = "";
            for (int i = 0; i < listThenNotifications.length; i += 2) {
                held = name.equals(listThenNotifications[i]) ? listThenNotifications[i + 1] : held;
            }
            // A comma goes before every entry except the first. List names are never empty, so the
            // builder is empty only before the first append. This gives for example
            // "UserNotification": [...], "ManOfTheMatchRequestToVoteNotification": [].
            lists.append(lists.length() == 0 ? "" : ", ").append('"').append(name).append("\": [").append(held).append(']');
        }
        return lists.toString();
    }

    static RecyclerView list(NavigationActivity main) {
        // The feed's RecyclerView; the tests and row search within it.
        return main.findViewById(R.id.list);
    }

    /** The feed row that shows the text. */
    static View row(NavigationActivity main, String text) {
        RecyclerView list = list(main);
        // Only children that RecyclerView has laid out are searched, so a row scrolled out of view
        // is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists all the text the list shows, so a missing row can be told
        // apart from a feed that did not load.
        throw new AssertionError("no row shows " + text + "; shown:\n" + texts(list));
    }

    @Test
    public void feedShowsNewsAndNotificationsFromTheBackend() {
        // Fills the transfer's empty SubjectPersons array with one person, and serves the
        // questionnaire in its own list.
        serveHome(NEWS, TRANSFER.replace("\"SubjectPersons\": []", "\"SubjectPersons\": [{\"Name\": \"Ruud Kooistra\", \"Subtitle\": \"Pioniers H1\"}]"),
                "QuestionnaireNotification", QUESTIONNAIRE);
        NavigationActivity main = login();
        waitForText(main, "Clubhuis open");
        // The returned text is checked for the transfer's title as well as its description.
        String shown = waitForText(main, "Je overschrijving is verwerkt");
        assertTrue(shown.contains("Overschrijving"));
        // the person's name, then what it is about
        assertTrue(onScreen(find(list(main), "Ruud Kooistra"))[1] < onScreen(find(list(main), "Pioniers H1"))[1]);
        // the questionnaire card shows the union's logo
        waitForText(main, "Seizoensenquete");
        // The logo loads asynchronously. The test waits for a drawable with a positive intrinsic
        // width before sampling, because sampling earlier would read an empty view; the centre
        // pixel must then equal the given opaque colour.
        android.widget.ImageView logo = row(main, "Seizoensenquete").findViewById(R.id.image);
        waitUntil(() -> logo.getDrawable() != null && logo.getDrawable().getIntrinsicWidth() > 0, () -> "no union logo on the questionnaire card");
        assertEquals(0xFFDD27AA, colourAt(logo, false, .5f, .5f));
    }

    @Test
    public void tappingANotificationOpensWhatItIsAbout() {
        // The second transfer gets its own DetailsKey and description. An ActionInfo object is
        // inserted just before its Title key, which gives that card a footer button with a label
        // and a link.
        String link = TRANSFER.replace("\"T-7\"", "\"T-8\"").replace("Je overschrijving", "Lees het reglement")
                .replace("\"Title\"", "\"ActionInfo\": {\"Label\": \"Bekijk\", \"Link\": \"https://example.org/reglement\"}, \"Title\"");
        // Two notifications joined by a comma in the same UserNotification array.
        serveHome("", TRANSFER + ", " + link);
        NavigationActivity main = login();
        waitForText(main, "Je overschrijving is verwerkt");
        // Tapping the body of the plain transfer card should open the user's transfers screen,
        // whose upper-cased title is waited for.
        tap(row(main, "Je overschrijving is verwerkt"));
        waitForText(main, main.getString(R.string.my_transfers).toUpperCase());
        assertTrue(shown(main) instanceof UserTransfersFragment);

        // Back on the feed, the footer button of the linked card, not the card itself, is tapped
        // and should open the in-app web view.
        main.onBackPressed();
        waitForText(main, "Bekijk");
        tap(row(main, "Lees het reglement").findViewById(R.id.button_footer));
        waitUntil(() -> shown(main) instanceof InternalWebViewFragment);
    }

    /** Back on the feed from a screen opened from it, a push message still brings the feed up to date. */
    @Test
    public void pushRefreshesTheFeedAfterComingBack() {
        serveHome("", TRANSFER);
        NavigationActivity main = login();
        waitForText(main, "Je overschrijving is verwerkt");
        tap(row(main, "Je overschrijving is verwerkt"));
        waitUntil(() -> shown(main) instanceof UserTransfersFragment);
        main.onBackPressed();
        waitForText(main, "Je overschrijving is verwerkt");

        // The served document now also holds the news item. "Clubhuis open" can therefore appear
        // only if the push below makes the feed load again after the return from the transfers
        // screen.
        serveHome(NEWS, TRANSFER);
        // The message is delivered by calling onMessageReceived on a Robolectric-created service,
        // with a program-item type and the silent flag in its data map.
        Robolectric.setupService(PushIntentService.class).onMessageReceived(
                new RemoteMessage.Builder("sender@fcm").setData(Map.of("type", "PROGRAMITEM_MATCH", "silent", "1")).build());
        waitForText(main, "Clubhuis open");
    }

    @Test
    public void readMoreOpensTheNewsItem() {
        serveHome(NEWS, "");
        // The full news item is keyed on the ClubId and PublicNewsItemId that NEWS carries. Its
        // longer text tells the detail screen apart from the feed card's short text.
        backend.putDocument("entity/common/memberportal/app/club/ClubNewsItem", Map.of("ClubId", "BBZ42QX", "PublicNewsItemId", "N-1"),
                null, NEWS.replace("Vanaf zaterdag", "Het clubhuis is vanaf zaterdag weer open"));
        NavigationActivity main = login();
        waitForText(main, "Clubhuis open");
        tap(row(main, "Clubhuis open").findViewById(R.id.button_read_more));
        String shown = waitForText(main, "Het clubhuis is vanaf zaterdag weer open");
        // a reader who isn't an editor gets no Edit or Delete
        assertFalse(shown, shown.contains("Edit") || shown.contains(main.getString(R.string.delete)));
    }

    @Test
    public void tappingAProgramItemCardOpensTheItem() {
        // The program seed from MatchDetailsTest goes in first. The card's DetailsKey names a
        // match, and the test expects MatchDetailsFragment to open for it.
        com.priverix.sportlinked.program.MatchDetailsTest.seedProgram(backend);
        // The home document is written directly here, with UserNotification left empty and the
        // card placed only in ProgramItemMatchNotification through notificationLists.
        backend.putDocument(HOME, Map.of(), USERNAME, "{\"LastSynced\": \"2030-04-01T08:00:00+0200\", \"NewsItem\": [], \"SentimentImage\": [],"
                + " \"Notifications\": {" + notificationLists("ProgramItemMatchNotification", "{\"Type\": \"PROGRAMITEM_MATCH\","
                + " \"Created\": \"2030-03-31T09:00:00+0200\", \"Expires\": \"2031-01-01T00:00:00+0100\", \"DetailsKey\": \"MD-M-900001\","
                + " \"Sticky\": false, \"SubjectPersons\": [], \"Title\": \"Thuiswedstrijd\", \"Message\": \"Verzamelen om 13:00\","
                + " \"From\": \"HBC De Windhoek\", \"FromDetails\": {\"AccountType\": \"Club\", \"Club\": {\"ClubId\": \"BBZ42QX\"}}}") + "}}");
        NavigationActivity main = login();
        waitForText(main, "Verzamelen om 13:00");
        // the card's grey text reads on the card's background
        View card = row(main, "Verzamelen om 13:00");
        // The text colour is compared with the background sampled at the card's centre. A ratio of
        // 4.5 is the WCAG minimum for normal-size text.
        int text = ((android.widget.TextView) find(card, "Verzamelen om 13:00")).getCurrentTextColor(), background = colourAt(card, true, .5f, .5f);
        assertTrue(Integer.toHexString(text) + " on " + Integer.toHexString(background), contrast(text, background) >= 4.5);
        // The details view inside the card is the tap target, not the whole row.
        tap(row(main, "Verzamelen om 13:00").findViewById(R.id.details));
        waitUntil(() -> shown(main) instanceof com.priverix.sportlinked.program.MatchDetailsFragment);
    }

    @Test
    public void hidingAnItemAndNewsLeavesThemOutOfTheFeed() {
        serveHome(NEWS, TRANSFER);
        NavigationActivity main = login();
        waitForText(main, "Je overschrijving is verwerkt");
        // Long-pressing a row is expected to open an AlertDialog, and its positive button confirms
        // hiding that notification.
        row(main, "Je overschrijving is verwerkt").performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> !texts(list(main)).contains("Je overschrijving is verwerkt"), () -> texts(list(main)));
        // Hiding a notification must leave the news item in the feed.
        assertTrue(texts(list(main)).contains("Clubhuis open"));

        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.show_news, 0);
        waitUntil(() -> !texts(list(main)).contains("Clubhuis open"), () -> texts(list(main)));
    }

    @Test
    public void favouritesBarShowsAndOpensAFavourite() throws InterruptedException {
        // A favourites document holding only one club; all other favourite kinds are empty.
        backend.putDocument("entity/common/memberportal/app/user/favorite/Favorites", Map.of(), USERNAME,
                "{\"FavoritePerson\": [], \"FavoriteTeam\": [], \"FavoriteFacility\": [], \"FavoriteClubTournament\": [],"
                        + " \"FavoriteClub\": [{\"ClubId\": \"BBZ42QX\", \"ClubName\": \"HBC De Windhoek\", \"SortOrder\": 1}]}");
        NavigationActivity main = login();
        RecyclerView bar = main.findViewById(R.id.favorites_bar);
        waitUntil(() -> texts(bar).contains("HBC De Windhoek"), () -> texts(bar));
        // Taps every bar child that shows the club name; the seed holds only one.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (texts(bar.getChildAt(i)).contains("HBC De Windhoek")) {
                tap(bar.getChildAt(i));
            }
        }
        waitUntil(() -> shown(main) instanceof ClubFragment);
        // Opening the club from the bar must request the club's modules with the favourite's
        // ClubId, within the given wait in milliseconds.
        assertEquals("BBZ42QX", backend.awaitRequest("GET", "entity/common/memberportal/app/club/ClubModules", 5000).query.get("ClubId"));
    }

    @Test
    public void emptyFeedShowsNoItems() {
        serveHome("", "");
        NavigationActivity main = login();
        // The single-item check applies only once the feed has been requested, so the list is
        // judged after loading. The one item is the "No results" row.
        waitUntil(() -> backend.requests("GET", HOME).size() > 0 && list(main).getAdapter().getItemCount() == 1);
        assertEquals("No results\n", texts(list(main)));
    }

    @Test
    public void conditionErrorShowsTryAgainWhichLoadsTheFeed() {
        serveHome(NEWS, "");
        // The feed call answers with a condition error, so the list should show a try-again button
        // instead of the news.
        backend.forceConditionError("GET", HOME, "HOME_UNAVAILABLE", "Not now");
        NavigationActivity main = login();
        waitUntil(() -> list(main).findViewById(R.id.button_try_again) != null, () -> texts(list(main)));
        assertFalse(texts(list(main)).contains("Clubhuis open"));
        // The forced error is cleared before the tap, so the retry gets the seeded document.
        backend.clearForced();
        tap(list(main).findViewById(R.id.button_try_again));
        waitForText(main, "Clubhuis open");
    }
}
