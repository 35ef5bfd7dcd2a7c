// Stand-in for the Storage Chooser library's MemoryUtil (com.codekidlabs.storagechooser.utils):
// only formatSize, the member this project calls.
package com.codekidlabs.storagechooser.utils;

import java.util.Locale;

public final class MemoryUtil {
    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    /** A byte count as text without spaces, e.g. 512B, 1.5KB, 12.3MB. */
    public String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, UNITS[unit]);
    }
}
