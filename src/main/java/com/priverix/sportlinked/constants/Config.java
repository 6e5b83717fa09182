package com.priverix.sportlinked.constants;

import android.content.Context;

import com.priverix.sportlinked.BuildConfig;
import com.priverix.sportlinked.networking.Backend;
import com.priverix.sportlinked.networking.TokenUtil;

import okhttp3.Credentials;

/**
 * Build-variant checks over BuildConfig, plus the environment and the backend in use.
 */
public class Config {

    /**
     * The one setting that names the backend; both the entity API and the binary store live there.
     */
    public static final String BACKEND_PROPERTY = "sportlink.backend";

    /**
     * No trailing slash: HttpApiCaller evicts cached URLs by url + "/" + path.
     */
    public static final String DEFAULT_BACKEND = "http://127.0.0.1:8080";

    /**
     * Not final and set from the build. isProduction reads this field, never getSelectedDtap.
     */
    public static Dtap DTAP = BuildConfig.DEFAULT_DTAP;

    public static Backend getBackend() {
        String url = System.getProperty(BACKEND_PROPERTY, DEFAULT_BACKEND);
        // Credentials.basic builds a "Basic" authorization value from the client id and secret.
        return new Backend(url, url + "/", Credentials.basic(TokenUtil.getClientId(), TokenUtil.getClientSecret()));
    }

    /**
     * A stored choice counts only in builds where the environment is selectable.
     */
    public static Dtap getSelectedDtap(Context context) {
        // -1 marks that no choice has been stored.
        int selectedDtap = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getInt("selectedDtap", -1);
        // -1, or an ordinal outside Dtap's range, falls back to the build default rather than
        // throwing.
        if (!isDtapSelectable() || selectedDtap < 0 || selectedDtap >= Dtap.values().length) {
            return BuildConfig.DEFAULT_DTAP;
        }
        // Stored by ordinal, so reordering Dtap changes which environment a saved choice means.
        return Dtap.values()[selectedDtap];
    }

    public static boolean isDtapSelectable() {
        return BuildConfig.DTAP_SELECTABLE;
    }

    public static boolean isProduction() {
        return DTAP == Dtap.PRODUCTION;
    }

    public static boolean isDebug() {
        // True when either the build type's debug flag or the separate DEBUG_MODE flag is set.
        return BuildConfig.DEBUG || BuildConfig.DEBUG_MODE;
    }

    /**
     * On in every app; whether a match is live is then up to the match's own live flag.
     */
    public static boolean isLiveEnabled() {
        return true;
    }

    /**
     * Team calendars are sold in every app except the officials-only Wedstrijdzaken app.
     */
    public static boolean isInAppPurchasesEnabled() {
        return !isWedstrijdzakenApp();
    }

    public static boolean isKNVB() {
        return "knvb".equals(BuildConfig.FLAVOR);
    }

    public static boolean isKNBSB() {
        return "knbsb".equals(BuildConfig.FLAVOR);
    }

    public static boolean isKNZB() {
        return "knzb".equals(BuildConfig.FLAVOR);
    }

    public static boolean isNBB() {
        return "nbb".equals(BuildConfig.FLAVOR);
    }

    public static boolean isKNKV() {
        return "knkv".equals(BuildConfig.FLAVOR);
    }

    public static boolean isNHV() {
        return "nhv".equals(BuildConfig.FLAVOR);
    }

    public static boolean isKBHB() {
        return "kbhb".equals(BuildConfig.FLAVOR);
    }

    public static boolean isVoetbalnlApp() {
        return "voetbalnl".equals(BuildConfig.FLAVOR);
    }

    public static boolean isWedstrijdzakenApp() {
        return "wedstrijdzaken".equals(BuildConfig.FLAVOR);
    }
}
