/*
 * Snapshots the cloak_block switch: current reads it from AppConfig, off by default, into a new
 * immutable object on each call.
 */
package modules.app.core.remote.settings;

import app.config.AppConfig;

/**
 * The cloak settings of the config JSON.
 */
public final class CloakSettings {
    public final boolean cloakBlock;

    public CloakSettings(boolean cloakBlock) {
        this.cloakBlock = cloakBlock;
    }

    public static CloakSettings current() {
        return new CloakSettings(AppConfig.getBoolean("cloak_block", false));
    }
}
