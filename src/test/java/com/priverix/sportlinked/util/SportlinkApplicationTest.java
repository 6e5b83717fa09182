package com.priverix.sportlinked.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fendavia.lifeshare.LifeshareSDK;
import com.priverix.sportlinked.BuildConfig;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.Dtap;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Locale;

/** Robolectric starts the manifest's application, the app's own SportlinkApplication. */
@RunWith(RobolectricTestRunner.class)
public class SportlinkApplicationTest {

    private final Locale defaultLocale = Locale.getDefault();
    private final Locale clientLocale = DateUtil.getClientLocale();
    private final Locale moneyLocale = MoneyUtil.locale;

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
        DateUtil.setClientLocale(clientLocale);
        MoneyUtil.setClientLocale(moneyLocale);
    }

    @Test
    public void onCreateSetsUpTheApp() throws Throwable {
        Context app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof SportlinkApplication);
        assertEquals(BuildConfig.APPLICATION_ID, app.getPackageName());
        assertEquals(BuildConfig.VERSION_NAME, Util.version);
        assertEquals(Config.getSelectedDtap(app), Config.DTAP);
        assertEquals(app.getPackageName(), LifeshareSDK.applicationId);

        // A network error that arrives after its stream was disposed is dropped; a programming
        // error still reaches the thread's crash handler.
        assertNull(crashedWith(new UndeliverableException(new IOException("late"))));
        IllegalStateException bug = new IllegalStateException("bug");
        assertSame(bug, crashedWith(new UndeliverableException(bug)));
    }

    @Test
    public void storedLanguageAndEnvironmentApplyOnStart() {
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        base.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit()
                .putString("LANGUAGE", "de")
                .putInt("selectedDtap", Dtap.ACCEPTANCE.ordinal())
                .commit();
        Config.DTAP = Dtap.TEST;

        SportlinkApplication app = new SportlinkApplication();
        app.attachBaseContext(base);
        app.onCreate();

        assertEquals("de", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", DateUtil.getClientLocale().getLanguage());
        // This build does not let the user pick an environment, so the stored choice is ignored.
        assertSame(BuildConfig.DTAP_SELECTABLE ? Dtap.ACCEPTANCE : BuildConfig.DEFAULT_DTAP, Config.DTAP);
    }

    /** What the installed Rx error handler hands this thread's crash handler for the error (null: nothing). */
    private static Throwable crashedWith(Throwable error) throws Throwable {
        Throwable[] crashed = {null};
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashed[0] = e);
        try {
            RxJavaPlugins.getErrorHandler().accept(error);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        return crashed[0];
    }
}
