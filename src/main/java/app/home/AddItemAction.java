package app.home;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import p2.v.c.r;
import p2.v.c.t;

public final class AddItemAction extends Lambda<Object> implements Function0<Object> {
    public final LoadHomeItemsAction owner;
    public final t listRef;

    /**
     * Appends the owner's home item to listRef.a, which must be an ArrayList. Only owner and
     * listRef are kept from the constructor.
     */
    @Override
    public Object invoke() {
        ((ArrayList) this.listRef.a).add(this.owner.home.homeItem);
        return Unit.INSTANCE;
    }

    public AddItemAction(LoadHomeItemsAction loadHomeItemsAction, t listRef, r ref, t otherRef) {
        super(0);
        this.owner = loadHomeItemsAction;
        this.listRef = listRef;
    }
}
