/*
 * Receives each loaded UnifiedNativeAd, caches it in nativeAdData for NativeAd.load to reuse
 * within the refresh interval, and displays it in the template view when one exists.
 */
package app.ads;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class NativeLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
  public final NativeLoadAction owner;

  @Override
  public final void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
    NativeAd nativeAd = owner.nativeAd;
    nativeAd.nativeAdData = ad;

    // The cached field is read back, so display uses exactly what load would reuse.
    UnifiedNativeAd loaded = nativeAd.nativeAdData;
    if (loaded != null) {
      TemplateView view = nativeAd.templateView;
      if (view != null) {
        view.setStyles(nativeAd.styles);
        view.setNativeAd(loaded);
      }
    }
  }

  public NativeLoadListener(NativeLoadAction action) {
    owner = action;
  }
}
