/*
 * An immutable pair of title and url; on a tap, ItemClickListener hands url to
 * DataSource.openWebsite.
 */
package app.items;

/**
 * A bookmark shortcut cell at the top of the home grid (DataSource.getCategories). A tap opens url
 * in the browser.
 */
public final class DownloadItem {
    public final String title;
    public final String url;

    public DownloadItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
