/*
 * A lazy log-message supplier. The ad and the two counters are held by reference, and the text is
 * built only when invoked, from whatever values the refs hold at that moment.
 */
package unnamed;

import app.ads.NativeAd;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Log text of NativeAd.load: kind 1 when the loaded ad is shown again within the refresh
 * interval, kind 2 when a new one is requested.
 */
public final class NativeIntervalMessage extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final NativeAd nativeAd;
    /**
     * Ref holders let the caller keep changing the values after this object is built.
     */
    public final Ref.LongRef elapsedSeconds;
    public final Ref.IntRef intervalSeconds;

    public NativeIntervalMessage(int kind, NativeAd nativeAd, Ref.LongRef elapsedSeconds, Ref.IntRef intervalSeconds) {
        super(0);
        this.kind = kind;
        this.nativeAd = nativeAd;
        this.elapsedSeconds = elapsedSeconds;
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public Object invoke() {
        // Only kind 1 says reuse; every other kind, including 2, says reload. For example, kind 1
        // with elapsed 30 and interval 60 gives "native reuse|id=", then the ad id, then "
        // elapsed=30s interval=60s".
        String action = kind == 1 ? "reuse" : "reload";
        return "native " + action + "|id=" + nativeAd.id() + " elapsed=" + elapsedSeconds.element + "s interval=" + intervalSeconds.element + "s";
    }
}
