/*
 * Captures a view, or every row of a RecyclerView, as a bitmap and saves it as a PNG in
 * app-private storage. The PNG is then offered through the system share chooser with an optional
 * message; the class also builds deep-link URIs and intents. Below Android R, share first requests
 * the storage write permission. It waits for the result on a local broadcast and calls itself
 * again once the permission is granted. Each share logs its AnalyticsKey string before the chooser
 * opens.
 */
package com.priverix.sportlinked.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.LruCache;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.stream.Collectors;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ShareUtil {

    public static final Logger logger = Logger.getLogger(ShareUtil.class.getName());
    private static final String SPORTLINK_DOMAIN = "https://apps.clubapp.example";

    /**
     * Identifies where a share came from: the constructor string goes to analytics, and the enum
     * constant's name goes into the saved file name.
     */
    public enum AnalyticsKey {
        MAN_OF_THE_MATCH("ManOfTheMatch"),
        MATCH_DETAILS("MatchDetails"),
        MATCH_RESULT_DETAILS("MatchResultDetails"),
        TEAM_MANAGER_SHARE_ASSEMBLYTIME("TeamManagerShareAssemblyTime"),
        TEAM_MANAGER_SHARE_LOCATION("TeamManagerShareLocation"),
        TEAM_MANAGER_SHARE_PRESENCE("TeamManagerSharePresence"),
        TEAM_MANAGER_SHARE_TRANSPORT("TeamManagerShareTransport"),
        POOL_ASSIGNMENT("PoolAssignment"),
        TEAM_POOL_ASSIGNMENT("TeamPoolAssignment"),
        STANDINGS("Standings"),
        CLUBTOURNAMENT_STANDINGS("ClubTournamentStandings"),
        TEAM_STANDINGS("TeamStandings"),
        USER_STANDINGS("UserStandings"),
        USER_DRIVING_SCHEDULE("UserDrivingSchedule"),
        SHARE_DIALOG("ShareDialog");

        private final String key;

        AnalyticsKey(String key) {
            this.key = key;
        }

        /**
         * Static accessor taking the constant; passing null throws NullPointerException.
         */
        public static String getKey(AnalyticsKey key) {
            return key.key;
        }
    }

    /**
     * Renders every adapter item off-screen at the list's width and stacks the rows vertically on
     * a white bitmap; returns null when the RecyclerView has no adapter.
     */
    public static Bitmap createRecyclerBitmap(RecyclerView recyclerView) {
        Bitmap bitmap = null;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            int size = adapter.getItemCount();
            Paint paint = new Paint();
            int iHeight = 0;

            // LruCache counts each entry as size 1 by default, so this figure caps the entry
            // count, not memory. For example, a 256 MB heap limit gives 262144 KB / 8 = 32768
            // entries.
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            final int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmaCache = new LruCache<String, Bitmap>(cacheSize);
            for (int i = 0; i < size; i++) {
                try {
                    // A fresh holder is created and bound for each position, so rows that are
                    // off-screen get drawn too.
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                    adapter.onBindViewHolder(holder, i);
                    // The width is fixed to the list's width and the height is unconstrained, so
                    // each row takes its natural height.
                    holder.itemView.measure(
                            View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                    holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());

                    holder.itemView.setDrawingCacheEnabled(true);
                    holder.itemView.buildDrawingCache();
                    // When the drawing cache is null, the row's height is still counted below but
                    // no bitmap is stored for it.
                    Bitmap drawingCache = holder.itemView.getDrawingCache();
                    if (drawingCache != null) {
                        bitmaCache.put(String.valueOf(i), drawingCache);
                    }
                    iHeight += holder.itemView.getMeasuredHeight();
                } catch (Exception ignored) {
                    // ignored
                }
            }

            // The height is the sum of the row heights, e.g. rows of 120, 80 and 200 px give 400.
            // A total of zero makes createBitmap throw IllegalArgumentException.
            bitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), iHeight, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bitmap);
            bigCanvas.drawColor(Color.WHITE);
            int y = 0;
            // Rows are drawn top-down at a running y offset, and each cached bitmap is recycled
            // right after it is drawn.
            for (int i = 0; i < size; i++) {
                Bitmap bmp = bitmaCache.get(String.valueOf(i));
                if (bmp != null) {
                    bigCanvas.drawBitmap(bmp, 0f, y, paint);
                    y += bmp.getHeight();
                    bmp.recycle();
                }
            }
        }
        return bitmap;
    }

    public static Uri deeplinkUri(List<String> urlComponents) {
        return deeplinkUri("knbsb", urlComponents);
    }

    public static Uri deeplinkUri(String brand, List<String> urlComponents) {
        String path = urlComponents.stream().collect(Collectors.joining("/"));
        return Uri.parse(SPORTLINK_DOMAIN + "/" + brand + "/" + path);
    }

    public static Intent inAppDeepLinkIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK combined with CLEAR_TASK replaces the current task's activities with whatever
        // handles the link.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static void share(Activity activity, View view, @Nullable String message, AnalyticsKey key) {
        // Below R, writing needs WRITE_EXTERNAL_STORAGE. Without it, the method registers a
        // one-shot receiver, requests the permission and returns without sharing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                // The receiver captures activity, view, message and key, so the retry uses the
                // same arguments.
                LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        int requestCode = intent.getIntExtra(PermissionUtil.REQUEST_CODE, 0);
                        String permission = intent.getStringExtra(PermissionUtil.PERMISSION);
                        int grantResult = intent.getIntExtra(PermissionUtil.GRANT_RESULT, PackageManager.PERMISSION_DENIED);
                        // Only results carrying request code 1337, matching the request below,
                        // unregister the receiver; after a denial no retry happens.
                        if (1337 == requestCode) {
                            LocalBroadcastManager.getInstance(activity).unregisterReceiver(this);
                            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResult == PackageManager.PERMISSION_GRANTED) {
                                // Re-enters share; with the permission granted, the check above
                                // passes and capture proceeds.
                                share(activity, view, message, key);
                            }
                        }
                    }
                }, new IntentFilter(PermissionUtil.ACTION));

                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1337);
                return;
            }
        }

        // The dialog is dismissed at the end whether capture succeeds or fails, because the catch
        // below takes any Throwable.
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.preparing_image_for_share));
        dialog.show();

        try {
            Bitmap bitmap;
            // A RecyclerView yields the stacked bitmap of all rows; any other view is captured at
            // its current laid-out size.
            if (view instanceof RecyclerView) {
                bitmap = createRecyclerBitmap((RecyclerView) view);
            } else {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas bigCanvas = new Canvas(bitmap);
            // For a RecyclerView, this paints the visible list over the top of the stacked rows.
            view.draw(bigCanvas);

            File files = activity.getFilesDir();
            File screenShotFolder = new File(files, "screenshot");
            // The file sits under filesDir/screenshot, named as the enum constant, a dash, then
            // the formatted current time with colons turned into dots. Shares in the same minute
            // with the same key reuse one name.
            File file = new File(screenShotFolder.getAbsolutePath() + "/" + key + "-" + DateUtil.createClientDateString(System.currentTimeMillis(), "EEEE d MMMM, HH:mm").replaceAll(":", ".") + ".png");
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                // mkdirs creates the screenshot folder on first use.
                parentFile.mkdirs();
                file.createNewFile();
            }

            FileOutputStream outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 is ignored for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            // getUriForFile throws IllegalArgumentException unless a FileProvider with this
            // authority exposes the screenshot folder; that exception is caught below.
            Uri uri = FileProvider.getUriForFile(activity, "com.priverix.sportlinked.knbsb", file);
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // setFlags replaces any existing flags; the read grant lets the receiving app open the
            // content URI.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            if (message != null) {
                share.putExtra(Intent.EXTRA_TEXT, message);
            }
            share.putExtra(Intent.EXTRA_STREAM, uri);

            try {
                // The share is logged before the chooser starts, so it is counted even when no app
                // can receive it.
                AnalyticsLogger.logContentShare(AnalyticsKey.getKey(key));
                activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share)));
            } catch (ActivityNotFoundException e) {
                // With no activity able to show the chooser, an alert is shown instead.
                AlertUtil.showText(activity, R.string.no_share_app, Style.ALERT);
            }
        } catch (Throwable e) {
            // Any other failure in capture, file writing or URI creation is only logged.
            logger.log(Level.SEVERE, "Failed to open Chooser", e);
        }

        // runOnUiThread runs the dismissal immediately when already called on the UI thread.
        activity.runOnUiThread(dialog::dismiss);
    }

}
