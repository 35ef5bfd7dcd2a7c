/*
 * A one-argument Kotlin function that returns an empty string for any non-null MatchResult, for
 * both shared kinds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringMapper extends Lambda implements Function1 {
    public static final EmptyStringMapper ZERO = new EmptyStringMapper(0);
    public static final EmptyStringMapper ONE = new EmptyStringMapper(1);
    public final int kind;

    public EmptyStringMapper(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object match) {
        int kind = this.kind;
        // Kinds 0 and 1 differ only in the name used by the null check: "matchResult" for kind 0
        // and "it" for kind 1. A non-MatchResult argument fails the cast, and any other kind
        // throws NullPointerException.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            } else if ((kotlin.text.MatchResult) match != null) {
                return "";
            } else {
                Intrinsics.throwJavaNpe("it");
                throw null;
            }
        } else if ((kotlin.text.MatchResult) match != null) {
            return "";
        } else {
            Intrinsics.throwJavaNpe("matchResult");
            throw null;
        }
    }
}
