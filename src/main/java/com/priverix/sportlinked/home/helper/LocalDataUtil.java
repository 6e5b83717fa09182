/*
 * Wipes the app's local data: the files directory, the cache directory, the GLOBAL preferences and
 * the home and HTTP caches. It carries a few preference values across the wipe.
 * clearApplicationData reads those values before clearing and writes them back afterwards. The
 * language is kept only when tokens are kept.
 */
package com.priverix.sportlinked.home.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.priverix.sportlinked.featuretoggle.FeatureToggleHelper;
import com.priverix.sportlinked.home.viewmodel.HomeViewModel;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.TokenUtil;

import java.io.File;

public class LocalDataUtil {

    /**
     * Recurses into each subdirectory before deleting it, because a directory must be empty for
     * delete to succeed. The directory passed in is emptied but not itself deleted.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        File[] files = fileOrDirectory.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                deleteRecursively(file);
            }
            file.delete();
        }
    }

    public static void clearApplicationData(Activity activity, boolean keepTokens) {

        FeatureToggleHelper.closeClient();
        HttpApiCallerFactory.clearCache(activity);

        deleteRecursively(activity.getFilesDir());
        deleteRecursively(activity.getCacheDir());

        // The values to keep are read before clear, because after clear they would be gone. The
        // defaults 0 and -1 stand for entries that were never stored.
        SharedPreferences preferences = activity.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
        String language = preferences.getString("LANGUAGE", null);
        long reviewTimestamp = preferences.getLong("inAppReviewTimestamp", 0);
        long homeScreenTimestamp = preferences.getLong("startScreenTimestamp", 0);
        int selectedDtap = preferences.getInt("selectedDtap", -1);

        SharedPreferences.Editor editor = preferences.edit();
        // The same editor is reused for the writes below. Each apply commits asynchronously.
        editor.clear().apply();
        HomeViewModel.clearCache();

        if (!keepTokens) {
            TokenUtil.destroy(activity);
        } else {
            if (language != null) {
                editor.putString("LANGUAGE", language).apply();
            }
            TokenUtil.persist(activity);
        }
        // Both timestamps are restored whatever keepTokens is. One that was never stored comes
        // back as 0.
        editor.putLong("inAppReviewTimestamp", reviewTimestamp).apply();
        editor.putLong("startScreenTimestamp", homeScreenTimestamp).apply();

        // -1 means no entry was stored, so nothing is written back.
        if (selectedDtap != -1) {
            editor.putInt("selectedDtap", selectedDtap).apply();
        }
    }
}
