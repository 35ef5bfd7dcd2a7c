/*
 * Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads, the pre-20 API), which no
 * registry serves here. initialize only records the application id it was given; the stand-in
 * contacts nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static volatile String applicationId;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        MobileAds.applicationId = applicationId;
    }
}
