/*
 * A two-argument function object that takes an event name and its string parameters, logs them to
 * AdController's logger, and forwards them to the FirebaseAnalytics instance held in the shared
 * Ref. The Ref is read on every call, so the instance may be filled in after this handler is made,
 * but it has to be set before the first event arrives.
 */
package app.ads;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import unnamed.LogMessageSupplier3;

/**
 * The analytics tracker's extra event handler: copies each event, with its parameters as a
 * Bundle, to Firebase Analytics.
 */
public final class FirebaseEventHandler extends Lambda<Unit> implements Function2<String, Map<String, String>, Unit> {
    public final Ref.ObjectRef<FirebaseAnalytics> analytics;

    public FirebaseEventHandler(Ref.ObjectRef<FirebaseAnalytics> analytics) {
        super(2);
        this.analytics = analytics;
    }

    @Override
    public Unit invoke(String name, Map<String, String> params) {
        AdController.logger.log(new LogMessageSupplier3(11, name, params));
        Bundle bundle = new Bundle();
        // Every parameter goes in with putString, so values reach Analytics as text.
        for (Map.Entry<String, String> param : params.entrySet()) {
            bundle.putString(param.getKey(), param.getValue());
        }
        analytics.element.logEvent(name, bundle);
        return Unit.INSTANCE;
    }
}
