/*
 * Shared load-and-show logic for the ad slots. show builds an AdCallback and passes it to the
 * subclass's load, and runLoad gates a load action on the ad-free flag, the configured unit id and
 * the start of the SDK. Static state ties all slots together: pending holds the actions asked for
 * before init, and initialized flips once init's runnable has started the SDK and posted
 * runPending to the main thread. A loaded ad is presented either by the callback (showDelayed
 * false) or by onLoaded scheduling present on the main looper (showDelayed true).
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import app.ads.request.AdRequestBuilder;
import app.config.AppConfig;
import app.media.settings.AppSettingsHolder;
import app.media.util.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import unnamed.LogMessageSupplier;
import unnamed.LogMessageSupplier2;

/**
 * Base of the banner, native and interstitial slots. A slot is named by its place key, and its ad
 * unit id is the app config's value under that key. runLoad runs a slot's load action only when
 * ads are allowed and the unit id is set, and holds it until init has started the ad SDK.
 * show loads the slot and presents it: banner and native ads appear in the container they load
 * into; an interstitial is presented as soon as it is ready when showDelayed is false, and
 * otherwise delayMillis after it has loaded.
 */
public abstract class AdSlot {
    /**
     * Runs the delayed presentations and runPending on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Load actions asked for before the ad SDK was started; they run once init has finished. */
    private static final List<Function0<?>> pending = new ArrayList<>();
    /**
     * Written only by runPending on the main thread. Once true it stays true, so every later
     * runLoad invokes its action at once.
     */
    private static boolean initialized;

    public final String key;
    public final Logger logger;
    public boolean showDelayed;
    public long delayMillis;

    public AdSlot(String key) {
        this.key = key;
        this.logger = new Logger("ad_process|" + key);
    }

    public abstract void load(Activity activity, ViewGroup container, AdCallback callback);

    public abstract String getAdType();

    public String id() {
        return key;
    }

    /** The ad unit id configured for this slot's key, or "" when there is none. */
    public String getAdUnitId() {
        // A null key skips the config lookup. A missing key also yields "" through the optString
        // default, and runLoad treats "" as no unit id.
        String unitId = key == null ? "" : AppSettingsHolder.getSettings().getConfig().optString(key, "");
        // A missing id is logged every time it is read, including each runLoad check.
        if (unitId.length() == 0) {
            Ref.ObjectRef<String> keyRef = new Ref.ObjectRef<>();
            keyRef.element = key;
            logger.log(new LogMessageSupplier2(LogMessageSupplier2.ADMOB_UNIT_ID, keyRef));
        }
        return unitId;
    }

    public void show(Activity activity, ViewGroup container) {
        logger.log(new LogMessageSupplier2(LogMessageSupplier2.SHOW, this));
        AdCallback callback = new AdCallback();
        // With showDelayed false, the callback presents as soon as it hears true. With showDelayed
        // true, the callback keeps its no-op default and onLoaded schedules present instead, so a
        // loaded ad is presented by one path, not both.
        if (!showDelayed) {
            callback.onFinish = ready -> {
                if (ready) {
                    present();
                }
                return Unit.INSTANCE;
            };
        }
        load(activity, container, callback);
    }

    /** Puts a loaded ad in front of the user; only the interstitial has anything to do here. */
    protected void present() {
    }

    /** Called by the slot's listener once an ad has loaded. */
    final void onLoaded() {
        if (showDelayed) {
            // A negative delay is clamped to zero. For example, delayMillis -500 presents on the
            // next main-loop pass, while 3000 waits three seconds.
            MAIN.postDelayed(this::present, Math.max(0L, delayMillis));
        }
    }

    /**
     * Runs action, the slot's load step, unless ads are off or the slot has no unit id; then the
     * callback hears onReady(false). Before init has finished the action waits for it.
     */
    public final void runLoad(Activity activity, ViewGroup container, AdCallback callback, AdSlot slot, Function0<?> action) {
        logger.log(LogMessageSupplier.isVipModeStart);
        // The checks run in this order: ad-free, then unit id, then SDK start. Only the first two
        // answer the callback here; a queued action gives no answer until it runs.
        if (AppConfig.isAdFree()) {
            logger.log(LogMessageSupplier.runAfterInitVipMode);
            notReady(callback);
            return;
        }
        // The id is read from the slot argument, not from this, so the slot that is passed in
        // decides whether a unit id is configured.
        if (slot.getAdUnitId().length() == 0) {
            logger.log(LogMessageSupplier.runAfterInitIdEmpty);
            notReady(callback);
            return;
        }
        if (!initialized) {
            logger.log(new LogMessageSupplier2(LogMessageSupplier2.CALL_LOAD_AFTER_INIT, slot));
            // Queued actions are not deduplicated: calling runLoad twice before init runs the
            // action twice afterwards.
            pending.add(action);
            return;
        }
        logger.log(LogMessageSupplier.adBaseStartLoad);
        action.invoke();
    }

    /**
     * A null callback simply gets no answer.
     */
    private static void notReady(AdCallback callback) {
        if (callback != null) {
            callback.onReady(false);
        }
    }

    /**
     * Loads the interstitial ahead of its first show, for the current activity; without an activity
     * nothing happens.
     */
    public static void preload() {
        Activity activity = AdController.INSTANCE.getActivityProvider().invoke();
        if (activity != null) {
            // This resets showDelayed on the shared interstitial, so its later shows also present
            // as soon as they load unless something sets the flag again. With a no-op callback and
            // showDelayed false, neither path presents this preload.
            InterstitialAd cp = AdController.cpFull;
            cp.showDelayed = false;
            cp.load(activity, null, new AdCallback());
        }
    }

    /**
     * The start of the ad SDK, to run off the main thread: AdController.initAdSdk reads the
     * application id from the manifest of the application that AppSettingsHolder holds. The loads
     * asked for so far then run on the main thread.
     */
    public static Runnable init(Application application) {
        // The SDK start runs on whatever thread runs the returned Runnable. Only runPending is
        // moved to the main thread, so pending and initialized are switched over there.
        return () -> {
            AdController.INSTANCE.initAdSdk();
            MAIN.post(AdSlot::runPending);
        };
    }

    private static void runPending() {
        // The flag is set before the queued actions run, so an action that calls runLoad again
        // invokes at once instead of being queued.
        initialized = true;
        // The list is copied and cleared first, so the loop works on a snapshot and pending is
        // empty afterwards.
        List<Function0<?>> actions = new ArrayList<>(pending);
        pending.clear();
        for (Function0<?> action : actions) {
            action.invoke();
        }
    }

    /** A new ad request, built by AdRequestBuilder. */
    public static AdRequest newAdRequest() {
        return new AdRequestBuilder().build();
    }
}
