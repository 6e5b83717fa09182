/*
 * Holds a Gson-deserialized configuration: the short JSON keys map to the settings map,
 * preferences and segments.
 */
package com.configcat;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class Config {

    public static final Config EMPTY = new Config();

    @SerializedName("f")
    private final Map<String, Setting> entries = new HashMap<>();

    @SerializedName("p")
    private Preferences preferences;

    @SerializedName("s")
    private Segment[] segments;

    /**
     * Config does not override equals, so this is true only for the shared EMPTY instance itself.
     */
    public boolean isEmpty() {
        return EMPTY.equals(this);
    }

    public Map<String, Setting> getEntries() {
        return entries;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public Segment[] getSegments() {
        return segments;
    }

}
