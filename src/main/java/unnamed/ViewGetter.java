/*
 * A no-argument function that returns the ParserStatusView held in target, for each of kinds 0, 1
 * and 2.
 */
package unnamed;

import com.lanmetec.downloader.parser.ParserStatusView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewGetter extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ViewGetter(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // The three kinds behave the same: target is cast to ParserStatusView, which fails with
        // ClassCastException for another type. Any other kind throws NullPointerException.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }
                return (ParserStatusView) this.target;
            }
            return (ParserStatusView) this.target;
        }
        return (ParserStatusView) this.target;
    }
}
