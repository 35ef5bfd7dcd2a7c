/*
 * A single shared instance serves as AnalyticsTracker's initial eventHandler, taking an event name
 * and a parameter map and returning Unit.
 */
package app.media.util;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

// Default event callback: only checks its arguments.
public final class NoopEventHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final NoopEventHandler instance = new NoopEventHandler();

    public NoopEventHandler() {
        // Arity 2 matches the Function2 interface it implements.
        super(2);
    }

    @Override
    public Object invoke(Object name, Object params) {
        String eventName = (String) name;
        Map eventParams = (Map) params;
        if (eventName == null) {
            // throwJavaNpe always throws, so the throw null after it is never reached.
            Intrinsics.throwJavaNpe("eventName");
            throw null;
        } else if (eventParams == null) {
            Intrinsics.throwJavaNpe("eventParams");
            throw null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
