/*
 * Holds preferences that Gson reads from the single-letter JSON keys u, r and s.
 */
package com.configcat;

import com.google.gson.annotations.SerializedName;

public class Preferences {
    @SerializedName("u")
    private String baseUrl;

    @SerializedName("r")
    private int redirect;

    @SerializedName("s")
    private String salt;
}
