/*
 * Load step run through AdSlot.runLoad for a BannerAd. On the first call it creates the AdView
 * and, when a container is given, attaches a BannerLayoutListener that sizes the banner and issues
 * the first request. Every call rebinds the listener's callback. It then reloads only when
 * BannerListener events have set needsReload.
 */
package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import app.media.util.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.LogMessageSupplier;

public final class BannerLoadAction extends Lambda<Unit> implements Function0<Unit> {
  public final BannerAd ad;
  public final AdCallback callback;
  public final Activity activity;
  public final ViewGroup container;

  @Override
  public Unit invoke() {
    BannerAd banner = ad;
    // Rebound on every load, so events go to the most recent caller's callback.
    banner.listener.callback = callback;

    if (banner.adView == null) {
      banner.adView = new AdView(activity);
      ViewGroup host = container;
      if (host != null) {
        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Density turns the container's pixel width into dp inside the layout listener.
        float scale = metrics.density;
        host.addOnLayoutChangeListener(new BannerLayoutListener(host, scale, this));
      }
    }

    BannerAd current = ad;
    Logger logger;
    LogMessageSupplier message;
    // Without the flag, a repeated load is logged as ignored and the shown ad stays.
    if (current.needsReload) {
      BaseAdView adView = current.adView;
      if (adView != null) {
        adView.loadAd(AdSlot.newAdRequest());
      }

      BannerAd reloaded = ad;
      // Cleared after the request, so each close, click or failure causes only one reload.
      reloaded.needsReload = false;
      logger = reloaded.logger;
      message = LogMessageSupplier.loadBannerReload;
    } else {
      logger = current.logger;
      message = LogMessageSupplier.loadBannerIgnored;
    }
    logger.log(message);

    return Unit.INSTANCE;
  }

  public BannerLoadAction(BannerAd banner, AdCallback adCallback, Activity hostActivity, ViewGroup host) {
    super(0);
    ad = banner;
    callback = adCallback;
    activity = hostActivity;
    container = host;
  }
}
