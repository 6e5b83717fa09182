package com.priverix.sportlinked.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.exifinterface.media.ExifInterface;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.JsonParser;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.home.SettingsTest;
import com.priverix.sportlinked.util.ImagePicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import stubs.StandInServer;

/**
 * Job 84: my photo from my personal data: picked from the gallery or taken with the camera, shown
 * square in centre-crop, turned with a tap, cropped and uploaded.
 */
@Config(qualifiers = "w400dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonPhotoTest extends AppTest {
    private static final String PHOTO = "entity/common/memberportal/app/person/PersonPhoto";

    @Before
    public void seed() {
        backend.putDocument(PersonalDataTest.DATA, null, USERNAME, "{\"PrivacyLevelOwnerSet\": true, \"MemberChangeAllowed\": true, \"Minor\": false,"
                + "\"Person\": {\"PersonId\": \"PXQ1234\", \"FirstName\": \"Sam\", \"LastName\": \"Dijkhoven\", \"Initials\": \"S.\","
                + " \"Gender\": \"Male\", \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\"},"
                + "\"PersonPhotoSettings\": {\"Begin\": \"2020-01-01\", \"End\": \"2099-12-31\", \"IsChangeAllowed\": true},"
                + "\"Address\": {\"StreetName\": \"Lindelaan\", \"AddressNumber\": 12, \"ZipCode\": \"1234 AB\", \"City\": \"Lindenveld\", \"CountryCode\": \"NL\"},"
                + "\"Communication\": {\"Email\": \"demo@example.org\"}, \"DateOfBirth\": \"1990-04-02\"}");
        backend.putDocument("entity/common/memberportal/app/address/CountryCodes", null, USERNAME, "{\"CountryCode\": [{\"CountryCode\": \"NL\", \"Country\": \"Nederland\"}]}");
        // a gallery and a camera app are installed
        installApp(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "org.example.gallery");
        installApp(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "org.example.camera");
    }

    /** A landscape picture, 600 x 300, in vertical bands: red outside the middle square, green in it, yellow in its middle half. */
    private static void drawPicture(File file) throws IOException {
        Bitmap picture = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 600; x++) {
            int color = x < 150 || x >= 450 ? Color.RED : x < 225 || x >= 375 ? Color.GREEN : Color.YELLOW;
            for (int y = 0; y < 300; y++) {
                picture.setPixel(x, y, color);
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private NavigationActivity openPersonalData() {
        NavigationActivity main = SettingsTest.openSettings(backend);
        SettingsTest.tapRow(main, "My personal data");
        waitUntil(() -> main.findViewById(R.id.street_name) != null && main.findViewById(R.id.street_name).isShown()
                && "Lindelaan".equals(((EditText) main.findViewById(R.id.street_name)).getText().toString()));
        return main;
    }

    /** Taps my photo and waits for the picker's chooser. */
    private static Intent tapPhoto(NavigationActivity main) {
        tap(main.findViewById(R.id.person_photo));
        return chooser(main);
    }

    /** Waits for the preview and draws it once, as the screen does once it is laid out. */
    private static View showPreview(NavigationActivity main) {
        waitUntil(() -> main.findViewById(R.id.image) instanceof SubsamplingScaleImageView && main.findViewById(R.id.image).isShown() && main.findViewById(R.id.image).getWidth() > 0,
                () -> texts(main.getWindow().getDecorView()));
        View image = main.findViewById(R.id.image);
        image.draw(new Canvas(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)));
        return image;
    }

    /** Taps save and returns the square photo that reached the stand-in. */
    private Bitmap saveAndGetUploaded(NavigationActivity main) throws InterruptedException {
        tap(main.findViewById(R.id.save));
        StandInServer.Recorded post = backend.awaitRequest("POST", PHOTO, 10000);
        assertNotNull(post);
        byte[] jpeg = Base64.decode(JsonParser.parseString(post.body).getAsJsonObject().get("Photo").getAsString(), Base64.DEFAULT);
        Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(400, sent.getWidth());
        assertEquals(400, sent.getHeight());
        return sent;
    }

    private NavigationActivity pickedPhotoShown() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NavigationActivity main = openPersonalData();
        Intent chooser = tapPhoto(main);
        File picked = File.createTempFile("picked", ".png");
        drawPicture(picked);
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        showPreview(main);
        return main;
    }

    /** A picked file that is not an image leaves my personal data as a cancelled pick does, with no preview. */
    @Test
    public void pickedFileThatIsNoImageLeavesPersonalData() throws IOException {
        File picked = File.createTempFile("picked", ".png");
        Files.writeString(picked.toPath(), "not an image");
        assertPickLeavesPersonalData(picked);
    }

    /** A picked photo that is gone before it is read leaves my personal data too. */
    @Test
    public void pickedPhotoThatIsGoneLeavesPersonalData() throws IOException {
        File picked = File.createTempFile("picked", ".png");
        picked.delete();
        assertPickLeavesPersonalData(picked);
    }

    /** Picks the file for my photo: my personal data stays shown, with no preview. */
    private void assertPickLeavesPersonalData(File picked) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NavigationActivity main = openPersonalData();
        Intent chooser = tapPhoto(main);
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitForText(main, "Lindelaan");
        assertFalse(main.findViewById(R.id.image) instanceof SubsamplingScaleImageView);
    }

    private static void assertRed(String where, int expected, int color) {
        assertEquals(where + " " + Integer.toHexString(color), expected, Color.red(color), 60);
    }

    /** Fault 11: centre-crop shows the middle 300 x 300 of the landscape picture, and that square is what is uploaded. */
    @Test
    public void pickedPhotoIsCroppedToTheVisibleSquareAndUploaded() throws IOException, InterruptedException {
        NavigationActivity main = pickedPhotoShown();
        Bitmap sent = saveAndGetUploaded(main);
        // the visible square's left edge is green, its middle yellow
        assertRed("left edge", 0, sent.getPixel(20, 200));
        assertRed("middle", 255, sent.getPixel(200, 200));
    }

    /** The camera may be used once the user allows it; a tap turns the taken picture a quarter before it is cropped. */
    @Test
    public void takenPhotoTurnedByATap() throws IOException, InterruptedException {
        NavigationActivity main = openPersonalData();
        tap(main.findViewById(R.id.person_photo));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(ImagePicker.REQUEST_PICK_PHOTO, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = chooser(main);
        // the camera writes to the file it was given and returns no data
        drawPicture(ImagePicker.getTempFile(main));
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null);
        tap(showPreview(main));
        showPreview(main);
        Bitmap sent = saveAndGetUploaded(main);
        // turned a quarter, the bands lie across: the square's top rows are green, its middle rows yellow
        assertRed("top edge", 0, sent.getPixel(200, 20));
        assertRed("left edge", 255, sent.getPixel(20, 200));
    }

    /** A camera picture that its EXIF marks as taken a quarter turned is uploaded upright, without a tap. */
    @Test
    public void takenPhotoTurnedByItsExif() throws IOException, InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NavigationActivity main = openPersonalData();
        Intent chooser = tapPhoto(main);
        // the camera writes a JPEG, with its orientation in the EXIF, to the file it was given
        File drawn = File.createTempFile("drawn", ".png");
        drawPicture(drawn);
        File taken = ImagePicker.getTempFile(main);
        try (FileInputStream in = new FileInputStream(drawn); FileOutputStream out = new FileOutputStream(taken)) {
            BitmapFactory.decodeStream(in).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(taken.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null);
        showPreview(main);
        Bitmap sent = saveAndGetUploaded(main);
        // turned a quarter, the bands lie across: the square's top rows are green, its middle rows yellow
        assertRed("top edge", 0, sent.getPixel(200, 20));
        assertRed("left edge", 255, sent.getPixel(20, 200));
    }

    /** Waits for the chooser the picker starts. */
    private static Intent chooser(NavigationActivity main) {
        Intent[] chooser = new Intent[1];
        waitUntil(() -> {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            chooser[0] = next == null ? null : next.intent;
            return chooser[0] != null && Intent.ACTION_CHOOSER.equals(chooser[0].getAction());
        });
        return chooser[0];
    }

    @Test
    public void refusedUploadShowsAnError() throws IOException {
        NavigationActivity main = pickedPhotoShown();
        backend.force("POST", PHOTO, 500, "{}");
        tap(main.findViewById(R.id.save));
        waitForText(main, main.getString(R.string.no_expected_result));
    }

    @Test
    public void conditionErrorOnUploadShowsItsMessage() throws IOException {
        NavigationActivity main = pickedPhotoShown();
        backend.forceConditionError("POST", PHOTO, "PHOTO_INVALID", "Foto niet geschikt");
        tap(main.findViewById(R.id.save));
        waitForText(main, "Foto niet geschikt");
    }
}
