package com.lanmetec.downloader.service;

import p2.p;
import p2.v.b.a;
import p2.v.c.j;

/**
 * Shared callback that does nothing; installed as the refresh hook when the service is destroyed.
 */
public final class ResetCallback extends j implements a {

    public static final ResetCallback INSTANCE;

    public ResetCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return p.a;
    }

    static {
        ResetCallback instance = new ResetCallback();
        INSTANCE = instance;
    }
}
