/*
 * Turns a past timestamp into a short relative phrase such as "5 minutes ago". The seven phrase
 * texts are shared statics with English defaults; loadLocalizedStrings replaces them from string
 * resources through IconHelper's context, and formatTimeAgo reads whichever values are current.
 */
package app.media.util;

import kotlin.jvm.internal.Intrinsics;

public final class RelativeTimeFormatter {
    public static String nowText = "Now";
    public static String minuteAgoText = "A minute ago";
    public static String minutesAgoText = "minutes ago";
    public static String hourAgoText = "An hour ago";
    public static String hoursAgoText = "hours ago";
    public static String yesterdayText = "Yesterday";
    public static String daysAgoText = "days ago";
    public static final RelativeTimeFormatter instance = new RelativeTimeFormatter();

    /**
     * Each argument is a string resource id; getString throws Resources.NotFoundException for an
     * unknown id, leaving the earlier texts replaced and the later ones unchanged.
     */
    public final void loadLocalizedStrings(int nowRes, int minuteRes, int minutesRes, int hourRes, int hoursRes, int yesterdayRes, int daysRes) {
        String text = IconHelper.Companion.getContext().getString(nowRes);
        Intrinsics.checkNotNullExpressionValue(text, "CONTEXT.getString(id)");
        nowText = text;
        text = IconHelper.Companion.getContext().getString(minuteRes);
        Intrinsics.checkNotNullExpressionValue(text, "CONTEXT.getString(id)");
        minuteAgoText = text;
        text = IconHelper.Companion.getContext().getString(minutesRes);
        Intrinsics.checkNotNullExpressionValue(text, "CONTEXT.getString(id)");
        minutesAgoText = text;
        text = IconHelper.Companion.getContext().getString(hourRes);
        Intrinsics.checkNotNullExpressionValue(text, "CONTEXT.getString(id)");
        hourAgoText = text;
        text = IconHelper.Companion.getContext().getString(hoursRes);
        Intrinsics.checkNotNullExpressionValue(text, "CONTEXT.getString(id)");
        hoursAgoText = text;
        text = IconHelper.Companion.getContext().getString(yesterdayRes);
        Intrinsics.checkNotNullExpressionValue(text, "CONTEXT.getString(id)");
        yesterdayText = text;
        text = IconHelper.Companion.getContext().getString(daysRes);
        Intrinsics.checkNotNullExpressionValue(text, "CONTEXT.getString(id)");
        daysAgoText = text;
    }

    public final String formatTimeAgo(long timestamp) {
        try {
            long now = System.currentTimeMillis();
            // Future times and non-positive timestamps give "".
            if (timestamp > now || timestamp <= 0) {
                return "";
            }
            long diff = now - timestamp;

            // Thresholds in ms: under 1 min gives Now, under 2 min one minute, under 50 min whole
            // minutes (7.9 min gives "7 minutes ago"), under 90 min an hour, under 24 h whole
            // hours (150 min gives "2 hours ago"), under 48 h Yesterday, and beyond that whole
            // days (73 h gives "3 days ago").
            return diff < 60 * 1000L ? nowText :
                    diff < 120 * 1000L ? minuteAgoText :
                    diff < 50 * 60 * 1000L ? (diff / (60 * 1000L) + " " + minutesAgoText) :
                    diff < 90 * 60 * 1000L ? hourAgoText :
                    diff < 24 * 60 * 60 * 1000L ? (diff / (60 * 60 * 1000L) + " " + hoursAgoText) :
                    diff < 48 * 60 * 60 * 1000L ? yesterdayText :
                    (diff / (24 * 60 * 60 * 1000L) + " " + daysAgoText);
        } catch (Exception ignored) {
            return "";
        }
    }
}
