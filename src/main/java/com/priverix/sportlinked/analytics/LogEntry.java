/*
 * Holds one remote log record, which Gson serializes to JSON under the keys given by each
 * @SerializedName. Device and build fields are filled at construction from Build and BuildConfig.
 * The constructor sets the type, level and request or error details, and userName is left for
 * RemoteLogging.sendEntry to fill just before sending.
 */
package com.priverix.sportlinked.analytics;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.priverix.sportlinked.BuildConfig;

import java.io.Serializable;

public class LogEntry implements Serializable {
    /**
     * Each constant is serialized as the lower-case name in its annotation, e.g. NETWORK becomes
     * "network".
     */
    public enum LogType {
        @SerializedName("network")
        NETWORK,
        @SerializedName("user")
        USER,
        @SerializedName("log")
        LOG
    }

    public enum LogLevel {
        @SerializedName("debug")
        DEBUG,
        @SerializedName("info")
        INFO,
        @SerializedName("error")
        ERROR
    }

    /**
     * The JSON key keeps its leading @, and every entry carries the same fixed text.
     */
    @SerializedName("@message")
    @NonNull
    public String message = "App Logging";

    @SerializedName("platform")
    @NonNull
    public String platform = "Android";

    @SerializedName("appVersion")
    @NonNull
    public String appVersion = "6.0.0";

    @SerializedName("appBuild")
    @NonNull
    public String appBuild = String.valueOf(BuildConfig.VERSION_CODE);

    @SerializedName("appName")
    @NonNull
    public String appName = "clubapp";

    /**
     * Model and manufacturer, in that order, joined by one space.
     */
    @SerializedName("deviceInfo")
    @NonNull
    public String deviceInfo = String.format("%s %s", Build.MODEL, Build.MANUFACTURER);

    /**
     * API level as text, e.g. 33 becomes "33".
     */
    @SerializedName("osVersion")
    @NonNull
    public String osVersion = String.valueOf(Build.VERSION.SDK_INT);

    @SerializedName("type")
    @NonNull
    public LogType type;

    @SerializedName("level")
    @NonNull
    public LogLevel level;

    @SerializedName("requestUrl")
    @Nullable
    public String requestUrl;

    @SerializedName("statusCode")
    @Nullable
    public String statusCode;

    @SerializedName("responseBody")
    @Nullable
    public String responseBody;

    @SerializedName("errorDescription")
    @Nullable
    public String errorDescription;

    @SerializedName("className")
    @Nullable
    public String className;

    @SerializedName("methodName")
    @Nullable
    public String methodName;

    /**
     * Not set by the constructor; RemoteLogging.sendEntry copies the current user name here.
     */
    @SerializedName("userName")
    @Nullable
    public String userName;

    /**
     * The parameter list puts methodName before className, so callers must pass them in that
     * order.
     */
    public LogEntry(@NonNull LogType type,
                    @NonNull LogLevel level,
                    @Nullable String requestUrl,
                    @Nullable String statusCode,
                    @Nullable String responseBody,
                    @Nullable String errorDescription,
                    @Nullable String methodName,
                    @Nullable String className) {
        this.type = type;
        this.level = level;
        this.requestUrl = requestUrl;
        this.statusCode = statusCode;
        this.responseBody = responseBody;
        this.errorDescription = errorDescription;
        this.className = className;
        this.methodName = methodName;
    }
}
