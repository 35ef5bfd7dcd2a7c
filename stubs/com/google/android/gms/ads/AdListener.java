/*
 * Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads, the pre-20 API), which no
 * registry serves here. The ad views and loaders of this stand-in call these events as the SDK
 * would; each does nothing unless overridden.
 */
package com.google.android.gms.ads;

/**
 * Lacks onAdOpened, onAdLeftApplication and onAdImpression, which the SDK class also has.
 */
public abstract class AdListener {
    /** The user closed the ad (an interstitial was dismissed). */
    public void onAdClosed() {
    }

    /** The load failed; errorCode is one of AdRequest's ERROR_CODE_ values. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** The ad finished loading. */
    public void onAdLoaded() {
    }

    /** The user clicked the ad. */
    public void onAdClicked() {
    }
}
