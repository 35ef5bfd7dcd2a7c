package app.ads;

/**
 * Each overridden event except onAdLoaded marks the banner for reload on the next load call.
 */
public final class BannerListener extends AdListener {
  public final BannerAd owner;

  @Override
  public void onAdClosed() {
    super.onAdClosed();
    owner.needsReload = true;
  }

  @Override
  public void onAdClicked() {
    super.onAdClicked();
    owner.needsReload = true;
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    super.onAdFailedToLoad(errorCode);
    owner.needsReload = true;
  }

  public BannerListener(BannerAd banner, String type) {
    super(banner, type);
    owner = banner;
  }

  @Override
  public void onAdLoaded() {
    super.onAdLoaded();
  }
}
