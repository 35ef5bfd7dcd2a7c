/*
 * Builds a JSON string describing the client: UI mode type, device language, Android release,
 * requested or derived language, and package name. buildClientInfo checks lang and hands off to
 * buildIt, letting any exception, JSONException included, escape unchecked through rethrow.
 * buildIt reads resources and the package name from the shared AppSettingsHolder context, logs the
 * text and returns it.
 */
package app.media.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.media.settings.AppSettingsHolder;

import unnamed.LogMessageSupplier2;

public final class ClientInfoBuilder {
    public static final ClientInfoBuilder instance = new ClientInfoBuilder();

    /**
     * An empty lang makes buildIt derive the language from the device locale; a non-empty lang is
     * stored as given.
     */
    public final String buildClientInfo(boolean fixedPackageName, String lang) {
        try {
            if (lang == null) {
                Intrinsics.checkNotNullParameter(lang, "lang");
                throw null;
            }
            return instance.buildIt(fixedPackageName, lang);
        } catch (Throwable undeclared) {
            // rethrow casts to an unchecked type parameter, so the original throwable leaves
            // unwrapped while this method declares no checked exception.
            throw rethrow(undeclared);
        }
    }

    private final String buildIt(boolean fixedPackageName, String lang) throws JSONException {
        JSONObject json = new JSONObject();
        String dt;
        try {
            Resources resources = AppSettingsHolder.getContext().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "AppPreferences.mApp.resources");
            // The mask keeps only the type bits of uiMode and drops the night-mode bits, so a
            // television in night mode still matches UI_MODE_TYPE_TELEVISION.
            int uiModeType = resources.getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
            StringBuilder sb = new StringBuilder();
            String modeName;
            switch(uiModeType) {
                case Configuration.UI_MODE_TYPE_UNDEFINED:
                    modeName = "undefined";
                    break;
                case Configuration.UI_MODE_TYPE_NORMAL:
                    modeName = "normal";
                    break;
                case Configuration.UI_MODE_TYPE_DESK:
                    modeName = "desk";
                    break;
                case Configuration.UI_MODE_TYPE_CAR:
                    modeName = "car";
                    break;
                case Configuration.UI_MODE_TYPE_TELEVISION:
                    modeName = "television";
                    break;
                case Configuration.UI_MODE_TYPE_APPLIANCE:
                    modeName = "appliance";
                    break;
                case Configuration.UI_MODE_TYPE_WATCH:
                    modeName = "watch";
                    break;
                // Any type not listed, for instance a VR headset type, becomes "unknown".
                default:
                    modeName = "unknown";
            }

            dt = sb.append(modeName).toString();
            Intrinsics.checkNotNullExpressionValue(dt, "sb.toString()");
        } catch (Exception e) {
            // An exception while reading the configuration still yields a dt value, so the field
            // is always written.
            dt = "error";
        }

        json.put("dt", dt);
        Locale defaultLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultLocale, "Locale.getDefault()");
        String text = defaultLocale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(text, "Locale.getDefault().language");
        // Both lowercasings here use the default locale's rules.
        text = text.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(text, "(this as java.lang.String).toLowerCase()");
        json.put("lo", text);
        text = android.os.Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(text, "Build.VERSION.RELEASE");
        text = text.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(text, "(this as java.lang.String).toLowerCase()");
        // For example, release "13" gives os "android 13".
        json.put("os", "android " + text);
        boolean isEmpty = lang.length() == 0;
        if (isEmpty) {
            Locale phoneLocale = Locale.getDefault();
            String phoneLang = "en";
            // phoneLang stays "en" only when no locale is returned; otherwise it becomes the
            // lowercased language, or "" when that is null.
            if (phoneLocale != null) {
                phoneLang = phoneLocale.getLanguage();
                if (phoneLang != null) {
                    phoneLang = phoneLang.toLowerCase();
                } else {
                    phoneLang = "";
                }

                Ref.ObjectRef<String> country = new Ref.ObjectRef<>();
                String countryCode = phoneLocale.getCountry();
                country.element = countryCode != null ? countryCode.toLowerCase() : "";
                AppLog.logger.log(new LogMessageSupplier2(LogMessageSupplier2.GET_SIMPLE_LANGUAGE, country));
                // Taiwan and Hong Kong get their own code: language zh with country tw or hk gives
                // "zh-TW", while zh with cn stays "zh".
                if (Intrinsics.areEqual(phoneLang, "zh") && (Intrinsics.areEqual(country.element, "tw") || Intrinsics.areEqual(country.element, "hk"))) {
                    phoneLang = "zh-TW";
                }
            }

            json.put("lang", phoneLang);
        } else {
            json.put("lang", lang);
        }

        // When fixedPackageName is true a constant package name is sent instead of the running
        // app's own.
        json.put("ap", fixedPackageName ? "ace.vr.video.music.downloader" : AppSettingsHolder.getContext().getPackageName());
        String jsonText = json.toString();
        // Logged after serializing, so the log shows exactly the text that is returned.
        AppLog.logger.log(new LogMessageSupplier2(LogMessageSupplier2.DEVICE_MSG, jsonText));
        Intrinsics.checkNotNullExpressionValue(jsonText, "JSONObject().apply {\n   \u2026 msg = $this\" }\n        }");
        return jsonText;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
