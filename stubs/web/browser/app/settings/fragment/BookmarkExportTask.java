package web.browser.app.settings.fragment;

/**
 * Stand-in for the built-in browser's bookmark export job (the outside browser is not part of this
 * project); this$0 is the page that started it.
 */
public final class BookmarkExportTask {
    public final BookmarkSettingsFragment this$0;

    public BookmarkExportTask(BookmarkSettingsFragment fragment) {
        this.this$0 = fragment;
    }
}
