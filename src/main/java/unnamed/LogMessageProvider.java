package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives a fixed log text per kind: 0 start, 1 get, 2 post, 3 an empty string. Other kinds throw
 * NullPointerException.
 */
public final class LogMessageProvider extends Lambda implements Function0 {
    public static final LogMessageProvider ZERO = new LogMessageProvider(0);
    public static final LogMessageProvider ONE = new LogMessageProvider(1);
    public static final LogMessageProvider TWO = new LogMessageProvider(2);
    public static final LogMessageProvider THREE = new LogMessageProvider(3);
    public final int kind;

    public LogMessageProvider(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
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
