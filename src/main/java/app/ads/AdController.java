/*
 * Holds the app's shared ad slots as static state: the interstitial cpFull, the native pop ad and
 * the exit banner. Activity create and resume calls replace activityProvider so that each show
 * path can find the current activity, and every path does nothing when it yields null.
 * Interstitials are gated two ways: showCount must reach AppConfig.getCpThreshold() and the gapCp
 * timer must report ready. initAdSdk starts the Mobile Ads SDK with the application id read from
 * the manifest meta-data.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.config.AppConfig;
import app.media.util.AnalyticsTracker;
import app.media.util.AppLog;
import app.media.util.IntervalTimer;
import app.media.util.Logger;
import app.media.settings.AppSettingsHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import com.google.android.gms.ads.MobileAds;

import unnamed.ActionLambda2;
import unnamed.ActivityLambda;
import unnamed.DefaultActivityProvider;
import unnamed.LogMessageSupplier;
import unnamed.LogMessageSupplier2;
import unnamed.LogMessageSupplier3;
import unnamed.PermissionResultHandler;

public final class AdController {
  /**
   * Singleton; it is declared before the static block so that INSTANCE is already set when that
   * block calls createAd.
   */
  public static final AdController INSTANCE = new AdController();
  /**
   * Replaced by a DebugAdAction in initAdSdk when AppLog logging is enabled, and handed out by
   * getPendingAction.
   */
  public static Function0<Unit> pendingAction = ActionLambda2.instance10;
  public static Logger logger = new Logger("ad_process|ad_holder|====================================");
  /**
   * Swapped for an ActivityLambda over the latest created or resumed activity; callers must handle
   * a null result from invoke.
   */
  public static Function0<? extends Activity> activityProvider = DefaultActivityProvider.instance;
  /**
   * One interstitial slot shared by showCpWithDelay, onCounterAdvance and showCpIfReady, so each
   * call overwrites its showDelayed and delayMillis settings.
   */
  public static InterstitialAd cpFull = new InterstitialAd("ad_usual_cpfull");
  /**
   * Compared with AppConfig.getCpThreshold(). The two add methods raise it, resetCounter sets it
   * to the threshold, and nothing in this class lowers it.
   */
  public static int showCount = 1;
  /**
   * Minimum gap between interstitials; both threshold paths check isReady() before showing or
   * loading.
   */
  public static IntervalTimer gapCp;
  public static NativeAd popAd;
  public static BannerAd exitBanner = new BannerAd("exit_banner");

  static {
    // cp_gap is in seconds, so the default of 180 gives 180 * 1000L = 180000 ms; the long literal
    // makes the product a long.
    IntervalTimer timer = new IntervalTimer(AppConfig.getInt("cp_gap", 180) * 1000L, "showGapCp");
    timer.passFirst = false;
    gapCp = timer;
    // createAd returns a NativeAdImpl, so popAd is a native slot keyed "pop".
    popAd = INSTANCE.createAd("pop");
  }

  public final void logActivityEvent(String prefix, Activity activity) {
    AppLog.logger.log(new LogMessageSupplier3(10, prefix, activity));
  }

  public final Function0<Unit> getPendingAction() {
    return pendingAction;
  }

  public final Logger getLogger() {
    return logger;
  }

  /**
   * Narrows the wildcard type for callers with an unchecked cast.
   */
  @SuppressWarnings("unchecked")
  public final Function0<Activity> getActivityProvider() {
    return (Function0<Activity>) activityProvider;
  }

  public final void onActivityCreated(Activity activity) {
    // Each new activity becomes the target of later shows until another create or resume replaces
    // it.
    activityProvider = new ActivityLambda(0, activity);
    logActivityEvent("Create", activity);
    // The Firebase instance is wrapped in a Ref so FirebaseEventHandler can hold it; a new handler
    // is installed on every activity creation.
    Ref.ObjectRef<FirebaseAnalytics> ref = new Ref.ObjectRef<>();
    ref.element = FirebaseAnalytics.getInstance(activity);
    AnalyticsTracker.instance.setEventHandler(new FirebaseEventHandler(ref));
  }

  public final void onActivityResumed(Activity activity) {
    activityProvider = new ActivityLambda(1, activity);
    logActivityEvent("Resume", activity);
  }

  public final void setActivityFilter(Function1<? super Activity, Boolean> newFilter) {
    // The filter is not stored.
  }

  public final void initAdSdk() {
    // Any exception, including the checked one from getApplicationInfo, is rethrown unchanged
    // through sneakyThrow.
    try {
      Context context = AppSettingsHolder.getContext();
      String appId = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
          .getString("com.google.android.gms.ads.APPLICATION_ID");
      Context appContext = AppSettingsHolder.getContext();
      MobileAds.initialize(appContext, appId);
      logger.log(new LogMessageSupplier2(LogMessageSupplier2.INITIALIZE, appId));
      if (AppLog.logger.isEnabled()) {
        pendingAction = new DebugAdAction(appId);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Shows without checking showCount or gapCp, unlike showCpIfReady; the slot is marked for a
   * delayed show with the given delay.
   */
  public final void showCpWithDelay(long delayMillis) {
    Activity activity = activityProvider.invoke();
    if (activity != null) {
      AdSlot cp = cpFull;
      cp.showDelayed = true;
      cp.delayMillis = delayMillis;
      cp.show(activity, null);
    }
  }

  /**
   * 显示插屏广告
   */
  public static void showCpWithDelay$default(AdController controller, long delayMillis, int mask) {
    // Bit 0 of mask means delayMillis was omitted, so -1 is passed instead.
    controller.showCpWithDelay((mask & 1) != 0 ? -1L : delayMillis);
  }

  /**
   * Static accessor; the controller argument is not used.
   */
  public static IntervalTimer getGapCp(AdController controller) {
    return gapCp;
  }

  /**
   * Adds to the counter, then runs the same threshold and gap check as showCpIfReady.
   */
  public final void addCountAndTryShow(int count) {
    showCount += count;
    logger.log(LogMessageSupplier.addGapGap);
    showCpIfReady();
  }

  /**
   * Loads the interstitial instead of showing it. Example: with a threshold of 3 and showCount at
   * 1, count 2 makes 3, so the gap check runs; count 1 makes 2 and is only logged.
   */
  public final void onCounterAdvance(int count) {
    showCount += count;
    if (showCount >= AppConfig.getCpThreshold()) {
      logger.log(LogMessageSupplier.showGapCpTime);
      ActionLambda2 after = ActionLambda2.instance11;

      if (gapCp.isReady()) {
        Activity activity = activityProvider.invoke();
        if (activity != null) {
          AdSlot cp = cpFull;
          // A 200 ms delayed show is set before the load, so it applies when the loaded ad is
          // shown.
          cp.showDelayed = true;
          cp.delayMillis = 200L;
          // Becomes the load callback's onFinish, wrapping the after action.
          PermissionResultHandler handler = new PermissionResultHandler(1, after);
          Logger cpLogger;
          LogMessageSupplier message;
          // Ad-free mode and an empty ad unit id both end in a warning with no load.
          if (AppConfig.isAdFree()) {
            cpLogger = cp.logger;
            message = LogMessageSupplier.cpSkippedAdFree;
          } else {
            boolean emptyUnitId = cp.getAdUnitId().length() == 0;
            cpLogger = cp.logger;
            if (!emptyUnitId) {
              cpLogger.log(LogMessageSupplier.cpLoading);
              AdCallback callback = new AdCallback();
              callback.onFinish = handler;
              cp.load(activity, null, callback);
              // Returning here skips the warning that both skip cases share.
              return;
            }
            message = LogMessageSupplier.cpSkippedNoUnitId;
          }
          cpLogger.warn(message);
        }
      } else {
        logger.log(LogMessageSupplier.showAfterCpFailGap);
      }
    } else {
      logger.log(LogMessageSupplier.showGapCpIgnoreTime);
    }
  }

  /**
   * 重置广告展示计数（下次就可以展示 插屏）
   */
  public final void resetCounter() {
    // Setting the count to the threshold makes the next check pass on count alone; gapCp must
    // still be ready.
    showCount = AppConfig.getCpThreshold();
    showCpIfReady();
  }

  public final void showCpIfReady() {
    // Held in a Ref so the log message supplier can read the readiness value.
    Ref.BooleanRef ready = new Ref.BooleanRef();
    ready.element = gapCp.isReady();
    logger.log(new LogMessageSupplier2(LogMessageSupplier2.ON_GAP_CHANGE, ready));
    if (showCount >= AppConfig.getCpThreshold() && ready.element) {
      Activity activity = activityProvider.invoke();
      if (activity != null) {
        AdSlot cp = cpFull;
        // This path shows at once, unlike the delayed shows of the other interstitial paths.
        cp.showDelayed = false;
        cp.show(activity, null);
      }
    }
  }

  public final void showPopAd(ViewGroup container) {
    // Unlike the other show paths, this one also checks the provider itself for null.
    Function0<? extends Activity> provider = activityProvider;
    if (provider != null) {
      Activity activity = provider.invoke();
      if (activity != null) {
        popAd.show(activity, container);
      }
    }
  }

  /**
   * Shows the exit banner in the given container (the exit dialog's), for the current activity.
   */
  public final void showBanner(ViewGroup container) {
    Activity activity = activityProvider.invoke();
    if (activity != null && container != null) {
      exitBanner.show(activity, container);
    }
  }

  public final NativeAd createAd(String placeId) {
    return new NativeAdImpl(placeId);
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
