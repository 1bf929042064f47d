package com.cssf.prizemoney;

/**
 * The build's settings, which an Android build would write: this is the release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
