package com.priverix.sportlinked.featuretoggle;

import com.google.gson.Gson;
import com.configcat.Config;
import com.configcat.Setting;
import com.priverix.sportlinked.user.logic.Features;
import com.priverix.sportlinked.user.service.FeaturesService;

import io.reactivex.Completable;

import retrofit2.Retrofit;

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
            // The value goes in as a bare primitive, which getBooleanValue accepts. A later
            // feature with the same name replaces the earlier one.
            newConfig.getEntries().put(feature.name, gson.fromJson("{\"v\": " + feature.isEnabled + "}", Setting.class));
        }
        // The map is filled before it is published in one synchronized call, so isEnabled never
        // sees it half-filled.
        setConfig(newConfig);
    }

    /**
     * Loads the user's features (user/Features), as after login and on every start with a stored
     * token; a failed load leaves each toggle at its default.
     */
    public static Completable loadFeatures(Retrofit entity) {
        // Errors are swallowed, so the Completable always completes and config stays as it was.
        return entity.create(FeaturesService.class).getFeatures()
                .doOnSuccess(FeatureToggleHelper::setFeatures)
                .ignoreElement().onErrorComplete();
    }

    public static synchronized boolean isEnabled(FeatureToggle toggle) {
        // Looked up by toggle.name(), so the entry key must match that name exactly. A missing
        // entry or a non-boolean value falls back to toggle.defaultValue.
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
