package com.priverix.sportlinked.networking;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Keeps the user's OAuth token in the "GLOBAL" preferences, with a copy in memory. The client id and
 * secret come from the system properties sportlink.clientId and sportlink.clientSecret.
 */
public class TokenUtil {
    private static final String PREFERENCE_KEY = "token";

    /**
     * Set by getToken and update, and cleared by destroy. persist writes only this copy.
     */
    private static Token token;

    public static class NoValidTokenException extends Exception {
        public NoValidTokenException() {
            super("No valid token");
        }
    }

    public static String getClientId() {
        // Both the id and the secret fall back to the default given here when the property is
        // unset.
        return System.getProperty("sportlink.clientId", "");
    }

    public static String getClientSecret() {
        return System.getProperty("sportlink.clientSecret", "");
    }

    /**
     * The stored preference decides; the copy kept in memory only serves persist().
     */
    public static synchronized Token getToken(Context context) throws NoValidTokenException {
        // Read on every call, so a token removed or written through update is seen at once.
        // apply() changes the in-memory preferences before it writes to disk.
        String json = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getString(PREFERENCE_KEY, null);
        Token stored = json == null ? null : new Gson().fromJson(json, Token.class);
        // A stored token without an access token counts as no token.
        if (stored == null || stored.accessToken == null) {
            throw new NoValidTokenException();
        }
        token = stored;
        return stored;
    }

    public static synchronized void update(Context context, Token newToken) {
        token = newToken;
        persist(context);
    }

    /**
     * Writes the token held in memory back, e.g. after the preferences were cleared.
     */
    public static synchronized void persist(Context context) {
        if (token != null) {
            context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putString(PREFERENCE_KEY, new Gson().toJson(token)).apply();
        }
    }

    public static synchronized void destroy(Context context) {
        token = null;
        // Clears the memory copy too, so a later persist cannot bring the token back.
        context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().remove(PREFERENCE_KEY).apply();
    }
}
