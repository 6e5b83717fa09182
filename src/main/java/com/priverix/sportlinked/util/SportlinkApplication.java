/*
 * Sets up the app process. It applies a saved language to the base context and builds a version
 * string prefixed by package name. It also selects the DTAP environment, routes java.util.logging
 * to remote logging and installs a global RxJava error handler. attachBaseContext runs before
 * onCreate, so the locale is in place before resources are read.
 */
package com.priverix.sportlinked.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.fendavia.lifeshare.LifeshareSDK;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.analytics.RemoteLogging;
import com.priverix.sportlinked.constants.Config;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Logger;

public class SportlinkApplication extends Application {

	@Override
	public void attachBaseContext(Context base) {
		// Wraps the base context in one configured with the saved locale, if any.
		super.attachBaseContext(updateLanguage(base));
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// The returned context is discarded here; the call's effect is setting the default, date
		// and money locales.
		updateLanguage(this);

		try {
			String version = "";
			// The package name picks a prefix: the knvb package gives "KNVB." followed by
			// versionName, and any other unlisted package gets the versionName alone.
			if (this.getPackageManager().getPackageInfo(this.getPackageName(), 0).packageName.equals("com.priverix.sportlinked.knvb")) {
				version = "KNVB.";
			} else if (this.getPackageManager().getPackageInfo(this.getPackageName(), 0).packageName.equals("com.xs2theworld.voetballNL")) {
				version = "VOETBALNL.";
			}

			version += this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
			Util.version  = version;
		} catch(PackageManager.NameNotFoundException e) {

		}
		Config.DTAP = Config.getSelectedDtap(this);

		// Logging is wired before the first log call, so the "Init App" record already reaches
		// RemoteLoggingHandler through the package root logger.
		setupLogging();

		Logger.getLogger(SportlinkApplication.class.getName()).info("Init App");

		// Receives errors RxJava cannot deliver to a subscriber, such as those raised after
		// disposal.
		RxJavaPlugins.setErrorHandler(SportlinkApplication::handleRxError);

		LifeshareSDK.setup(this);
	}

	public static void handleRxError(Throwable throwable) {
		if (throwable instanceof UndeliverableException) {
			// Unwraps the UndeliverableException so the checks below see the real cause.
			throwable = throwable.getCause();
		}

		// IO failures and interruptions are dropped without logging.
		if (throwable instanceof IOException) {
			return;
		}

		if (throwable instanceof InterruptedException) {
			return;
		}

		if (throwable instanceof NullPointerException ||
				throwable instanceof IllegalArgumentException) {
			// Programming errors go to the thread's uncaught handler; requireNonNull throws if no
			// handler is set.
			Objects.requireNonNull(Thread.currentThread().getUncaughtExceptionHandler())
					.uncaughtException(Thread.currentThread(), throwable);
		} else if (throwable instanceof IllegalStateException) {
			Objects.requireNonNull(Thread.currentThread().getUncaughtExceptionHandler())
					.uncaughtException(Thread.currentThread(), throwable);
		} else {
			// Any other cause is only logged as a warning.
			Log.w("Undeliverable exception", throwable);
		}
	}

	/**
	 * Returns ctx unchanged when no LANGUAGE is saved in the GLOBAL prefs. Otherwise it sets the
	 * date, money and JVM default locales and returns a new context carrying that locale.
	 */
	public static Context updateLanguage(Context ctx) {
		SharedPreferences globalPrefs = ctx.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);

		String code = globalPrefs.getString("LANGUAGE", null);
		if (code == null)
			return ctx;

		Locale newLocale = new Locale(code);

		DateUtil.setClientLocale(newLocale);
		MoneyUtil.setClientLocale(newLocale);

		Locale.setDefault(newLocale);
		Resources res = ctx.getResources();
		// Works on a copy, so the configuration of ctx's own resources is left unmodified.
		Configuration config = new Configuration(res.getConfiguration());
		config.setLocale(newLocale);
		return ctx.createConfigurationContext(config);
	}

	public void setupLogging() {
		AnalyticsLogger.initialize(this);
		RemoteLogging.init(this);
		Logger rootLogger = Logger.getLogger("com.priverix.sportlinked");
		// Loggers named under this root pass their records up to this handler by default.
		rootLogger.addHandler(new RemoteLoggingHandler());
	}
}
