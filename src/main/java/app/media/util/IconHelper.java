/*
 * Resolves every resource through the application context held by AppSettingsHolder, so each
 * method needs AppSettingsHolder.init to have run. dp turns density-independent sizes into pixels.
 * getDrawable is the single path the drawable helpers share: it mutates the drawable, optionally
 * tints it and sets its bounds. The overloads with a mask only turn bit flags into default
 * arguments before calling it.
 */
package app.media.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.file.downloader.free.idm.adm.R;

import app.media.settings.AppSettingsHolder;

/**
 * Strings, sizes, colours and drawables from the app's resources. Drawables come tinted with a
 * colour resource (the accent colour by default) and with their bounds set to the given size (the
 * icon size by default), so they can go to setCompoundDrawables as they are. The methods taking an
 * IconHelper and a mask are the calls with left-out arguments: a set mask bit means that argument
 * takes its default.
 */
public final class IconHelper {
    public static final IconHelper INSTANCE = new IconHelper();
    public static final Companion Companion = new Companion();

    public static final float ICON_SIZE_DP = 24f;
    public static final float TEXT_ICON_SIZE_DP = 16f;
    public static final float GRID_PADDING_DP = 8f;
    public static final float DEFAULT_PADDING_DP = 16f;

    private static Context context() {
        return AppSettingsHolder.getContext();
    }

    private static float dp(float value) {
        // For example, 24 dp on a screen with density 2.0 gives 48 px. The float is cut to an int
        // only where bounds are set.
        return value * context().getResources().getDisplayMetrics().density;
    }

    public static String getString(int res) {
        return context().getString(res);
    }

    public static float getDimension(int res) {
        return context().getResources().getDimension(res);
    }

    public static float getIconSize() {
        return dp(ICON_SIZE_DP);
    }

    public static float getTextIconSize() {
        return dp(TEXT_ICON_SIZE_DP);
    }

    public static float gridPadding() {
        return dp(GRID_PADDING_DP);
    }

    public static float defaultPadding() {
        return dp(DEFAULT_PADDING_DP);
    }

    /** The colour of a colour resource. */
    public static int color(int colorRes) {
        return ContextCompat.getColor(context(), colorRes);
    }

    /** The colour of a colour resource with its alpha scaled by alpha (0..1). */
    public static int getColor(int colorRes, float alpha) {
        int color = color(colorRes);
        // alpha scales the colour's own alpha. An opaque colour (255) with alpha 0.5 gives
        // round(127.5) = 128, and the red, green and blue channels stay as they were.
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int getColor(IconHelper helper, int colorRes, float alpha, int mask) {
        // Bit 2 set means alpha was left out; it defaults to 1, which leaves the colour unchanged.
        return getColor(colorRes, (mask & 2) != 0 ? 1f : alpha);
    }

    /**
     * The drawable res tinted with colorRes (none when 0) and sized width x height (the icon size
     * when not positive).
     */
    public static Drawable getDrawable(int res, int colorRes, int width, int height) {
        // mutate gives this drawable its own state, so the colour filter does not tint other users
        // of the same resource. For an id with no drawable, getDrawable returns null and mutate
        // throws.
        Drawable drawable = ContextCompat.getDrawable(context(), res).mutate();
        if (colorRes != 0) {
            // SRC_IN keeps the drawable's shape (its alpha) and replaces its colours with the
            // tint.
            drawable.setColorFilter(color(colorRes), PorterDuff.Mode.SRC_IN);
        }
        int size = (int) getIconSize();
        // Width and height fall back separately. On a density-2 screen, width 40 with height 0
        // gives bounds of 40 x 48.
        drawable.setBounds(0, 0, width > 0 ? width : size, height > 0 ? height : size);
        return drawable;
    }

    public static Drawable getDrawable(int res, int colorRes) {
        return getDrawable(res, colorRes, 0, 0);
    }

    public static Drawable tint(IconHelper helper, int res, int colorRes, int mask) {
        // Bit 2 swaps colorRes for the accent colour. Both sizes always default to the icon size
        // here.
        return getDrawable(res, (mask & 2) != 0 ? R.color.colorAccent : colorRes, 0, 0);
    }

    public static Drawable tint(IconHelper helper, int res, int colorRes, int width, int height, int mask) {
        // Bits 2, 4 and 8 default the colour, width and height. A size of 0 then becomes the icon
        // size inside getDrawable, so mask 4 with height 30 gives icon size x 30.
        return getDrawable(res, (mask & 2) != 0 ? R.color.colorAccent : colorRes,
                (mask & 4) != 0 ? 0 : width, (mask & 8) != 0 ? 0 : height);
    }


    /** The drawable as it is, at the icon size. */
    public static Drawable getIconDrawable(int res) {
        // colorRes 0 skips tinting, so the drawable keeps its own colours.
        return getDrawable(res, 0, 0, 0);
    }

    public static Drawable getSizedDrawable(int res, int size) {
        // A size that is not positive falls back to the icon size on both edges.
        return getDrawable(res, 0, size, size);
    }

    /** The drawable in the accent colour (a switch that is on). */
    public static Drawable activeDrawable(IconHelper helper, int res, int size, int mask) {
        // Bit 2 drops size and gives edge 0, which getDrawable turns into the icon size.
        int edge = (mask & 2) != 0 ? 0 : size;
        return getDrawable(res, R.color.colorAccent, edge, edge);
    }

    /** The drawable in grey (a switch that is off). */
    public static Drawable inactiveDrawable(IconHelper helper, int res, int size, int mask) {
        int edge = (mask & 2) != 0 ? 0 : size;
        return getDrawable(res, R.color.colorAccentGary, edge, edge);
    }

    /** Shows the icon on the view when it is an ImageView, and returns the view. */
    public static View setIcon(View view, int res) {
        // Any other kind of view is returned untouched, so the call can be chained whatever the
        // view type.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(getIconDrawable(res));
        }
        return view;
    }

    public static final class Companion {
        /**
         * Returns the same context as the private helper, so it is null before
         * AppSettingsHolder.init.
         */
        public Context getContext() {
            return context();
        }
    }
}
