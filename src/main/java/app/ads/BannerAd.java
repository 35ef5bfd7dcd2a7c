/*
 * Banner slot whose load defers to AdSlot.runLoad with a BannerLoadAction that creates the AdView
 * lazily and reloads it only when needsReload is set.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class BannerAd extends AdSlot {
    @Override
    public void load(Activity activity, ViewGroup container, AdCallback callback) {
        runLoad(activity, container, callback, this, new BannerLoadAction(this, callback, activity, container));
    }

    @Override
    public String getAdType() {
        return "ad_banner";
    }

    /**
     * Computed by BannerLayoutListener from the container's width in dp.
     */
    public AdSize bannerSize;
    public AdView adView;
    /**
     * Starts false, so the first load only creates the view and the layout listener performs the
     * first request.
     */
    public boolean needsReload;
    public BannerListener listener = new BannerListener(this, "banner");

    public BannerAd(String key) {
        super(key);
    }
}
