/*
 * Lets a fragment pick a photo from a gallery app or the camera and turns the result into an
 * upright Bitmap. startImagePicker first makes sure the CAMERA permission is granted, calling
 * itself again when a local broadcast reports the grant. It then opens a chooser whose camera
 * intent writes into one fixed temp file. When the result comes back, getImageFromResult decides
 * whether it came from the camera or an album, decodes it downsampled and rotates it. Camera shots
 * are rotated by their EXIF orientation and gallery picks by the media store's orientation column.
 */
package com.priverix.sportlinked.util;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ImagePicker {
    /**
     * This is the request code for the chooser activity, separate from the one passed to
     * startImagePicker.
     */
    public static final int REQUEST_PICK_PHOTO = 1337;
    public static final int MAXIMUMUM_IMAGE_WIDTH = 1024;
    static public final Logger logger = Logger.getLogger(ImagePicker.class.getName());

    /**
     * Adds one copy of intent for each activity that can handle it, each pinned to that activity's
     * package; entries are appended to list, and the same list is returned.
     */
    public static List addResolvedIntents(Context context, List list, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> availables = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo availabe : availables) {
            String name = availabe.activityInfo.packageName;
            Intent targetIntent = new Intent(intent);
            targetIntent.setPackage(name);
            list.add(targetIntent);
        }
        return list;
    }

    public static Bitmap decodeSampledBitmap(Context context, Uri url, int scaleFactor) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // The decoder keeps roughly one pixel in this many along each side, so 2 yields about a
        // quarter of the pixels.
        bmOptions.inSampleSize = scaleFactor;

        AssetFileDescriptor fileDescriptor = null;
        try {
            fileDescriptor = context.getContentResolver().openAssetFileDescriptor(url, "r");
        } catch (FileNotFoundException e) {
            logger.log(Level.SEVERE, "", e);
        }

        // A file that can't be opened gives null, as one that can't be decoded does.
        if (fileDescriptor == null) {
            return null;
        }
        return BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, bmOptions);
    }

    public static Bitmap decodeBitmap(Context context, Uri url) {
        // Tries coarse samplings first and moves to finer ones until the width reaches 1024 px or
        // scale 1 is used. Null when the file can't be decoded.
        int[] scaleFactors = new int[]{5, 3, 2, 1};
        int index = 0;
        Bitmap result;
        // For an image 1500 px wide, every factor above 1 leaves the width under 1024, so all four
        // are tried and the full-size decode is returned; a null decode ends the loop at once.
        do {
            result = decodeSampledBitmap(context, url, scaleFactors[index]);
            index++;
        } while (result != null && result.getWidth() < MAXIMUMUM_IMAGE_WIDTH && index < scaleFactors.length);
        return result;
    }

    public static int getRotation(Context context, Uri imageUri, boolean shouldBeConsideredAsExifFile) {
        int rotation;
        // Camera shots carry their orientation in EXIF, while gallery picks are looked up in the
        // media store.
        if (shouldBeConsideredAsExifFile) {  // should be considered as an exif file
            rotation = getExifRotation(context, imageUri);
        } else {
            rotation = getRotationFromGallery(context, imageUri);
        }

        return rotation;
    }

    public static int getExifRotation(Context context, Uri imgUri) {
        int orientation = ExifInterface.ORIENTATION_UNDEFINED;

        try {
            // Reads EXIF through the content resolver, so content URIs such as the camera
            // temp file's file-provider URI work.
            context.getContentResolver().notifyChange(imgUri, null);
            try (InputStream in = context.getContentResolver().openInputStream(imgUri)) {
                ExifInterface exif = new ExifInterface(in);
                // A missing tag reads as normal; mirrored orientations, and the UNDEFINED value
                // left by a read failure, all fall to the default case and give 0.
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
        } catch (Exception e) {
            logger.log(Level.SEVERE, "", e);
        }

        int rotationInDegrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationInDegrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationInDegrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationInDegrees = 270;
                break;
            default:
                rotationInDegrees = 0;
                break;
        }

        return rotationInDegrees;
    }

    public static Bitmap rotateBitmap(Bitmap source, int rotation) {
        Bitmap bitmap = source;
        // With no rotation the source object itself is returned; otherwise a new filtered bitmap
        // is made and the source is left untouched for the caller.
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);

            bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }

        return bitmap;
    }

    public static File getTempFile(Context context) {
        // One fixed file name in the external cache means each capture overwrites the last; mkdirs
        // makes sure the cache directory exists before the camera writes to it.
        File imagePath = new File(context.getExternalCacheDir(), "imagepicker-tmp");
        imagePath.getParentFile().mkdirs();
        return imagePath;
    }

    public static Bitmap getImageFromResult(Context context, int resultCode, Intent imageReturnedIntent) {
        File imageFile = getTempFile(context);

        Bitmap bitmap = null;
        // Any result code other than RESULT_OK gives null.
        if (resultCode == Activity.RESULT_OK) {
            // A result with no data URI is treated as a camera shot into the temp file; a data URI
            // counts as camera only if it contains the temp file's path.
            boolean isCamera = true;
            if (imageReturnedIntent != null && imageReturnedIntent.getData() != null) {
                isCamera = imageReturnedIntent.getData().toString().contains(imageFile.toString());
            }
            Uri selectedImage;
            if (isCamera) {     /** CAMERA **/
                // This uses the same file-provider authority, the app's package name, that
                // startImagePicker gives the camera.
                selectedImage = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName(), imageFile);
            } else {            /** ALBUM **/
                selectedImage = imageReturnedIntent.getData();
            }

            Bitmap decodedBitmap = decodeBitmap(context, selectedImage);
            bitmap = decodedBitmap == null ? null : rotateBitmap(decodedBitmap, getRotation(context, selectedImage, isCamera));
        }
        return bitmap;
    }

    public static int getRotationFromGallery(Context context, Uri imageUri) {
        int result = 0;
        final String[] columnsMedia = new String[]{MediaStore.Images.ImageColumns.ORIENTATION};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(imageUri, columnsMedia, null, null, null);
            // No cursor or no row leaves the rotation at 0; the finally block still closes the
            // cursor.
            if (cursor == null || !cursor.moveToFirst()) {
                return result;
            }

            int columnIndex = cursor.getColumnIndex(columnsMedia[0]);
            result = cursor.getInt(columnIndex);
        } catch (Exception e) {
            // ignore
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    public static void startImagePicker(Fragment fragment, int requestCode) {
        final Context context = fragment.getContext();

        // Let's not assume the CAMERA permission has been asked.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The broadcast must carry requestCode, permission and grantResult extras; a
                    // broadcast for another request code is ignored and leaves this receiver
                    // registered.
                    int requestCode2 = intent.getIntExtra("requestCode", 0);
                    final String permission = intent.getStringExtra("permission");
                    int grantResult = intent.getIntExtra("grantResult", -1);
                    if (requestCode == requestCode2) {
                        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                        if (permission.equals(Manifest.permission.CAMERA)) {
                            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                                // Calls the picker again now that the permission is granted, so
                                // the chooser opens; on a denial the receiver is only unregistered
                                // and nothing opens.
                                ImagePicker.startImagePicker(fragment, requestCode);
                            }
                        }
                    }
                }
            };

            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("onRequestPermissionsResult"));

            // The request code goes with the permission request so the broadcast can be matched to
            // this call.
            ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.CAMERA}, requestCode);
            return;
        }

        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent captureIntentNative = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntentNative.putExtra("return-data", true);
        // The capture is aimed at the temp file that getImageFromResult later reads back.
        captureIntentNative.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName(), getTempFile(context)));
        captureIntentNative.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        List<Intent> allIntents = new ArrayList<Intent>();
        addResolvedIntents(context, allIntents, galleryIntent);
        // Capture intents are appended after the gallery ones, so when a camera app exists the
        // last entry, which becomes the chooser's main target below, is a camera intent.
        addResolvedIntents(context, allIntents, captureIntentNative);

        // The other intents are offered as extra choices; if nothing resolves, no activity starts.
        Intent mainIntent = allIntents.size() > 0 ? Intent.createChooser(allIntents.remove(allIntents.size() - 1), context.getString(R.string.pick_image_intent_text)) : null;
        if (mainIntent != null) {
            mainIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[]{}));
            fragment.startActivityForResult(mainIntent, REQUEST_PICK_PHOTO);
        }
    }
}
