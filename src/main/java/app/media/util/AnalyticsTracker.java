/*
 * Sends analytics through the Flurry SDK: init builds and starts the agent for the application
 * with the key from AppConfig, and logEvent writes each event to the tracer, then to Flurry, then
 * to the replaceable eventHandler. The handler is a shared static that starts as NoopEventHandler;
 * setEventHandler swaps it, and every later logEvent call reaches the new one.
 */
package app.media.util;

import android.app.Application;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import java.util.Map;

import app.config.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import unnamed.LogMessageSupplier;
import unnamed.ParseLogMessage;

public final class AnalyticsTracker {
    public static final AnalyticsTracker instance = new AnalyticsTracker();
    public static Logger tracer = new Logger("FlurryTracer");
    public static Function2<? super String, ? super Map<String, String>, Unit> eventHandler = NoopEventHandler.instance;

    public final void init(Application application) {
        if (application == null) {
            Intrinsics.checkNotNullParameter(application, "application");
            throw null;
        } else {
            tracer.log(LogMessageSupplier.initId);
            // Turns on SDK logging at VERBOSE, captures uncaught exceptions, and counts a return
            // to the app within 10000 ms (10 s) as the same session.
            new FlurryAgent.Builder().withLogEnabled(true).withCaptureUncaughtExceptions(true).withContinueSessionMillis(10000L).withLogLevel(Log.VERBOSE).build(application, AppConfig.getFlurryApiKey());
        }
    }

    public final void logEvent(String eventName, Map<String, String> eventParams, boolean cached) {
        if (eventName == null) {
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            throw null;
        } else if (eventParams == null) {
            Intrinsics.checkNotNullParameter(eventParams, "eventParams");
            throw null;
        } else {
            tracer.log(new ParseLogMessage(0, eventName, eventParams, cached));
            // cached is passed as Flurry's third logEvent argument, which marks the event as
            // timed.
            FlurryAgent.logEvent(eventName, eventParams, cached);
            // Runs after the Flurry call, so the handler sees an event only once it has gone to
            // Flurry; an exception from the handler reaches the caller of logEvent.
            eventHandler.invoke(eventName, eventParams);
        }
    }

    public final void setUserId(String id) {
        if (id == null) {
            Intrinsics.checkNotNullParameter(id, "id");
            throw null;
        } else {
            FlurryAgent.setUserId(id);
        }
    }

    public final void setEventHandler(Function2<? super String, ? super Map<String, String>, Unit> handler) {
        if (handler == null) {
            Intrinsics.checkNotNullParameter(handler, "<set-?>");
            throw null;
        } else {
            eventHandler = handler;
        }
    }
}
