/*
 * Reacts to layout changes of a banner's container, turning its pixel width into an anchored
 * adaptive banner size. On the first change with a non-zero width it tags the container,
 * configures the shared AdView, puts it into the host and requests an ad. Later changes only
 * recompute bannerSize.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import app.media.util.IconHelper;
import com.file.downloader.free.idm.adm.R;

import unnamed.LogMessageSupplier;

public final class BannerLayoutListener implements View.OnLayoutChangeListener {
  public final ViewGroup container;
  public final float factor;
  public final BannerLoadAction banner;

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // abs makes the edge order irrelevant: left=0 and right=1080 give width=1080.
    int delta = left - right;
    int width = Math.abs(delta);
    if (Math.abs(delta) > 0) {
      BannerLoadAction action = this.banner;
      // Pixels are divided by density to get dp. Example: 1080 px at density 2.75 gives 392 dp,
      // truncated by the int cast.
      action.ad.bannerSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(action.activity, (int) (width / factor));
      // Sizes and loads the banner only for the first layout change of the container.
      if (container.getTag(R.id.contain_banner) == null) {
        // The tag marks the container as handled, so views are not rebuilt and ads not
        // re-requested on later layout passes.
        container.setTag(R.id.contain_banner, "vg changed");
        BannerAd ad = this.banner.ad;
        AdView adView = ad.adView;
        if (adView != null) {
          adView.setAdSize(ad.bannerSize);
          adView.setAdUnitId(this.banner.ad.getAdUnitId());
          adView.setAdListener(this.banner.ad.listener);
          ViewGroup host = this.banner.container;
          if (host != null) {
            // Old children are removed so the host holds only this AdView.
            host.removeAllViews();
            host.addView(adView);
            // Reserves the mini banner height so the host does not collapse while the ad loads.
            host.setMinimumHeight((int) IconHelper.INSTANCE.getDimension(R.dimen.mini_banner_height));
          }
        }
        BaseAdView bannerView = ad.adView;
        if (bannerView != null) {
          ad.logger.log(LogMessageSupplier.loadBannerVgChanged);
          bannerView.loadAd(AdSlot.newAdRequest());
        }
      }
    }
  }

  public BannerLayoutListener(ViewGroup host, float density, BannerLoadAction loadAction) {
    container = host;
    factor = density;
    banner = loadAction;
  }
}
