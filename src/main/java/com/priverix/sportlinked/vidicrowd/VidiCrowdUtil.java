/*
 * Opens an external video app for recording or playback and falls back when that app is not
 * installed. Recording checks for the app's package and either calls openRecorder or shows a
 * dialog offering an info page or the store listing. Playback checks the same package and either
 * restricts the given intent to that app or starts the intent unchanged. Both playback paths
 * launch through startForResult, which uses the fragment when one is given and otherwise treats
 * the context as an Activity, always with the same request code.
 */
package com.priverix.sportlinked.vidicrowd;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.util.activity.InternalWebViewActivity;
import com.priverix.sportlinked.util.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class VidiCrowdUtil {
    public static final String PROTOCOL_URL = "https://";

    public static final String HOST_URL = "sportlink.vidicrowd.com/thirdparty/sportlink";
    public static final String RECORDER_URL = "recorder";
    public static final String MY_VIDEOS_URL = "my_videos";
    public static final String PLAYER_URL = "player";

    public static String getEnvironment() {
        return Config.isProduction() ? "" : "dev.";
    }

    public static void recordVideo(final Context context, final String resourceId, final String teamname) {
        recordWithApp(context, null, resourceId, teamname);
    }

    /**
     * Passing the fragment lets a launch go through the fragment rather than the bare activity.
     */
    public static void recordVideo(final BaseFragment fragment, final String resourceId, final String teamname) {
        recordWithApp(fragment.getActivity(), fragment, resourceId, teamname);
    }

    public static void recordWithApp(final Context context, final BaseFragment fragment, final String resourceId, final String teamname) {
        // The context must be non-null here, since its package manager is needed for the check.
        if (isPackageInstalled("com.vidicrowd.sportlink", context.getPackageManager())) {
            openRecorder(context, fragment, resourceId, teamname);
        } else {
            showNotInstalledDialog(context);
        }
    }

    public static void playVideo(final BaseFragment fragment, final String resourceId, final Intent intent) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must be called while it is attached.
        if (isPackageInstalled("com.vidicrowd.sportlink", fragment.requireActivity().getPackageManager())) {
            playInVidiCrowd(intent, fragment.getActivity(), fragment);
        } else {
            // Without the app, the intent is started as given, so any other handler may take it.
            startForResult(fragment, intent, fragment.getActivity());
        }
    }

    public static void openRecorder(final Context context, final BaseFragment fragment, final String resourceId, final String teamname) {
    }

    public static void startForResult(final BaseFragment fragment, final Intent intent, final Context context) {
        // Both branches use request code 59440, so a single result check covers either launch.
        // Without a fragment, the context must be an Activity or the cast throws
        // ClassCastException.
        if (fragment != null) {
            fragment.startActivityForResult(intent, 59440);
        } else {
            ((Activity) context).startActivityForResult(intent, 59440);
        }
    }

    public static void playInVidiCrowd(final Intent intent, final Context context, final BaseFragment fragment) {
        // Lists every activity able to handle the intent, using no extra match flags.
        final List<ResolveInfo> items = ((Activity) context).getPackageManager().queryIntentActivities(intent, 0);
        final List<Intent> targets = new ArrayList<>();

        // The work is done on a copy, so the caller's intent is left without a package
        // restriction.
        final Intent vidicrowdIntent = new Intent(intent);
        for (ResolveInfo it : items) {
            if (it.activityInfo.packageName.equals("com.vidicrowd.sportlink")) {
                vidicrowdIntent.setPackage(it.activityInfo.packageName);
                targets.add(intent);
            }
        }

        // The launch happens only if the external app can handle this intent; otherwise nothing
        // starts, even though the app is installed.
        if (targets.size() > 0) {
            startForResult(fragment, vidicrowdIntent, context);
        }
    }

    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is the only outcome mapped to false.
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void showNotInstalledDialog(final Context context) {
        // The dialog is cancelable, so back or a tap outside closes it without any action.
        AlertDialog alert = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog)
                .setTitle(R.string.vidicrowd_not_installed_title)
                .setMessage(R.string.vidicrowd_not_installed_text)
                .setNegativeButton(R.string.vidicrowd_not_installed_more_info, (dialog, which) -> {
                    openMoreInfo(context, dialog, which);
                })
                .setPositiveButton(R.string.vidicrowd_not_installed_open_playstore, (dialog, which) -> {
                    openPlayStore(context, dialog, which);
                })
                .setCancelable(true)
                .create();
        alert.show();
    }

    public static void openMoreInfo(final Context context, DialogInterface dialog, int which) {
        // Opens the in-app web view on a fixed information page.
        context.startActivity(InternalWebViewActivity.newInstance(context, "https://purl.example/video", null));
    }

    public static void openPlayStore(Context context, DialogInterface dialog, int which) {
        // Uses ACTION_VIEW on the store page URL for the app's package, which a store app or a
        // browser can open. If nothing can handle it, startActivity throws
        // ActivityNotFoundException.
        final Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.vidicrowd.sportlink"));
        context.startActivity(playStoreIntent);
    }
}
