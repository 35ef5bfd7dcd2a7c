/*
 * A dialog dismiss listener with four shared instances, one for each of kinds 0 to 3, all of which
 * do nothing on dismissal.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissAction implements DialogInterface.OnDismissListener {
    public static final DismissAction ZERO = new DismissAction(0);
    public static final DismissAction ONE = new DismissAction(1);
    public static final DismissAction TWO = new DismissAction(2);
    public static final DismissAction THREE = new DismissAction(3);
    public final int kind;

    public DismissAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        // Kinds 0 to 3 return without acting. Any other kind throws NullPointerException when the
        // dialog is dismissed.
        if (kind != 0 && kind != 1 && kind != 2) {
            if (kind != 3) {
                throw null;
            }
            return;
        }
    }
}
