/*
 * Immutable carrier of the HTML string that GuideAdapter parses on bind.
 */
package app.download.adapter;

/**
 * The guide text block; htmlText is shown as HTML.
 */
public final class GuideItem {
    public final String htmlText;

    public GuideItem(String htmlText) {
        this.htmlText = htmlText;
    }
}
