package unnamed;

import java.util.ArrayList;

/**
 * Both shared instances accept any non-null list and ignore its contents. A null list ends in a
 * throw.
 */
public final class NonNullListConsumer extends p2.v.c.j implements p2.v.b.b {
    public static final NonNullListConsumer ONE_ARG;
    public static final NonNullListConsumer ZERO_ARG;
    public final int kind;
    static {
        ZERO_ARG = new NonNullListConsumer(0);
        ONE_ARG = new NonNullListConsumer(1);
    }

    @Override // p2.v.b.b
    public final Object a(Object obj) {
        switch (kind) {
            case 0:
                if (((ArrayList) obj) != null)
                    return p2.p.a;
                k2.s.a.a("it");
                throw null;
            case 1:
                if (((ArrayList) obj) != null)
                    return p2.p.a;
                k2.s.a.a("it");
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
