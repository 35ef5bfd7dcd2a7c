/*
 * Stand-in for Google's native ads templates (com.google.android.ads.nativetemplates), a source
 * module that no registry serves: the small template as a plain view group built in code, showing
 * a native ad's headline, body and call to action, with the call-to-action background of the
 * style it was given.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class TemplateView extends LinearLayout {
    private final TextView headline;
    private final TextView body;
    private final TextView callToAction;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headline = addText(context, Color.WHITE);
        body = addText(context, Color.LTGRAY);
        callToAction = addText(context, Color.WHITE);
    }

    private TextView addText(Context context, int color) {
        TextView text = new TextView(context);
        text.setTextColor(color);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    public void setStyles(NativeTemplateStyle styles) {
        if (styles != null && styles.getCallToActionBackgroundColor() != null) {
            callToAction.setBackground(styles.getCallToActionBackgroundColor());
        }
    }

    /**
     * Only the three texts are set and the ad is not registered with a native ad view, so taps
     * reach no ad click handling, unlike the library's template, which does register it.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
    }
}
