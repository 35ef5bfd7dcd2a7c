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

/**
 * Native slot. It inflates a small template into an empty container, reuses the loaded ad within
 * the refresh interval, and otherwise requests a new one.
 */
public abstract class NativeAd extends AdSlot {
  @Override
  public void load(Activity activity1, ViewGroup g, AdCallback t)
  {
    AdListener object = listener;
    if (object != null) {
      object.callback = t;
    }
    // Only an empty container gets the template, so repeated loads never add a second one.
    if (g != null && g.getChildCount() == 0)
    {
      g.setBackgroundResource(R.color.gnt_black);
      NativeAd impl = (NativeAdImpl) this;
      if (g.getChildCount() == 0)
      {
        View view = LayoutInflater.from(activity1).inflate(R.layout.native_templates_small, null);
        g.addView(view);
        impl.templateView = ((TemplateView) view.findViewById(R.id.my_template));
      }
    }
    Ref.LongRef i = new Ref.LongRef();
    // Whole seconds since the last request. With lastLoadTime 0 the value is huge and a request
    // follows. For example, 90 s elapsed with an interval of 120 reuses the ad.
    i.element = ((System.currentTimeMillis() - lastLoadTime) / 1000L);
    Ref.IntRef d = new Ref.IntRef();
    d.element = AppConfig.getNativeInterval();
    // Within the refresh interval the already loaded ad is shown again.
    if (i.element < AppConfig.getNativeInterval())
    {
      logger.log(new NativeIntervalMessage(1, this, i, d));
      UnifiedNativeAd ad = nativeAdData;
      if (ad != null)
      {
        TemplateView a = templateView;
        if (a != null) {
          a.setStyles(styles);
        }
        TemplateView a1 = templateView;
        if (a1 != null) {
          a1.setNativeAd(ad);
        }
      }
    }
    else
    {
      // Stamped before the request, so calls within the interval do not start another one.
      lastLoadTime = System.currentTimeMillis();
      logger.log(new NativeIntervalMessage(2, this, i, d));
      runLoad(activity1, g, t, this, new NativeLoadAction(this, activity1, g, t));
    }
  }

  public static final AdLoader access$getAdLoader(NativeAd nativeAd)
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

  public NativeAd(String str)
  {
    super(str);
    // The template style is built once per ad from the accent colour.
    NativeTemplateStyle aa = new NativeTemplateStyle.Builder()
        .withCallToActionBackgroundColor(new ColorDrawable(IconHelper.getColor$default(IconHelper.INSTANCE, R.color.colorAccent, 0.0F, 2))).build();
    styles = aa;
  }
}
