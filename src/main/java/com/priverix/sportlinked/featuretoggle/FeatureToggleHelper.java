package com.priverix.sportlinked.featuretoggle;

import com.pelrivan.Config;
import com.pelrivan.Setting;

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
