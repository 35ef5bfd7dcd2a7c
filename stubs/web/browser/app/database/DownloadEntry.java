package web.browser.app.database;

/**
 * Stand-in for the built-in browser's download record (the outside browser is not part of this
 * project).
 */
public final class DownloadEntry {
    public final String url;
    public final String title;
    public final String contentSize;

    public DownloadEntry(String url, String title, String contentSize) {
        this.url = url;
        this.title = title;
        this.contentSize = contentSize;
    }
}
