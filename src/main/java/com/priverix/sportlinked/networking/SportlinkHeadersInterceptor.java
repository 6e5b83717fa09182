/*
 * Application interceptor that sets three headers on every request: the union id from
 * Util.getDefaultUnionId(), a User-Agent built from app and device data, and a locale. The locale
 * is read from the GLOBAL shared preferences, with nl as the fallback. buildUserAgent can embed an
 * MD5 hash of an access token, but intercept passes no token, so that part of the User-Agent is
 * empty.
 */
package com.priverix.sportlinked.networking;

import android.content.Context;
import android.os.Build;

import com.priverix.sportlinked.BuildConfig;
import com.priverix.sportlinked.util.Util;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class SportlinkHeadersInterceptor implements Interceptor {
    public static final Logger logger = Logger.getLogger(SportlinkHeadersInterceptor.class.getName());
    public final Context context;

    public SportlinkHeadersInterceptor(Context context) {
        this.context = context;
    }

    /**
     * Returns the hexadecimal MD5 hash of the value, or an empty string.
     */
    public static String md5(String value) {
        // A null value, or a platform without MD5, yields the empty string.
        if (value != null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(value.getBytes(StandardCharsets.US_ASCII), 0, value.length());
                byte[] digest = messageDigest.digest();
                BigInteger bigInt = new BigInteger(1,digest);
                // Zero-padded hex with two digits per byte, so a 16-byte digest uses %032x and
                // keeps all 32 characters even when it starts with zero bytes.
                return String.format("%0" + (digest.length << 1) + "x", bigInt);
            } catch (NoSuchAlgorithmException e) {
                logger.log(Level.SEVERE, "MD5 Failed", e);
            }
        }
        return "";
    }

    public final String buildUserAgent(final Context context, Token token) {
        // Drops anything after a hyphen and then anything after a plus sign; for 6.0.0 the result
        // stays 6.0.0.
        String cleanVersion = "6.0.0".split("-")[0].split("\\+")[0];
        String tokenHash = "";
        if (token != null) {
            tokenHash = md5(token.accessToken);
        }
        // Produces a string shaped like sportlink-app-clubunion/6.0.0-CODE android MODEL/MAKER/SDK
        // HASH (6.0.0), with HASH empty when no token is given.
        String userAgentString = String.format(
                "sportlink-app-%s/%s-%s android %s/%s/%s %s (%s)",
                "clubunion",
                cleanVersion,
                Integer.valueOf(BuildConfig.VERSION_CODE),
                Build.MODEL,
                Build.MANUFACTURER,
                Integer.valueOf(Build.VERSION.SDK_INT),
                tokenHash,
                "6.0.0"
        );
        return userAgentString;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        // header replaces any existing value with the same name instead of adding a second one.
        Request.Builder requestBuilder = chain.request().newBuilder()
                .header("X-Navajo-Instance", Util.getDefaultUnionId())
                .header("User-Agent", buildUserAgent(this.context, null));
        // Read on every request, so a change to the stored language applies from the next call.
        requestBuilder.header("X-Navajo-Locale", this.context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getString("LANGUAGE", "nl"));
        return chain.proceed(requestBuilder.build());
    }
}
