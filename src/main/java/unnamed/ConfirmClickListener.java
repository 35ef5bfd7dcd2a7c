package unnamed;

import android.content.DialogInterface;

/**
 * Kind 0 reports true and kind 1 reports false. Both pass the same d and flag to the owner's
 * callback, and the button index i is ignored.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final boolean flag;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                i2.a.a.p0.h confirmOwner = (i2.a.a.p0.h) this.owner;
                confirmOwner.e_3.invoke(confirmOwner.d, true, this.flag);
                return;
            case 1:
                i2.a.a.p0.h declineOwner = (i2.a.a.p0.h) this.owner;
                declineOwner.e_3.invoke(declineOwner.d, false, this.flag);
                return;
            default:
                throw null;
        }
    }

    public ConfirmClickListener(int kind, Object owner, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }
}
