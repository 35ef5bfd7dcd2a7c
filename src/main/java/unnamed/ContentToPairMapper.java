/*
 * Turns each emitted String into a kotlin Pair with a fixed source object, for use as an RxJava
 * mapping function. The source is set once at construction and reused for every item, so all pairs
 * from one mapper share the same first element.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs the given content with the source; the kind tells the source type.
 */
public final class ContentToPairMapper<T, R> implements io.reactivex.functions.Function {
    public final int kind;
    public final Object source;

    public ContentToPairMapper(int kind, Object source) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(Object object) {
        // The pair always holds the source first and the content second.
        switch (this.kind) {
            // Kinds 0, 1 and 2 run the same steps: a non-String item throws ClassCastException,
            // and a null item fails in throwJavaNpe with NullPointerException before any pair is
            // built.
            case 0: {
                String content = (String)object;
                if(content == null) {
                    Intrinsics.throwJavaNpe("content");
                    throw null;
                }
                return new kotlin.Pair<>(this.source, content);
            }
            case 1: {
                String content = (String)object;
                if(content == null) {
                    Intrinsics.throwJavaNpe("content");
                    throw null;
                }
                return new kotlin.Pair<>(this.source, content);
            }
            case 2: {
                String content = (String)object;
                if(content == null) {
                    Intrinsics.throwJavaNpe("content");
                    throw null;
                }
                return new kotlin.Pair<>(this.source, content);
            }
            default: {
                throw null;
            }
        }
    }
}
