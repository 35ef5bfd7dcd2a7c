/*
 * Native slot that inflates a small template into an empty container and either shows the cached
 * ad again or requests a new one. The choice depends on seconds since lastLoadTime compared with
 * AppConfig.getNativeInterval(). NativeLoadAction builds the loader, NativeLoadListener caches and
 * displays the result, and NativeListener moves lastLoadTime on ad events.
 */
package app.ads;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.config.AppConfig;
import app.media.util.IconHelper;
import com.file.downloader.free.idm.adm.R;
import kotlin.jvm.internal.Ref;

import unnamed.NativeIntervalMessage;

public abstract class NativeAd extends AdSlot {
  @Override
  public void load(Activity activity, ViewGroup container, AdCallback callback)
  {
    // Rebinds the current listener's callback even when no new request follows.
    AdListener adListener = listener;
    if (adListener != null) {
      adListener.callback = callback;
    }
    // The template is inflated only into an empty container, so repeated loads reuse the existing
    // view.
    if (container != null && container.getChildCount() == 0)
    {
      container.setBackgroundResource(R.color.gnt_black);
      NativeAd impl = (NativeAdImpl) this;
      if (container.getChildCount() == 0)
      {
        View view = LayoutInflater.from(activity).inflate(R.layout.native_templates_small, null);
        container.addView(view);
        impl.templateView = ((TemplateView) view.findViewById(R.id.my_template));
      }
    }
    Ref.LongRef elapsedSeconds = new Ref.LongRef();
    // Integer division truncates: 59999 ms gives 59 seconds. A zero lastLoadTime gives a very
    // large value, which forces a load.
    elapsedSeconds.element = ((System.currentTimeMillis() - lastLoadTime) / 1000L);
    // Held in Refs so NativeIntervalMessage can read the values when it builds its log text.
    Ref.IntRef interval = new Ref.IntRef();
    interval.element = AppConfig.getNativeInterval();
    // Within the refresh interval the already loaded ad is shown again.
    if (elapsedSeconds.element < AppConfig.getNativeInterval())
    {
      logger.log(new NativeIntervalMessage(1, this, elapsedSeconds, interval));
      UnifiedNativeAd ad = nativeAdData;
      if (ad != null)
      {
        TemplateView template = templateView;
        if (template != null) {
          template.setStyles(styles);
          template.setNativeAd(ad);
        }
      }
    }
    else
    {
      // Stamped before the request so calls within the interval skip loading; NativeListener later
      // sets it again on success or zeroes it on failure.
      lastLoadTime = System.currentTimeMillis();
      logger.log(new NativeIntervalMessage(2, this, elapsedSeconds, interval));
      runLoad(activity, container, callback, this, new NativeLoadAction(this, activity, container, callback));
    }
  }

  public static final AdLoader getAdLoader(NativeAd nativeAd)
  {
    return nativeAd.adLoader;
  }

  @Override
  public String getAdType()
  {
    return "ad_native";
  }

  public TemplateView templateView;
  public long lastLoadTime;
  public AdLoader adLoader;
  public AdListener listener;
  public UnifiedNativeAd nativeAdData;
  public NativeTemplateStyle styles;

  public NativeAd(String key)
  {
    super(key);
    // Only the call-to-action background is styled, using the accent colour; the template view
    // receives these styles each time an ad is displayed.
    styles = new NativeTemplateStyle.Builder()
        .withCallToActionBackgroundColor(new ColorDrawable(IconHelper.getColor(IconHelper.INSTANCE, R.color.colorAccent, 0.0F, 2))).build();
  }
}
