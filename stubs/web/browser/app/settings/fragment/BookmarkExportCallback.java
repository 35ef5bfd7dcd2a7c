package web.browser.app.settings.fragment;

/**
 * Stand-in for the built-in browser's bookmark export result callback (the outside browser is not
 * part of this project).
 */
public final class BookmarkExportCallback {
    public final BookmarkExportTask parent;

    public BookmarkExportCallback(BookmarkExportTask parent) {
        this.parent = parent;
    }
}
