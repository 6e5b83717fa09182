package com.priverix.sportlinked.team;

import static com.priverix.sportlinked.team.TeamManagerTest.openRoster;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.person.PersonPhotoPreviewFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import stubs.StandInServer;

/**
 * The team manager's roster edits through the row selection's action bar (tap a row: its card flips and the
 * action bar opens): remove, substitute, injured, function, shirt numbers; play authorization and players' pass.
 * Roster: players Brandsma and Boersma, staff member Mulder without a function.
 */
public class TeamManagerRosterTest extends AppTest {

    private static final String TEAM = "entity/common/memberportal/app/teammanager/TeamManagerTeam";
    private static final String AUTHORIZATION = "entity/common/memberportal/app/person/PersonPlayAuthorization";

    @Before
    public void seedRoster() throws IOException {
        backend.seed(Path.of("src/test/resources/team/teammanager.json"));
        backend.seed(Path.of("src/test/resources/team/teammanager_roster.json"));
    }

    @Test
    public void removedStaffSubstituteAndInjuredAreSaved() throws InterruptedException {
        NavigationActivity main = openRoster();
        ViewGroup rows = main.findViewById(R.id.list);
        // Both section headers must be shown with a real height before any row is tapped, so the
        // taps land on a laid-out list.
        for (String title : new String[]{main.getString(R.string.base_players_allcaps), main.getString(R.string.staff_allcaps)}) {
            waitUntil(() -> find(rows, title) != null && find(rows, title).isShown() && find(rows, title).getHeight() > 0, () -> texts(rows));
        }
        select(main, "Mulder");
        // A staff row's selection offers no captain item; the test only reaches this check once
        // Mulder's selection toolbar is open.
        assertFalse(actionBar(main).getMenu().findItem(R.id.captain).isVisible());
        act(main, R.id.delete);
        // Removing a staff member takes the row out of the list at once, before any save.
        waitUntil(() -> !texts(main.findViewById(R.id.list)).contains("Mulder"), () -> texts(main.findViewById(R.id.list)));
        select(main, "Brandsma");
        act(main, R.id.delete);
        // A player cannot be deleted by a team manager. The refusal message appears and Brandsma
        // stays on the roster, so he can be marked injured below.
        waitForText(main, main.getString(R.string.not_allowed_for_teammanager));
        select(main, "Boersma");
        act(main, R.id.substitute);
        select(main, "Brandsma");
        act(main, R.id.injured);
        String list = texts(main.findViewById(R.id.list));
        // The checks compare positions in the list's concatenated text. Each section header must
        // come before the person moved into it.
        assertTrue(list, list.indexOf("SUBSTITUTES") < list.indexOf("Boersma") && list.indexOf("INJURED") < list.indexOf("Brandsma"));
        tap(main.findViewById(R.id.save));
        JsonObject saved = saved();
        // The ids follow the rows acted on: PXM1357 is Mulder (removed, so person returns null),
        // PXB2468 is Boersma (substitute, so BasePlayer is false), and PXR5678 is Brandsma
        // (injured).
        assertNull(person(saved, "PXM1357"));
        assertFalse(person(saved, "PXB2468").get("BasePlayer").getAsBoolean());
        assertTrue(person(saved, "PXR5678").get("Injured").getAsBoolean());
    }

    @Test
    public void functionAndShirtNumberAreSavedOnceTheProblemsAreGone() throws InterruptedException {
        NavigationActivity main = openRoster();
        // Mulder starts without a function, so the mandatory-function warning is already shown
        // when the roster opens.
        waitForText(main, main.getString(R.string.mandatory_staff_function));
        select(main, "Mulder");
        act(main, 0); // the only staff function, Trainer
        select(main, "Boersma");
        act(main, 1); // the second player function, Werper
        // The warning going away shows that Mulder's new function cleared the problem before the
        // shirt number is tried.
        waitUntil(() -> !texts(main.getWindow().getDecorView()).contains(main.getString(R.string.mandatory_staff_function)));
        EditText number = row(main, "Brandsma").findViewById(R.id.shirt_number_edit);
        number.setText("150");
        // The message is filled with the limit 99 and the typed 150. The save only happens once
        // this message is gone too.
        waitForText(main, main.getString(R.string.too_high_shirt_numbers, "99", "150"));
        number.setText("7");
        waitUntil(() -> !texts(main.getWindow().getDecorView()).contains(main.getString(R.string.too_high_shirt_numbers, "99", "150")));
        tap(main.findViewById(R.id.save));
        JsonObject saved = saved();
        assertEquals("TRA", person(saved, "PXM1357").getAsJsonObject("TeamPersonFunction").get("FunctionId").getAsString());
        assertEquals("WPR", person(saved, "PXB2468").getAsJsonObject("TeamPersonFunction").get("FunctionId").getAsString());
        assertEquals(7, person(saved, "PXR5678").get("ShirtNumber").getAsInt());
    }

    @Test
    public void playAuthorizationAndPlayersPassAreShown() throws InterruptedException {
        NavigationActivity main = openRoster();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.play_authorization, 0);
        waitUntil(() -> !backend.requests("GET", AUTHORIZATION).isEmpty(), () -> texts(main.findViewById(R.id.list)));
        // The authorization is fetched for the roster's team, which has public id T-777001.
        assertEquals("T-777001", backend.requests("GET", AUTHORIZATION).get(0).query.get("PublicTeamId"));
        tap(row(main, "Brandsma"));
        // Tapping a player's row after the authorization has loaded shows that player's
        // authorization text.
        waitForText(main, "Mag invallen in H2");
        tap(main.findViewById(R.id.playerspass_check));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("PlayersPassDialogFragment") != null);
        DialogFragment pass = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PlayersPassDialogFragment");
        // The dialog must be showing and its pager's first page fragment must have a view before
        // the pages can be read.
        waitUntil(() -> pass.getDialog() != null && pass.getDialog().isShowing() && !pass.getChildFragmentManager().getFragments().isEmpty()
                && pass.getChildFragmentManager().getFragments().get(0).getView() != null);
        // One page a roster person; the first page's fragment shows that person (under Robolectric the pager's
        // RecyclerView leaves the page's holder detached, so the page view is read directly).
        ViewPager2 pager = pass.getDialog().findViewById(R.id.pager);
        // There are three roster persons, Brandsma, Boersma and Mulder, so there are three pages.
        assertEquals(3, pager.getAdapter().getItemCount());
        String page = texts(pass.getChildFragmentManager().getFragments().get(0).getView());
        // The test does not fix which person comes first, only that the page shows one of the
        // three.
        assertTrue(page, page.contains("Brandsma") || page.contains("Boersma") || page.contains("Mulder"));
        // Swiped to the next card and back, the page's container holds one card, not a copy under it.
        pager.setCurrentItem(1);
        waitUntil(() -> pager.getCurrentItem() == 1);
        pager.setCurrentItem(0);
        waitUntil(() -> pager.getCurrentItem() == 0);
        assertEquals(1, ((ViewGroup) pass.getChildFragmentManager().getFragments().get(0).getView()).getChildCount());
    }

    @Test
    public void aPickedPhotoIsUploadedForTheSelectedPerson() throws Exception {
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // The file holds a real 40x40 PNG, so the picked file decodes as an image.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NavigationActivity main = pickPhotoForBrandsma(picked);
        // A successful pick replaces the roster in the content frame with the photo preview.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PersonPhotoPreviewFragment,
                () -> String.valueOf(main.getSupportFragmentManager().getFragments()));
        SubsamplingScaleImageView image = main.findViewById(R.id.image);
        // The view gets ready in onDraw, which Robolectric's legacy graphics never calls: draw one frame of it.
        Canvas frame = new Canvas(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));
        // The draw is done again on each poll until the image reports it is ready.
        waitUntil(() -> { image.draw(frame); return image.isReady(); }, () -> image.getWidth() + "x" + image.getHeight() + " shown=" + image.isShown());
        tap(main, R.id.save);
        StandInServer.Recorded post = backend.awaitRequest("POST", "entity/common/memberportal/app/person/PersonPhoto", 10000);
        assertNotNull(post);
        // The upload is for the selected person: Brandsma's id, PXR5678, is in the body.
        assertTrue(post.body, post.body.contains("PXR5678"));
    }

    /** A picked file that is not an image leaves the roster as a cancelled pick does, with no preview. */
    @Test
    public void aPickedFileThatIsNoImageLeavesTheRoster() throws Exception {
        File picked = File.createTempFile("picked", ".png");
        // The file has a .png name but text content, so only decoding it can reject it.
        Files.writeString(picked.toPath(), "not an image");
        NavigationActivity main = pickPhotoForBrandsma(picked);
        // The roster is shown again and no preview opens, as after a cancelled pick.
        waitForText(main, "Brandsma");
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PersonPhotoPreviewFragment);
    }

    /** Opens the roster, selects Brandsma and picks the file from the gallery for the photo. */
    private NavigationActivity pickPhotoForBrandsma(File picked) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera permission and an installed app answering ACTION_PICK for images let the
        // photo action start a pick.
        installApp(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "org.example.gallery");
        NavigationActivity main = openRoster();
        select(main, "Brandsma");
        actionBar(main).getMenu().performIdentifierAction(R.id.person_photo, 0);
        waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        // The started intent is answered as a gallery would, with RESULT_OK and the picked file's
        // URI as data.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        return main;
    }

    @Test
    public void anEmptyTeamHasNoPlayersPass() {
        // This replaces the seeded team with one that has no persons and no functions, with play
        // authorization off.
        backend.putDocument(TEAM, Map.of("PublicTeamId", "T-777001"), null,
                "{\"PublicTeamId\": \"T-777001\", \"PlayAuthorizationEnabled\": false, \"TeamPersonFunction\": [], \"TeamManagerTeamPerson\": []}");
        NavigationActivity main = login();
        String manager = main.getString(R.string.manager_title);
        waitUntil(() -> texts(main.findViewById(R.id.drawer_items)).contains(manager));
        TeamTest.tapRow(drawer(main), manager);
        TeamTest.tapText(main, "De Windhoek H1");
        // The pass button can only be tapped once the team GET has been made and the button
        // exists.
        waitUntil(() -> backend.requests("GET", TEAM).size() > 0 && main.findViewById(R.id.playerspass_check) != null);
        tap(main.findViewById(R.id.playerspass_check));
        waitForText(main, main.getString(R.string.empty_team_playerpass));
        // An empty team gets a message instead of the players' pass dialog.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("PlayersPassDialogFragment"));
    }

    /** Two zeros typed over a shirt number: the row is refilled with 0. */
    @Test
    public void twoZerosOverAShirtNumberLeaveZero() {
        NavigationActivity main = openRoster();
        EditText number = row(main, "Brandsma").findViewById(R.id.shirt_number_edit);
        number.selectAll();
        keyIn(number, "00");
        // Idling the main looper runs the work posted after the keys, so the refilled text is what
        // gets asserted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("0", number.getText().toString());
    }

    /** Taps the person's row and waits until the action bar for the selection is open. */
    private static void select(NavigationActivity main, String name) {
        tap(row(main, name));
        // The delete item only exists in the selection menu, so its presence tells the selection
        // toolbar from any other.
        waitUntil(() -> actionBar(main) != null && actionBar(main).getMenu().findItem(R.id.delete) != null,
                () -> texts(main.getWindow().getDecorView()));
    }

    /** Picks an item (or a submenu item) of the selection's action bar. */
    private static void act(NavigationActivity main, int id) {
        actionBar(main).getMenu().performIdentifierAction(id, 0);
        // If act did not wait here, a following select would find this toolbar still open and
        // return before its own row was selected.
        waitUntil(() -> actionBar(main) == null);
    }

    private static Toolbar actionBar(NavigationActivity main) {
        // The selection toolbar can be either of two views; the first one shown is returned. null
        // means neither is shown, which is what act waits for.
        for (int id : new int[]{R.id.action_toolbar, R.id.action_toolbar_2}) {
            View bar = main.findViewById(id);
            if (bar != null && bar.isShown()) {
                return (Toolbar) bar;
            }
        }
        return null;
    }

    private static View row(NavigationActivity main, String name) {
        ViewGroup list = main.findViewById(R.id.list);
        // The lambda cannot assign a local variable, so the found row is stored in a one-element
        // array.
        View[] found = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only children that contain a row view count, so a section header or other child
                // with the same text is never returned.
                if (texts(list.getChildAt(i)).contains(name) && list.getChildAt(i).findViewById(R.id.row) != null) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, () -> texts(list));
        return found[0];
    }

    private JsonObject saved() throws InterruptedException {
        StandInServer.Recorded put = backend.awaitRequest("PUT", TEAM, 10000);
        assertNotNull(put);
        // A null put means no PUT arrived within the wait, and the assertion above has already
        // failed the test.
        return JsonParser.parseString(put.body).getAsJsonObject();
    }

    /**
     * Returns null when no entry has the id. The first test relies on this to show that a removed
     * person is absent.
     */
    private static JsonObject person(JsonObject team, String personId) {
        for (JsonElement p : team.getAsJsonArray("TeamManagerTeamPerson")) {
            if (personId.equals(p.getAsJsonObject().get("PersonId").getAsString())) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }
}
