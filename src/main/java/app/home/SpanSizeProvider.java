package app.home;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    public final FileListFragment fragment;

    public SpanSizeProvider(FileListFragment fileListFragment) {
        super();
        this.fragment = fileListFragment;
    }

    @Override
    public int getSpanSize(int i) {
        Object obj = this.fragment.getAdapter().getItems().get(i);
        Integer num = this.fragment.itemTypeIds.get(obj.getClass().getName());
        if (num != null) {
            return num.intValue();
        }
        return this.fragment.spanCount;
    }
}
