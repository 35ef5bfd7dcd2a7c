/*
 * Hands out the JSON held by the settings, read afresh on each call; this class stores nothing.
 */
package modules.app.core.remote;

import org.json.JSONObject;

import app.media.settings.AppSettingsHolder;

/**
 * The config JSON as the app ships it.
 */
public final class RemoteJsonConfig {
    public final JSONObject defaults() {
        return AppSettingsHolder.getSettings().getConfig();
    }
}
