package web.browser.app.database;

/**
 * Stand-in for the built-in browser's bookmark entry (the outside browser is not part of this
 * project). An empty folder means the root folder.
 */
public final class BookmarkItem {
    public final String url;
    public final String title;
    public final String folder;
    public final int position;

    public BookmarkItem(String url, String title, String folder, int position) {
        this.url = url;
        this.title = title;
        this.folder = folder == null ? "" : folder;
        this.position = position;
    }

    @Override
    public String toString() {
        return title;
    }
}
