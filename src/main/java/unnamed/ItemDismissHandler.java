/*
 * Handles a chosen dialog entry: the item's action runs first and the AlertDialog held in target
 * is dismissed afterwards. Kinds 0 and 1 behave the same, and any other kind throws
 * NullPointerException.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import web.browser.app.dialog.DialogItem;

public final class ItemDismissHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ItemDismissHandler(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object chosen) {
        int kind = this.kind;
        if (kind == 0) {
            DialogItem item = (DialogItem) chosen;
            // Because the action runs before dismiss, an action that throws leaves the dialog
            // open. A null item fails the "item" check before either step runs.
            if (item != null) {
                item.action.invoke();
                ((AlertDialog) this.target).dismiss();
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        } else if (kind == 1) {
            DialogItem item = (DialogItem) chosen;
            if (item != null) {
                item.action.invoke();
                ((AlertDialog) this.target).dismiss();
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        } else {
            throw null;
        }
    }
}
