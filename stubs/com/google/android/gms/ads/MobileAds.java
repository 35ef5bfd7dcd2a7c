/*
 * Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads, the pre-20 API), which no
 * registry serves here. The stand-in contacts nothing, so initialize has nothing to do.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
