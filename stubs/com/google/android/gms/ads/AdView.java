/*
 * Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads), the banner view, which no
 * registry serves here. All of its work is in the stand-in BaseAdView.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
