package web.browser.app.database;

/**
 * Stand-in for the built-in browser's history entry (the outside browser is not part of this
 * project).
 */
public final class HistoryEntry {
    public final String url;
    public final String title;
    public final long lastTimeVisited;

    public HistoryEntry(String url, String title, long lastTimeVisited) {
        this.url = url;
        this.title = title;
        this.lastTimeVisited = lastTimeVisited;
    }
}
