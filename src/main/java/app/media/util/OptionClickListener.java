/*
 * Forwards a dialog click to a Kotlin callback as the clicked index.
 */
package app.media.util;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptionClickListener implements DialogInterface.OnClickListener {
    public final Function1<? super Integer, Unit> callback;

    /**
     * Only handler is kept; helper, items and activity are accepted but not stored.
     */
    public OptionClickListener(DialogHelper helper, CharSequence[] items, Function1<? super Integer, Unit> handler, Activity activity) {
        this.callback = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the chosen item's index for list items, or a negative BUTTON_ constant for
        // dialog buttons.
        this.callback.invoke(which);
    }
}
