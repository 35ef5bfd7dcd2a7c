/*
 * Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads, the pre-20 API), which no
 * registry serves here. The stand-in fetches nothing with a request, so it carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    /** The code a load fails with when the request cannot be made, e.g. without an ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {
        /**
         * The device id is dropped here, unlike the SDK, which marks that device to receive test
         * ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
