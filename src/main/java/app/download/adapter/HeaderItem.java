/*
 * Title row data: title is fixed at construction, while icon and backgroundRes are set afterwards
 * and default to no value.
 */
package app.download.adapter;

/**
 * A section title row. icon, when set, is drawn at the end of the title and makes the row a
 * menu (the history header's clear-all icon).
 */
public final class HeaderItem {
    public final String title;
    public Integer icon;
    public int backgroundRes;

    public HeaderItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A null icon reads as 0, the no-resource id.
     */
    public int getIconTextRes() {
        return icon == null ? 0 : icon;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }
}
