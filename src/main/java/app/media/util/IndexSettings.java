/*
 * Derives the home grid from the display metrics on every call, using the context held by
 * AppSettingsHolder. Nothing is cached.
 */
package app.media.util;

import android.graphics.Rect;
import android.util.DisplayMetrics;

import app.media.settings.AppSettingsHolder;

/**
 * The home grid's layout: how many columns fit the screen and the size of one cell. The list is
 * laid out on a 6-span grid, so a file item takes 6 / columns spans.
 */
public final class IndexSettings {
    public static final IndexSettings INSTANCE = new IndexSettings();

    /** Screens at least this wide (in dp) get three columns, narrower ones two. */
    public static final int WIDE_SCREEN_DP = 600;

    private static DisplayMetrics metrics() {
        return AppSettingsHolder.getContext().getResources().getDisplayMetrics();
    }

    public final int columnCount() {
        DisplayMetrics metrics = metrics();
        // widthPixels / density is the width in dp. For example, 1080 px at density 2.625 is about
        // 411 dp, which is below 600, so the grid gets two columns.
        return metrics.widthPixels / metrics.density >= WIDE_SCREEN_DP ? 3 : 2;
    }

    /** One cell of the grid: the screen width shared by the columns, in 16:9. */
    public final Rect layoutSize() {
        // Integer division throughout: 1080 px over 2 columns gives width 540, and height 540 * 9
        // / 16 = 303 (303.75 cut down).
        int width = metrics().widthPixels / columnCount();
        return new Rect(0, 0, width, width * 9 / 16);
    }
}
