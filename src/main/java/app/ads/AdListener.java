/*
 * Relays the ad SDK's load, failure, close and click events for one slot into that slot's logger,
 * and turns load outcomes into answers on the current AdCallback. When callback is null, only the
 * logging and slot.onLoaded happen. A failed load never reaches onLoaded, so a delayed
 * presentation is scheduled only for an ad that actually loaded, after the callback has heard
 * true.
 */
package app.ads;

import unnamed.LogMessageSupplier2;
import unnamed.LogMessageSupplier3;

/**
 * The listener each slot gives the ad SDK. It logs the events and reports the load to the slot's
 * current callback: onReady(true) when the ad loaded, onReady(false) when it failed. A loaded slot
 * that shows when loaded (showDelayed) is then presented.
 */
public class AdListener extends com.google.android.gms.ads.AdListener implements AdSlotHolder, AdFrameHolder {
    public final AdSlot slot;
    public final String type;
    public AdCallback callback;

    public AdListener(AdSlot slot, String type) {
        this.slot = slot;
        this.type = type;
    }

    @Override
    public AdSlot getSlot() {
        return slot;
    }

    public String getAdId() {
        return slot.getAdUnitId();
    }

    @Override
    public void onAdLoaded() {
        event("onAdLoaded");
        slot.logger.log(new LogMessageSupplier2(LogMessageSupplier2.AD_LOADED, slot));
        if (callback != null) {
            callback.onReady(true);
        }
        slot.onLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        event("onAdFailedToLoad " + errorCode);
        if (callback != null) {
            callback.onReady(false);
        }
    }

    @Override
    public void onAdClosed() {
        event("onAdClosed");
        slot.logger.log(new LogMessageSupplier2(LogMessageSupplier2.AD_CLOSE, slot));
    }

    @Override
    public void onAdClicked() {
        event("onAdClicked");
        slot.logger.log(new LogMessageSupplier2(LogMessageSupplier2.AD_CLICK, slot));
    }

    private void event(String name) {
        slot.logger.log(new LogMessageSupplier3(9, this, name));
    }
}
