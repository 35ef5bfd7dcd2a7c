/*
 * Checks that its argument is not null and returns Unit, as a Kotlin one-argument function; the
 * list's contents are never read. The shared instances ZERO and ONE behave the same. A null
 * argument throws a Kotlin null-pointer error naming "it", and any other kind throws
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NonNullListConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NonNullListConsumer ONE;
    public static final NonNullListConsumer ZERO;
    public final int kind;
    static {
        ZERO = new NonNullListConsumer(0);
        ONE = new NonNullListConsumer(1);
    }

    @Override // Function1
    public final Object invoke(Object list) {
        switch (kind) {
            case 0:
                if (((ArrayList) list) != null)
                    return kotlin.Unit.INSTANCE;
                Intrinsics.throwJavaNpe("it");
                throw null;
            case 1:
                if (((ArrayList) list) != null)
                    return kotlin.Unit.INSTANCE;
                Intrinsics.throwJavaNpe("it");
                throw null;
            default:
                throw null;
        }
    }

    public NonNullListConsumer(int kind) {
        super(1);
        this.kind = kind;
    }
}
