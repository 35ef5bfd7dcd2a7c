package app.ads;

import unnamed.LogMessageSupplier2;

/**
 * Zeroing lastLoadTime makes the next NativeAd.load skip the refresh interval, while onAdLoaded stamps it
 * with the current time.
 */
public final class NativeListener extends AdListener {
  public final NativeLoadAction owner;

  @Override
  public void onAdClosed() {
    super.onAdClosed();
    NativeAd v = owner.nativeAd;
    v.lastLoadTime = 0L;
    v.logger.log(new LogMessageSupplier2(38, this));
    NativeLoadAction n = owner;
    // The time was reset first, so this call passes the interval check and requests a fresh ad.
    n.nativeAd.load(n.activity, n.container, n.callback);
  }

  @Override
  public void onAdLoaded() {
    super.onAdLoaded();
    owner.nativeAd.lastLoadTime = System.currentTimeMillis();
  }

  @Override
  public void onAdClicked() {
    super.onAdClicked();
    owner.nativeAd.lastLoadTime = 0L;
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    super.onAdFailedToLoad(errorCode);
    owner.nativeAd.lastLoadTime = 0L;
  }

  public NativeListener(NativeLoadAction loadAction, String type) {
    super(loadAction.nativeAd, type);
    owner = loadAction;
  }
}
