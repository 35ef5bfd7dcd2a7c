package unnamed;

import android.content.DialogInterface;

import web.browser.app.view.GeolocationRequest;

/**
 * Kind 0 reports true and kind 1 reports false. Both pass the same origin and retain to the owner's
 * callback, and the index of the clicked button is ignored.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final boolean retain;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                GeolocationRequest confirmOwner = (GeolocationRequest) this.owner;
                confirmOwner.callback.invoke(confirmOwner.origin, true, this.retain);
                return;
            case 1:
                GeolocationRequest declineOwner = (GeolocationRequest) this.owner;
                declineOwner.callback.invoke(declineOwner.origin, false, this.retain);
                return;
            default:
                throw null;
        }
    }

    public ConfirmClickListener(int kind, Object owner, boolean retain) {
        this.kind = kind;
        this.owner = owner;
        this.retain = retain;
    }
}
