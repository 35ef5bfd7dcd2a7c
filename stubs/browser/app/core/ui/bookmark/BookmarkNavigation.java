package browser.app.core.ui.bookmark;

/**
 * Stand-in for the built-in browser's bookmark folder position (the outside browser is not part of
 * this project): null is the root folder.
 */
public final class BookmarkNavigation {
    public String currentFolder;

    public boolean isAtRoot() {
        return currentFolder == null;
    }
}
