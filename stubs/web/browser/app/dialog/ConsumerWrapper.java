package web.browser.app.dialog;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the built-in browser's adapter from a Kotlin callback to an RxJava consumer (the
 * outside browser is not part of this project).
 */
public final class ConsumerWrapper<T> implements Consumer<T> {
    private final Function1<? super T, ?> handler;

    public ConsumerWrapper(Function1<? super T, ?> handler) {
        this.handler = handler;
    }

    @Override
    public void accept(T value) {
        handler.invoke(value);
    }
}
