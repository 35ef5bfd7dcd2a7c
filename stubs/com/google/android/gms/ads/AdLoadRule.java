/*
 * Part of the Google Mobile Ads stand-in (com.google.android.gms.ads), which no registry serves
 * here. The one plain rule every load of the stand-in follows: nothing is fetched; a request with
 * an ad unit id loads, one without fails with ERROR_CODE_INVALID_REQUEST. The result is delivered
 * on the main thread after the call returns, as the SDK delivers its events.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class AdLoadRule {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdLoadRule() {
    }

    static boolean canLoad(String adUnitId) {
        return adUnitId != null && adUnitId.trim().length() > 0;
    }

    static void post(Runnable result) {
        MAIN.post(result);
    }
}
