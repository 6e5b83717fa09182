package com.priverix.sportlinked.networking;

import com.google.gson.annotations.SerializedName;

/**
 * An OAuth token as the token endpoint returns it. issuedAt is set when Gson builds the token from
 * that answer and kept when the token is stored and read back.
 */
public class Token {
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("token_type")
    public String tokenType;

    /**
     * Lifetime in seconds; 0 when the server gives none, and then the token does not expire.
     */
    @SerializedName("expires_in")
    public long expiresIn;

    @SerializedName("issued_at")
    public long issuedAt = System.currentTimeMillis();

    public Token() {
    }

    /**
     * Counts a token as expired 30 seconds early, so it is not sent just as it runs out.
     */
    public boolean isExpired() {
        // Example: expiresIn 3600 counts as expired from issuedAt + 3,570,000 ms. With a lifetime
        // of 30 seconds or less, the token counts as expired at once.
        return expiresIn > 0 && System.currentTimeMillis() >= issuedAt + (expiresIn - 30) * 1000L;
    }
}
