package web.browser.app.settings.fragment;

/**
 * Stand-in for the built-in browser's bookmark export job (the outside browser is not part of this
 * project); fragment is the page that started it.
 */
public final class BookmarkExportTask {
    public final BookmarkSettingsFragment fragment;

    public BookmarkExportTask(BookmarkSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
