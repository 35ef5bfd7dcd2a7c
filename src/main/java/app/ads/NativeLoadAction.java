package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import l2.h.b.c.h.a.h8;
import l2.h.b.c.h.a.my1;
import l2.h.b.c.h.a.sx1;
import l2.h.b.c.h.a.ty1;
import l2.h.b.c.h.a.u2_2;

/**
 * Builds the AdLoader once per NativeAd, and only after a template view exists, then requests an
 * ad on every run.
 */
public final class NativeLoadAction extends Lambda implements Function0<Unit> {
  public final NativeAd nativeAd;
  public final Activity activity;
  public final ViewGroup container;
  public final AdCallback callback;

  @Override
  public Unit invoke() {
    NativeAd current = nativeAd;
    // Without a template view no loader is built, so the request below is skipped as well.
    if (current.templateView != null && NativeAd.access$getAdLoader(current) == null) {
      NativeAd this_ = nativeAd;
      Activity context = activity;
      String unitId = this_.getAdUnitId();
      k2.y.b.a((Object) context, (Object) "context cannot be null");
      ty1 builder = my1.j.b.a(context, unitId, new h8());
      NativeLoadListener loadListener = new NativeLoadListener(this);
      try {
        // A RemoteException here is only logged, and building continues without the listener.
        builder.a(new u2_2(loadListener));
      } catch (RemoteException e) {
        l2.h.b.c.d.n.t.b.c("Failed to add google native ad listener", e);
      }
      NativeListener listener = new NativeListener(this, "native");
      nativeAd.listener = listener;
      try {
        builder.a(new sx1(listener));
      } catch (RemoteException e) {
        l2.h.b.c.d.n.t.b.c("Failed to set AdListener.", e);
      }
      AdLoader adLoader;
      try {
        // If building fails, adLoader stays null and the next run tries to build it again.
        adLoader = new AdLoader(context, builder.j0());
      } catch (RemoteException e) {
        l2.h.b.c.d.n.t.b.b("Failed to build AdLoader.", e);
        adLoader = null;
      }
      this_.adLoader = adLoader;
    }

    AdListener vg = nativeAd.listener;
    if (vg != null) {
      // Updated on every run, even when the loader already exists, so the latest caller is
      // notified.
      vg.callback = callback;
    }

    AdLoader loader = NativeAd.access$getAdLoader(nativeAd);
    if (loader != null) {
      loader.loadAd(AdSlot.Companion.newAdRequest());
    }

    return Unit.INSTANCE;
  }

  public NativeLoadAction(NativeAd native1, Activity vg, ViewGroup fab, AdCallback other) {
    super(0);
    nativeAd = native1;
    activity = vg;
    container = fab;
    callback = other;
  }
}
