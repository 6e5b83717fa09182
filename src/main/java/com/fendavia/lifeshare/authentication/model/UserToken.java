package com.fendavia.lifeshare.authentication.model;

import com.google.gson.annotations.SerializedName;

/**
 * The token the Lifeshare API issues when a user logs in or an account is created.
 */
public class UserToken {

    /**
     * The JSON keys are fixed by SerializedName, so these fields can be renamed without changing
     * the wire format.
     */
    @SerializedName("access_token")
    public String access_token;
    @SerializedName("refresh_token")
    public String refresh_token;
    @SerializedName("token_type")
    public String token_type;
    @SerializedName("scope")
    public String scope;
    /**
     * Boxed, so a response without expires_in leaves this null rather than 0.
     */
    @SerializedName("expires_in")
    public Long expires_in;
}
