/*
 * Ad event listener for a native loader, reaching the NativeAd and the original load arguments
 * through its NativeLoadAction owner.
 */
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
    NativeAd nativeAd = owner.nativeAd;
    nativeAd.lastLoadTime = 0L;
    // lastLoadTime is zeroed before this reload, so the load passes the interval check and
    // requests a fresh ad instead of showing the cached one.
    nativeAd.logger.log(new LogMessageSupplier2(LogMessageSupplier2.LOAD_AFTER_AD_CLOSED, this));
    NativeLoadAction action = owner;
    action.nativeAd.load(action.activity, action.container, action.callback);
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
