/*
 * An immutable pair of keys. toString joins them with " | ", so "page" and "media" give "page |
 * media", and a null key prints as "null".
 */
package modules.app.downloader.parse;

/**
 * A parse result under its two keys: the primary key (the page) and the secondary key (the media
 * address found on it).
 */
public final class ParseResult {
    public final String primaryKey;
    public final String secondaryKey;

    public ParseResult(String primaryKey, String secondaryKey) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }

    @Override
    public String toString() {
        return primaryKey + " | " + secondaryKey;
    }
}
