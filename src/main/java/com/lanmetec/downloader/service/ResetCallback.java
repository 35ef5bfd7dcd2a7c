/*
 * Stateless no-op Function0 that returns Unit; DownloadService.onDestroy installs the single
 * INSTANCE as the refresh callback.
 */
package com.lanmetec.downloader.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetCallback extends Lambda<Unit> implements Function0<Unit> {

    public static final ResetCallback INSTANCE;

    public ResetCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new ResetCallback();
    }
}
