/*
 * A mutable row model that ItemClickListener.toggleFolder reads and flips: children are the rows
 * inserted below it, and selected records whether they are shown. title and path start empty, not
 * null.
 */
package app.items;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder row: a local video directory, or the "more" group of a section. children holds its
 * rows (FileEntity or other items); selected is true while they are shown under it, and
 * expandable marks groups that open in place.
 */
public final class FolderItem {
    public String title = "";
    public String path = "";
    /**
     * The reference is final but the list is mutable, so children can be added after construction.
     */
    public final List<Object> children = new ArrayList<>();
    public boolean expandable;
    public boolean selected;
    public long lastModified;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
