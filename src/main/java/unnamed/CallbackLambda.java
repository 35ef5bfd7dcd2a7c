/*
 * A Runnable shared as taskInstance. It reads ResultPanel.current when it runs, not when it is
 * made, so it reaches whichever ParserStatusView panel is attached at that moment. When no panel
 * is attached, it does nothing.
 */
package unnamed;

import app.download.result.ResultPanel;

/**
 * taskInstance runs after a download finished: the browser's result panel, when one is shown,
 * counts it.
 */
public final class CallbackLambda implements Runnable {
    public static final CallbackLambda taskInstance = new CallbackLambda(0);
    public final int kind;

    public CallbackLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            throw null;
        }
        ResultPanel panel = ResultPanel.current;
        if (panel != null) {
            panel.updateDownloadCount();
        }
    }
}
