package unnamed;

import org.json.JSONArray;

/**
 * Builds a log message about the monkey script result; the kind selects the format.
 */
public final class MonkeyLogMessage extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object payload;

    public MonkeyLogMessage(int kind, Object payload) {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // The payload type depends on the kind: a String for 0, and for 1 an ObjectRef whose element
        // holds a JSONArray. For that kind the array length is logged, so 3 entries give
        // "onMonkeySucceed urlInfo 3". Kind 2 takes an Exception, printed through toString(). A
        // mismatched type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                return "urls is empty " + ((String)payload);
            }
            case 1: {
                return "onMonkeySucceed urlInfo " + ((JSONArray)((kotlin.jvm.internal.Ref.ObjectRef)payload).element).length();
            }
            case 2: {
                return "onMonkeySucceed " + ((Exception)payload);
            }
            default: {
                throw null;
            }
        }
    }
}
