/*
 * Load step run through AdSlot.runLoad for a NativeAd. The first time a template view exists it
 * builds one AdLoader for the slot, with a NativeLoadListener for the ad data and a NativeListener
 * for events. Every call then rebinds the listener's callback and starts a request if a loader
 * exists.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NativeLoadAction extends Lambda<Unit> implements Function0<Unit> {
  public final NativeAd nativeAd;
  public final Activity activity;
  public final ViewGroup container;
  public final AdCallback callback;

  @Override
  public Unit invoke() {
    NativeAd current = nativeAd;
    // Without a template view no loader is built, so the loader null check further down skips the
    // request.
    if (current.templateView != null && NativeAd.getAdLoader(current) == null) {
      NativeAd ad = nativeAd;
      Activity context = activity;
      String unitId = ad.getAdUnitId();
      AdLoader.Builder builder = new AdLoader.Builder(context, unitId);
      NativeLoadListener loadListener = new NativeLoadListener(this);
      builder.forUnifiedNativeAd(loadListener);
      NativeListener listener = new NativeListener(this, "native");
      // Stored on the slot so later loads can rebind its callback.
      nativeAd.listener = listener;
      builder.withAdListener(listener);
      AdLoader adLoader = builder.build();
      ad.adLoader = adLoader;
    }

    AdListener adListener = nativeAd.listener;
    if (adListener != null) {
      // Rebound on each invoke, so events reach the latest caller.
      adListener.callback = callback;
    }

    AdLoader loader = NativeAd.getAdLoader(nativeAd);
    if (loader != null) {
      loader.loadAd(AdSlot.newAdRequest());
    }

    return Unit.INSTANCE;
  }

  /** The listener of this native ad's loader. */
  public AdListener getAdListener() {
    return nativeAd.listener;
  }

  public NativeLoadAction(NativeAd ad, Activity hostActivity, ViewGroup host, AdCallback adCallback) {
    super(0);
    nativeAd = ad;
    activity = hostActivity;
    container = host;
    callback = adCallback;
  }
}
