package app.home;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class AddItemAction extends Lambda<Object> implements Function0<Object> {
    public final LoadAllDataAction owner;
    public final Ref.ObjectRef listRef;

    /**
     * Appends the owner's home item to listRef.element, which must be an ArrayList. Only owner and
     * listRef are kept from the constructor.
     */
    @Override
    public Object invoke() {
        ((ArrayList) this.listRef.element).add(this.owner.home.getDownloadingSection());
        return Unit.INSTANCE;
    }

    public AddItemAction(LoadAllDataAction owner, Ref.ObjectRef listRef, Ref.IntRef loadedCount, Ref.ObjectRef pendingRef) {
        super(0);
        this.owner = owner;
        this.listRef = listRef;
    }
}
