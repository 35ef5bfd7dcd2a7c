/*
 * Builds one of two log lines from a key, a value and a flag stored at construction, casting each
 * to the type its kind expects.
 */
package unnamed;

import app.core.downloader.web.ReparseJob;

import java.util.Map;

/**
 * Builds a log message from the given values; the kind selects the format.
 */
public final class ParseLogMessage extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Object key;
    public final int kind;
    public final boolean timed;
    public final Object value;

    public ParseLogMessage(int kind, Object key, Object value, boolean timed) {
        super(0);
        this.kind = kind;
        this.key = key;
        this.value = value;
        this.timed = timed;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kind 0 needs a String key and a Map value; key "k", value {a=1} and true give
                // "key:k value={a=1} timed=true".
                return "key:" + ((String)key) + " value=" + ((Map)value) + " timed=" + timed;
            }
            case 1: {
                // Kind 1 reads the key as a ReparseJob, uses the first element of its file info as
                // the file name, and prints the flag as the success value.
                return "onReparse reparseWeb end, succceed = " + timed + " fileName=" + ((String)((ReparseJob)key).getFileInfo().getFirst()) + " result=" + ((String)value) + " ";
            }
            default: {
                throw null;
            }
        }
    }
}
