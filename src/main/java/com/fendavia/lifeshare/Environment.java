package com.fendavia.lifeshare;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Selects the backend by DTAP stage; apiURL() maps each stage to its base URL.
 */
public class Environment {

    public enum DTAP {
        development,
        test,
        acceptance,
        production
    }

    /** The production API's address can be set (Java system property), as the main backend's is. */
    public static final String API_PROPERTY = "lifeshare.api";

    public DTAP dtap;

    public Environment(@NonNull DTAP dtap) {
        this.dtap = dtap;
    }

    /**
     * Unknown names fall back to production, but a null string throws NullPointerException from
     * the switch, not a default.
     */
    public Environment(@Nullable String dtap) {
        switch (dtap) {
            case "production":
                this.dtap = DTAP.production;
                break;
            case "acceptance":
                this.dtap = DTAP.acceptance;
                break;
            case "test":
                this.dtap = DTAP.test;
                break;
            case "development":
                this.dtap = DTAP.development;
                break;
            default:
                this.dtap = DTAP.production;
                break;
        }
    }

    /**
     * Each call builds a new URL; the default branch is reached only if dtap is null, which throws
     * NullPointerException before it.
     */
    public URL apiURL() {
        try {
            switch (dtap) {
            case development:
                return new URL("https://dev.backend.example/");
            case test:
                return new URL("https://test.backend.example/");
            case acceptance:
                return new URL("https://staging.backend.example/");
            case production:
                return new URL(System.getProperty(API_PROPERTY, "https://api.backend.example/"));
            default:
                throw new IllegalStateException("DTAP environment is not configured. Call Environment.setup(buildType) first.");
            }
        } catch (MalformedURLException e) {
            // The literals are well formed, so this wraps a checked exception that should not
            // occur.
            throw new RuntimeException(e);
        }
    }

    public DTAP getDtap() {
        return dtap;
    }

    public void setDtap(DTAP dtap) {
        this.dtap = dtap;
    }
}
