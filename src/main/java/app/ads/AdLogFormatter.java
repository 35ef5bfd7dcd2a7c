/*
 * Pads by appending underscores until the text reaches width; text already that long is returned
 * unchanged, and a null name becomes "null". Example: ("click", 10) gives "click_____".
 */
package app.ads;

/**
 * Pads a name with '_' to a fixed width, so the ad log lines ("click_____|id=...") line up.
 */
public final class AdLogFormatter {
    private AdLogFormatter() {
    }

    public static String format(String name, int width) {
        StringBuilder text = new StringBuilder(String.valueOf(name));
        while (text.length() < width) {
            text.append('_');
        }
        return text.toString();
    }
}
