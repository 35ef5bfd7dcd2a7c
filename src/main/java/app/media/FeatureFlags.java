/*
 * Answers the home list builder's two optional-entry questions by reading the static switches in
 * AppFeatures and AppConfig. Nothing is cached, so each call returns the switch's current value.
 */
package app.media;

import app.config.AppConfig;
import app.config.AppFeatures;

/**
 * The optional home entries, as the home list builder asks for them.
 */
public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    /** The video guide entry. */
    public final boolean showOptionalEntry() {
        return AppFeatures.isEnabled();
    }

    /** The ad item after the downloads. */
    public final boolean showExtraAfterDownloads() {
        return AppConfig.isEnabled();
    }
}
