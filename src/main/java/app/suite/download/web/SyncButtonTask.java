/*
 * Holds the button and a shared BooleanRef. The ref is read when the task runs, so changes made
 * after construction still count.
 */
package app.suite.download.web;

import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * A browser button whose enabled state the posted SwitchRunnable (kind 13) takes from enabledRef.
 */
public final class SyncButtonTask {
    public final View button;
    public final Ref.BooleanRef enabledRef;

    public SyncButtonTask(View button, Ref.BooleanRef enabledRef) {
        this.button = button;
        this.enabledRef = enabledRef;
    }
}
