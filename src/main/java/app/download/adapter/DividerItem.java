/*
 * Plain holder whose divider draws its line until showLine is cleared.
 */
package app.download.adapter;

/**
 * A full-row gap that ends a section; showLine draws a thin line in it.
 */
public final class DividerItem {
    public boolean showLine = true;
}
