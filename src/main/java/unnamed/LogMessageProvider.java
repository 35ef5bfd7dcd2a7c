/*
 * Supplies fixed log texts on demand through a no-argument function. Each of the four shared
 * instances returns one constant string chosen by its kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogMessageProvider extends Lambda implements Function0 {
    public static final LogMessageProvider HTTP_REQ_START = new LogMessageProvider(0);
    public static final LogMessageProvider HTTP_REQ_GET = new LogMessageProvider(1);
    public static final LogMessageProvider HTTP_REQ_POST = new LogMessageProvider(2);
    public static final LogMessageProvider EMPTY = new LogMessageProvider(3);
    public final int kind;

    public LogMessageProvider(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // Kinds 0, 1 and 2 give "httpReq start", "httpReq get" and "httpReq post", and
                    // kind 3 gives an empty string. Any other kind throws NullPointerException.
                    if (kind != 3) {
                        throw null;
                    }
                    return "";
                }
                return "httpReq post";
            }
            return "httpReq get";
        }
        return "httpReq start";
    }
}
