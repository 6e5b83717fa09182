/*
 * Plain data holder for a login provider's token, with Gson names equal to the field names;
 * setProviderToken fills it from a callback URI and copies all query parameters into data.
 */
package com.fendavia.lifeshare.authentication.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ProviderToken {

    @SerializedName("access_token")
    public String access_token;
    @SerializedName("refresh_token")
    public String refresh_token;
    @SerializedName("provider")
    public String provider;
    @SerializedName("key")
    public String key;
    @SerializedName("scope")
    public String scope;
    @SerializedName("expires")
    public String expires;
    @SerializedName("data")
    public Map<String, String> data;
}
