/*
 * Scans QR codes with the back camera and hands each accepted value to the subclass through
 * onQRDetected on the UI thread. initUIAfterToolbar builds the detector and camera source if
 * camera permission is already granted, and otherwise asks for it. onResume starts the preview,
 * onPause stops it and onDestroy releases it. The detector's processor runs off the UI thread and
 * drops detections while handlingQR is set, so the subclass must call doneHandlingQR after dealing
 * with a value, or scanning stays paused.
 */
package com.priverix.sportlinked.union.activity.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

public abstract class AbstractQRScanFragment extends BaseToolbarFragment
{

    private CameraSourcePreview previewView;
    private CameraSource cameraSource;
    /**
     * Set when a value is posted to the UI thread and cleared only by doneHandlingQR. While it is
     * true, every detection is dropped.
     */
    private boolean handlingQR = false;
    /**
     * Holds the last value passed on, and new detections are compared with it only while
     * repeatAllowed is true.
     */
    private String lastValue;
    // when true, a code equal to the last handled one is ignored
    private boolean repeatAllowed = true;

    @Override
    public int getRootLayout()
    {
        return R.layout.fragment_barcode_capture;
    }

    @Override
    public void initUIAfterToolbar()
    {
        previewView = (CameraSourcePreview) findViewById(R.id.preview);

        // Without camera permission no camera source is built here. startCameraPreview in onResume
        // then does nothing while cameraSource is null.
        int rc = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        if (rc == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
        } else {
            checkCameraPermission();
        }
    }

    @Override
    public void onDestroy() {
        if (previewView != null) {
            previewView.release();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (previewView != null) {
            previewView.stop();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startCameraPreview();
    }

    private void startCameraPreview() {
        // Null when permission was missing at setup or when an earlier start failed.
        if (cameraSource != null) {
            try {
                previewView.start(cameraSource);
            } catch (IOException e) {
                // On a failed start the source is released and dropped, so later resumes skip the
                // camera until a new source is built.
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    private void createCameraSource() {
        BarcodeDetector barcodeDetector =
                new BarcodeDetector.Builder(getContext())
                        .setBarcodeFormats(Barcode.QR_CODE)
                        .build();

        Detector.Processor<Barcode> processor = new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // valueAt(0) takes only the first detected barcode. Any other codes in the same
                // frame are ignored.
                if (!handlingQR && detections.getDetectedItems().size() > 0) {
                    String value = detections.getDetectedItems().valueAt(0).rawValue;
                    // Example: with repeatAllowed true and lastValue "A", a new "A" is skipped and
                    // "B" passes. With repeatAllowed false, both pass.
                    if (!repeatAllowed || !value.equals(lastValue)) {
                        lastValue = value;
                        // The flag is set here, before posting, so further frames cannot queue a
                        // second onQRDetected for this scan. The cast on the next line needs the
                        // context to be an Activity.
                        handlingQR = true;
                        ((Activity) getContext()).runOnUiThread(() -> handleQRValue(value));
                    }
                }
            }

            private void handleQRValue(String value)
            {
                onQRDetected(value);
            }
        };

        barcodeDetector.setProcessor(processor);

        cameraSource = new CameraSource.Builder(getContext(), barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1600, 1024)
                .setRequestedFps(15.0f)
                .setAutoFocusEnabled(true)
                .build();
    }

    /**
     * Re-enables detection. Passing true makes a repeat of the same code be ignored, while passing
     * false lets it through again.
     */
    public void doneHandlingQR(boolean repeatAllowed)
    {
        this.repeatAllowed = repeatAllowed;
        handlingQR = false;
    }

    public abstract void onQRDetected(String qrContents);

    private void checkCameraPermission() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        // When no rationale is needed, the permission is requested at once with request code 2.
        // Otherwise the request waits until the user taps topLayout.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(getActivity(), permissions, 2);
            return;
        }

        Activity activity = getActivity();
        View.OnClickListener listener = view -> requestCameraPermission(activity, permissions, view);
        findViewById(R.id.topLayout).setOnClickListener(listener);
    }

    private static void requestCameraPermission(Activity activity, String[] allPermissions, View view) {
        ActivityCompat.requestPermissions(activity, allPermissions, 2);
    }
}
