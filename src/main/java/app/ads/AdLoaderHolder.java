/*
 * Lets code reach the InterstitialAd slot that an object loads through.
 */
package app.ads;

/**
 * Holds the interstitial slot that loads the full-screen ad (AdController).
 */
public interface AdLoaderHolder {
    InterstitialAd getLoader();
}
