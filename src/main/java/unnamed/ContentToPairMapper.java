package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs the given content with a value taken from the source; the kind selects the source type.
 */
public final class ContentToPairMapper<T, R> implements n2.a.w.c<T, R> {
    public final int kind;
    public final Object source;

    public ContentToPairMapper(int i, Object object) {
        super();
        this.kind = i;
        this.source = object;
    }

    @Override
    public final Object a(Object object) {
        // Each kind casts the source to a different type, and a mismatched source throws
        // ClassCastException. The pair always holds the source-derived value first and the content
        // second.
        switch (this.kind) {
            case 0: {
                String content = (String)object;
                // Null content never reaches the source; the branch ends by throwing.
                if(content == null) {
                    Intrinsics.throwJavaNpe("content");
                    throw null;
                }
                return new p2.g<>(((i2.a.a.d0.c.b)this.source).b(), content);
            }
            case 1: {
                String content = (String)object;
                if(content == null) {
                    Intrinsics.throwJavaNpe("content");
                    throw null;
                }
                return new p2.g<>(i2.a.a.d0.d.b.a(((i2.a.a.d0.d.b)this.source)), content);
            }
            case 2: {
                String content = (String)object;
                if(content == null) {
                    Intrinsics.throwJavaNpe("content");
                    throw null;
                }
                return new p2.g<>(((i2.a.a.d0.e.c)this.source).b(), content);
            }
            default: {
                // A kind outside 0 to 2 throws NullPointerException.
                throw null;
            }
        }
    }
}
