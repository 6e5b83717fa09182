package com.priverix.sportlinked.constants;

/**
 * The backend environments; a selected one is stored by ordinal under the "selectedDtap" pref.
 */
public enum Dtap {
    /**
     * Reordering or inserting values here changes what saved selections mean.
     */
    PRODUCTION,
    PRODUCTION_STAGING,
    ACCEPTANCE,
    TEST,
    DEVELOPMENT
}
