/*
 * Measures the physical screen diagonal in inches and gates entry to the live view on it. At 9.5
 * inches or more the listener's continueToLive runs at once; a smaller screen gets a dialog
 * showing the size, where Cancel does nothing and the continue button calls continueToLive.
 */
package com.priverix.sportlinked.matchform.live;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;

import com.priverix.sportlinked.R;

public class LiveViewAccessUtil {

    /**
     * Pixels divided by the physical dpi of each axis give inches. Example: 1600×2560 at 320 dpi
     * gives 5 × 8 inches, and sqrt(25 + 64) ≈ 9.43.
     */
    public static double getScreenDiagonal(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        float widthInches = width / metrics.xdpi;
        float heightInches = height / metrics.ydpi;

        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));

        return diagonalInches;
    }

    public static void checkScreenDiagonal(final Activity activity, final LiveViewAccessResultListener resultListener) {
        // For the 9.43-inch example above, 9.43 < 9.5, so the dialog is shown.
        double minDiagonal = 9.5;

        double diagonal = getScreenDiagonal(activity);

        if (diagonal < minDiagonal) {
            showTooSmallDialog(activity, diagonal, resultListener);
        } else {
            resultListener.continueToLive();
        }
    }

    public static void showTooSmallDialog(final Activity activity, final double diagonal, final LiveViewAccessResultListener resultListener) {
        // One decimal place, using the default locale, so the separator may be a comma: 9.43 shows
        // as "9.4".
        String text = activity.getString(R.string.device_too_small, String.format("%.1f", diagonal));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.device_too_small_title)
                .setMessage(text)
                .setNeutralButton(R.string.cancel, null);

        builder.setPositiveButton(R.string.device_too_small_continue, (dialog, which) -> onContinueClicked(resultListener, dialog, which));
        builder.create().show();
    }

    public static void onContinueClicked(LiveViewAccessResultListener resultListener, DialogInterface dialog, int which) {
        resultListener.continueToLive();
    }

    public interface LiveViewAccessResultListener {
        void continueToLive();
    }
}
