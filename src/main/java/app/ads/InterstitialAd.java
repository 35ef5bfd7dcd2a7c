/*
 * Interstitial slot of type "ad_cp". load goes through AdSlot.runLoad with a LambdaStateMachine
 * step, and present shows the SDK interstitial only when it exists and reports isLoaded.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import unnamed.LambdaStateMachine;

public final class InterstitialAd extends AdSlot {
  /**
   * Null until assigned; present checks for null before use.
   */
  public com.google.android.gms.ads.InterstitialAd interstitial;

  public InterstitialAd(String key)
  {
    super(key);
  }

  @Override
  public void load(Activity activity, ViewGroup container, AdCallback callback)
  {
    runLoad(activity, container, callback, this, new LambdaStateMachine(1, this, activity, callback));
  }

  @Override
  public String getAdType()
  {
    return "ad_cp";
  }

  public final com.google.android.gms.ads.InterstitialAd getInterstitial()
  {
    return interstitial;
  }

  /** The SDK interstitial, whose isLoaded tells whether a show can happen now. */
  public final com.google.android.gms.ads.InterstitialAd getState()
  {
    return interstitial;
  }

  @Override
  protected void present()
  {
    // An interstitial that is not yet loaded is skipped without any message.
    if (interstitial != null && interstitial.isLoaded()) {
      interstitial.show();
    }
  }
}
