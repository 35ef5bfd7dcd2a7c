/*
 * A no-argument action that pushes the current value of a shared int ref to whatever status view
 * SendUrlHelper's provider returns when the action runs.
 */
package unnamed;

import com.lanmetec.downloader.parser.ParserStatusView;

import app.core.downloader.SendUrlHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Kind 0 shows the page progress held in the ref on the browser's parser panel, if one is shown.
 * Any other kind throws.
 */
public final class ProgressLambda extends Lambda implements Function0 {
    public final int kind;
    public final Ref.IntRef progress;

    public ProgressLambda(int kind, Ref.IntRef progress) {
        super(0);
        this.kind = kind;
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            // throw null raises NullPointerException for every kind except 0.
            throw null;
        }
        // The provider is asked on every run, so a panel shown or closed after this object was
        // built is taken into account. A null result fails the instanceof check and is skipped.
        Object view = SendUrlHelper.INSTANCE.getStatusViewProvider().invoke();
        if (view instanceof ParserStatusView) {
            ((ParserStatusView) view).setProgress(this.progress.element);
        }
        return Unit.INSTANCE;
    }
}
