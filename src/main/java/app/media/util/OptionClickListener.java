package app.media.util;

import android.app.Activity;
import android.content.DialogInterface;

public final class OptionClickListener implements DialogInterface.OnClickListener {
    public final p2.v.b.b callback;

    public OptionClickListener(DialogHelper task, CharSequence[] items, p2.v.b.b handler, Activity activity) {
        this.callback = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Forwards the clicked item's index (which) to the handler unchanged.
        this.callback.a(which);
    }
}
