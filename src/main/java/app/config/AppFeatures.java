/*
 * Two flag reads: the video guide comes from the config key video_guide with a default of true,
 * and premium mirrors AppConfig.isAdFree at call time.
 */
package app.config;

/**
 * Feature switches of the home page, from the config JSON.
 */
public final class AppFeatures {
    /** The video guide cell and the download tutorial. */
    public static boolean isEnabled() {
        return AppConfig.getBoolean("video_guide", true);
    }

    /** Premium hides the bottom ad; it follows the ad-free answer. */
    public static boolean isPremium() {
        return AppConfig.isAdFree();
    }
}
