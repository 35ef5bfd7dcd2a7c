/*
 * Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads, the pre-20 API), which no
 * registry serves here. A request only carries the test device ids it was built with; the stand-in
 * fetches nothing with it.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdRequest {
    /** The code a load fails with when the request cannot be made, e.g. without an ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final List<String> testDevices;

    private AdRequest(Builder builder) {
        testDevices = Collections.unmodifiableList(new ArrayList<>(builder.testDevices));
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
