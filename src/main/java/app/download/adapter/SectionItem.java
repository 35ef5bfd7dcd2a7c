/*
 * Immutable title carrier for one SectionAdapter row.
 */
package app.download.adapter;

/**
 * A titled section row drawn by SectionAdapter.
 */
public final class SectionItem {
    public final String title;

    public SectionItem(String title) {
        this.title = title;
    }
}
