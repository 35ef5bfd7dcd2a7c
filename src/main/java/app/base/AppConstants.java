/*
 * A plain flag read: the full-version check returns whatever AppConfig.isAdFree holds at call
 * time.
 */
package app.base;

import app.config.AppConfig;

/**
 * Build-wide answers. The full (paid) version follows the ad-free answer, which stays unpaid.
 */
public final class AppConstants {
    public static boolean isFullVersion() {
        return AppConfig.isAdFree();
    }
}
