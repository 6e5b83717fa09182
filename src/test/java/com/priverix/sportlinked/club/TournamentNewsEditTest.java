package com.priverix.sportlinked.club;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.ClubTournamentFragment;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Job 82: managing a tournament's news (its news tab, as an editor): create, edit, delete. */
public class TournamentNewsEditTest extends ClubTestBase {
    /**
     * One path serves POST, PUT and DELETE, so each test tells its request apart by method.
     */
    static final String ITEM = APP + "club/tournament/ClubTournamentNewsItem";

    @Before
    public void seedTournament() throws IOException {
        backend.seed(Path.of("src/test/resources/user/my-pages.json"));
        backend.seed(Path.of("src/test/resources/club/tournament.json"));
    }

    /** The news tab's list, once it shows the item. */
    static ViewGroup openNews(NavigationActivity main) {
        // Waiting for the seeded title first means the tab's view has been made before requireView
        // reads it.
        waitForShown(main, "Loting bekend");
        // The cast assumes the content frame holds the tournament page; tab 0 is taken as the news
        // tab.
        ClubTournamentFragment tournament = (ClubTournamentFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return tournament.tabFragments.get(0).requireView().findViewById(R.id.list);
    }

    /** The news row showing this title. */
    public static View row(ViewGroup list, String title) {
        // Unlike AppTest.row, which needs the row's trimmed texts to equal the label exactly, this
        // one hides it and matches any row whose texts contain the title.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        // A title on no attached child gives null, and the callers' findViewById then throws.
        return null;
    }

    /** Types a title and text in the editor and saves. */
    static void writeAndSave(NavigationActivity main, String title) {
        // The editor's sticky view marks that the editor is shown; typing earlier would find no
        // fields.
        waitUntil(() -> main.findViewById(R.id.sticky) != null);
        type(main, R.id.title, title);
        type(main, R.id.text, "Aanvang 9 uur.");
        tap(main, R.id.save);
    }

    @Test
    public void createsANewsItem() {
        NavigationActivity main = ClubTournamentTest.openTournament();
        // the list's header row is the "new item" entry
        tap(openNews(main).getChildAt(0));
        writeAndSave(main, "Programma gepubliceerd");
        waitUntil(() -> !backend.requests("POST", ITEM).isEmpty());
        String sent = backend.requests("POST", ITEM).get(0).body;
        assertTrue(sent, sent.contains("\"Title\":\"Programma gepubliceerd\"") && sent.contains("CT-3001"));
    }

    /** A picked file that is not an image leaves the editor as it was, and the item still saves. */
    @Test
    public void aPickedFileThatIsNoImageLeavesTheEditor() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Gives the pick intent an app to resolve to, so the media tap can start it.
        installApp(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "org.example.gallery");
        File picked = File.createTempFile("picked", ".png");
        // The file is named as a PNG but holds plain text, so only its content shows it is no
        // image.
        Files.writeString(picked.toPath(), "not an image");
        NavigationActivity main = ClubTournamentTest.openTournament();
        tap(openNews(main).getChildAt(0));
        waitUntil(() -> main.findViewById(R.id.media) != null);
        tap(main, R.id.media);
        waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        // Answers the started pick as the gallery would, with RESULT_OK and the file's URI.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        writeAndSave(main, "Programma gepubliceerd");
        waitUntil(() -> !backend.requests("POST", ITEM).isEmpty());
        String sent = backend.requests("POST", ITEM).get(0).body;
        assertTrue(sent, sent.contains("\"Title\":\"Programma gepubliceerd\""));
        // A string value under UploadImage would mean the file was taken as a picture.
        assertFalse(sent, sent.contains("\"UploadImage\":\""));
    }

    @Test
    public void editsANewsItem() {
        NavigationActivity main = ClubTournamentTest.openTournament();
        tap(row(openNews(main), "Loting bekend").findViewById(R.id.edit));
        writeAndSave(main, "Loting gewijzigd");
        waitUntil(() -> !backend.requests("PUT", ITEM).isEmpty());
        String sent = backend.requests("PUT", ITEM).get(0).body;
        assertTrue(sent, sent.contains("\"Title\":\"Loting gewijzigd\"") && sent.contains("TN-1"));
    }

    @Test
    public void deletesANewsItem() {
        NavigationActivity main = ClubTournamentTest.openTournament();
        tap(row(openNews(main), "Loting bekend").findViewById(R.id.delete));
        // The delete asks for confirmation first; nothing is sent before its positive button is
        // tapped.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> !backend.requests("DELETE", ITEM).isEmpty());
        // The item's id travels in the query, not in a body.
        assertTrue(backend.requests("DELETE", ITEM).get(0).query.containsValue("TN-1"));
    }

    @Test
    public void aRefusedSaveIsReported() {
        // Every POST to ITEM now answers 500, so the save fails.
        backend.force("POST", ITEM, 500, "{}");
        NavigationActivity main = ClubTournamentTest.openTournament();
        tap(openNews(main).getChildAt(0));
        writeAndSave(main, "Programma gepubliceerd");
        waitForShown(main, main.getString(R.string.no_expected_result));
    }
}
