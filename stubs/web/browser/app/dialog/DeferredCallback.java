package web.browser.app.dialog;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the built-in browser's "hand this value to that callback later" holder (the outside
 * browser is not part of this project).
 */
public final class DeferredCallback {
    public final Function1<Object, ?> callback;
    public final Object value;

    public DeferredCallback(Function1<Object, ?> callback, Object value) {
        this.callback = callback;
        this.value = value;
    }
}
