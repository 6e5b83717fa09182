package com.priverix.sportlinked.featuretoggle;

import com.google.gson.Gson;
import com.pelrivan.Config;
import com.pelrivan.Setting;
import com.priverix.sportlinked.user.logic.Features;

/**
 * Holds the feature flag client's configuration (flags keyed by toggle name).
 */
public class FeatureToggleHelper {

    /**
     * Null while no configuration is loaded, so every toggle answers its default.
     */
    private static Config config;

    public static synchronized void setConfig(Config newConfig) {
        config = newConfig;
    }

    /**
     * The user's features (user/Features, loaded after login): each toggle answers the feature of
     * its name.
     */
    public static void setFeatures(Features features) {
        Config newConfig = new Config();
        Gson gson = new Gson();
        for (Features.Feature feature : features.featureList) {
            newConfig.getEntries().put(feature.name, gson.fromJson("{\"v\": " + feature.isEnabled + "}", Setting.class));
        }
        setConfig(newConfig);
    }

    public static synchronized boolean isEnabled(FeatureToggle toggle) {
        Setting setting = config == null ? null : config.getEntries().get(toggle.name());
        Boolean value = setting == null ? null : setting.getBooleanValue();
        return value != null ? value : toggle.defaultValue;
    }

    /**
     * Drops the loaded configuration, e.g. before local data is wiped.
     */
    public static synchronized void closeClient() {
        config = null;
    }
}
