package web.browser.app.settings.fragment;

/**
 * Stand-in for the built-in browser's bookmark import result callback (the outside browser is not
 * part of this project).
 */
public final class BookmarkImportCallback {
    public final BookmarkSettingsFragment fragment;

    public BookmarkImportCallback(BookmarkSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
