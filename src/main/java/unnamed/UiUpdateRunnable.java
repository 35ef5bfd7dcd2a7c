/*
 * A Runnable that installs a prepared list on a HomeFragment. The kind picks which owner type
 * holds the fragment. The list is then assigned to items, the fragment is refreshed, and its home
 * items are built, in that order.
 */
package unnamed;

import java.util.List;

import app.downloads.HomeListBuilder;
import app.home.HomeFragment;
import app.home.LoadAllDataAction;
import kotlin.jvm.internal.Ref;

/**
 * Puts a home list built off the main thread on screen: the list held by listRef becomes the home's
 * items, the adapter is refreshed, and the local video folders, history and guide are appended.
 * Kind 0 comes from HomeListBuilder, kind 2 from LoadAllDataAction; other kinds throw.
 */
public final class UiUpdateRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Ref.ObjectRef listRef;

    public UiUpdateRunnable(int kind, Object owner, Ref.ObjectRef listRef) {
        this.kind = kind;
        this.owner = owner;
        this.listRef = listRef;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        HomeFragment home;
        switch (kind) {
            case 0:
                // Kinds other than 0 and 2, including 1, throw NullPointerException before any
                // fragment is touched.
                home = ((HomeListBuilder) owner).host;
                break;
            case 2:
                home = ((LoadAllDataAction) owner).home;
                break;
            default:
                throw new NullPointerException();
        }
        // This is an unchecked cast, so the ref must hold a List. The ref is read when run
        // executes, not when the runnable was created.
        home.items = (List<Object>) listRef.element;
        home.refresh();
        home.buildHomeItems();
    }
}
