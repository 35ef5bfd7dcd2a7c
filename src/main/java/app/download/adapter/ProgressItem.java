package app.download.adapter;

/**
 * A full-row loading placeholder; it only has a span registered.
 */
public final class ProgressItem {
}
