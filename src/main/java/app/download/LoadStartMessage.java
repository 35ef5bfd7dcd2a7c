/*
 * Log message supplier that, when invoked, returns "load start " followed by the activity's string
 * form; the loader argument is not kept.
 */
package app.download;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadStartMessage extends Lambda<Object> implements Function0<Object> {
    public final FragmentActivity source;

    @Override
    public Object invoke() {
        return "load start " + this.source;
    }

    public LoadStartMessage(BaseLoader baseLoader, FragmentActivity activity) {
        super(0);
        this.source = activity;
    }
}
