package com.priverix.sportlinked.featuretoggle;

/**
 * Feature flags; each answers the flag configuration the client holds, or its default when that
 * configuration has no value for it.
 */
public enum FeatureToggle {
    /**
     * Each constant's name is the key looked up in the configuration. Renaming one cuts it off
     * from its flag, and it falls back to defaultValue.
     */
    TEAM_TASKS_MODULE(true),
    MY_TRAINER_LICENSES(true),
    MATCH_EVENT_EDITOR(true),
    SHOW_MATCH_REPORTS(true),
    TEAM_MY_TEAM_OVERVIEW(true),
    SHOW_CONSENT_MATCH_REPORT(true),
    MENU_ASSOCIATION_NEWS_EDITOR(true),
    OFFICIAL_COMMUNICATION_BUTTONS(true),
    MATCH_MY_TEAM_OVERVIEW(true),
    OFFICIAL_CANCELLATION_ALLOWED(true),
    SOCIAL_SHARE_ENABLED(true),
    CLUB_OFFICIAL_MENU(true),
    IN_APP_REVIEW(true);

    public final boolean defaultValue;

    FeatureToggle(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isEnabled() {
        // This reads shared state under a lock, so calls are cheap but should not be made in tight
        // loops.
        return FeatureToggleHelper.isEnabled(this);
    }
}
