/*
 * Holds one history row in immutable fields. The constructor picks the shown description from url
 * and path.
 */
package app.items;

/**
 * One row of the play history (DataSource.getHistory). title and description are shown; a tap
 * opens path (or url when the file is gone) through HomeFragment.openFile.
 */
public final class HistoryItem {
    public final String path;
    public final String title;
    public final String cover;
    public final String url;
    public final String description;

    public HistoryItem(String path, String title, String cover, String url) {
        this.path = path;
        this.title = title;
        this.cover = cover;
        this.url = url;
        // A null or empty url falls back to path. For example, url "" with path /a.mp4 gives the
        // description /a.mp4.
        this.description = url != null && !url.isEmpty() ? url : path;
    }
}
