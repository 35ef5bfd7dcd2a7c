package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import app.media.util.IconHelper;
import com.file.downloader.free.idm.adm.R;

import unnamed.LogMessageSupplier;

/**
 * Sizes, attaches and first loads the banner AdView once the container has a non-zero width.
 */
public final class BannerLayoutListener implements View.OnLayoutChangeListener {
  public final ViewGroup container;
  public final float factor;
  public final BannerLoadAction banner;

  @Override
  public final void onLayoutChange(View v, int l, int t, int r, int b, int l0, int t0, int r1, int b1) {
    // abs makes the edge order irrelevant: l=0 and r=1080 give w=1080.
    int delta = l - r;
    int w = Math.abs(delta);
    if (Math.abs(delta) > 0) {
      BannerLoadAction action = this.banner;
      // The width is divided by display density: 1080 px at density 3.0 passes 360. This
      // recomputes on every width change.
      action.ad.bannerSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(action.activity, (int) (w / factor));
      // Sizes and loads the banner only for the first layout change of the container.
      if (container.getTag(R.id.contain_banner) == null) {
        // The tag makes later layout passes skip attaching and loading again.
        container.setTag(R.id.contain_banner, "vg changed");
        BannerAd ad = this.banner.ad;
        AdView e = ad.adView;
        if (e != null) {
          e.setAdSize(ad.bannerSize);
          e.setAdUnitId(this.banner.ad.getAdUnitId());
          e.setAdListener(this.banner.ad.callback);
          ViewGroup c = this.banner.container;
          if (c != null) {
            c.removeAllViews();
            c.addView(e);
            c.setMinimumHeight((int) IconHelper.INSTANCE.getDimension(R.dimen.mini_banner_height));
          }
        }
        BannerAd ad1 = this.banner.ad;
        BaseAdView view = ad1.adView;
        if (view != null) {
          ad1.logger.log(LogMessageSupplier.loadBannerVgChanged);
          // The load starts only after the view has its size, unit id and listener.
          view.loadAd(AdSlot.Companion.newAdRequest());
        }
      }
    }
  }

  public BannerLayoutListener(ViewGroup container1, float factor1, BannerLoadAction banner1) {
    container = container1;
    factor = factor1;
    banner = banner1;
  }
}
