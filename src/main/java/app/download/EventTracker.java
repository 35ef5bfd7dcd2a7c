/*
 * A single shared instance. getLoader creates the VideoLoader on first use and returns that same
 * one afterwards; it is synchronized so that two threads cannot each create one. getTracker
 * returns AppLog's shared logger.
 */
package app.download;

import java.io.File;
import java.util.Collection;

import app.media.util.AppLog;
import app.media.util.Logger;

/**
 * The home page's tracker: its logger, the loader of the local video folders, and the test for
 * folders that are left out of that list.
 */
public final class EventTracker {
    public static final EventTracker instance = new EventTracker();

    private BaseLoader<?> loader;

    public final Logger getTracker() {
        return AppLog.logger;
    }

    /** The one loader of the local video folders. */
    public final synchronized BaseLoader<?> getLoader() {
        if (loader == null) {
            loader = new VideoLoader();
        }
        return loader;
    }

    /** Whether path is one of the excluded folders (compared without a trailing separator). */
    public final boolean isExcluded(String path, Collection<String> excludedPaths) {
        if (path == null || excludedPaths == null) {
            return false;
        }
        // Both sides go through File.getAbsolutePath, which drops a trailing separator and
        // resolves relative paths, so "/sdcard/Movies/" matches "/sdcard/Movies". Case and
        // symbolic links are left as they are.
        String folder = new File(path).getAbsolutePath();
        for (String excluded : excludedPaths) {
            if (excluded != null && new File(excluded).getAbsolutePath().equals(folder)) {
                return true;
            }
        }
        return false;
    }
}
