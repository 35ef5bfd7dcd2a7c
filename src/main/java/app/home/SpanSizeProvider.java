/*
 * Grid span lookup for FileListFragment. Each item's span comes from spanSizes, keyed by the
 * item's class name, and falls back to the fragment's spanCount.
 */
package app.home;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    public final FileListFragment fragment;

    public SpanSizeProvider(FileListFragment fileListFragment) {
        super();
        this.fragment = fileListFragment;
    }

    @Override
    public int getSpanSize(int position) {
        Object item = this.fragment.getAdapter().getItems().get(position);
        // The key is the full class name, so an item whose class is not in the map gets spanCount.
        Integer spanSize = this.fragment.spanSizes.get(item.getClass().getName());
        if (spanSize != null) {
            return spanSize.intValue();
        }
        return this.fragment.spanCount;
    }
}
