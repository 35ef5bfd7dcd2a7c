package app.media.util;

import java.util.Map;

// Default event callback: only checks its arguments.
public final class NoopEventHandler extends p2.v.c.j implements p2.v.b.c {
    public static final NoopEventHandler instance = new NoopEventHandler();

    public NoopEventHandler() {
        // Arity 2 matches the two-argument a(name, params) callback.
        super(2);
    }

    @Override
    public Object a(Object name, Object params) {
        String eventName = (String) name;
        Map eventParams = (Map) params;
        if (eventName == null) {
            k2.s.a.a("eventName");
            throw null;
        } else if (eventParams == null) {
            k2.s.a.a("eventParams");
            throw null;
        }
        // Returns the unit value; the event is not forwarded anywhere.
        return p2.p.a;
    }
}
