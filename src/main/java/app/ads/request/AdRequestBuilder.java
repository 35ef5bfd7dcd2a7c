/*
 * Produces the AdRequest that a slot load uses. The device's test id is added only when AppLog's
 * logger is enabled and AppSettingsHolder has a context; otherwise the request is the builder's
 * default. DeviceIdProvider derives that id from ANDROID_ID through HttpBase.hash and upper-cases
 * the result.
 */
package app.ads.request;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.AdRequest;

import java.util.Locale;

import app.ads.AdController;
import app.media.settings.AppSettingsHolder;
import app.media.util.AppLog;
import app.util.http.HttpBase;

import unnamed.LogMessageSupplier2;

/**
 * Builds the request for every ad load. While logging is on, this device is added as a test
 * device, under the id the ad SDK uses for it: the MD5 of ANDROID_ID in upper-case hex.
 */
public final class AdRequestBuilder {
    public final DeviceIdProvider deviceIdProvider = new DeviceIdProvider();

    public AdRequest build() {
        AdRequest.Builder builder = new AdRequest.Builder();
        Context context = AppSettingsHolder.getContext();
        if (AppLog.logger.isEnabled() && context != null) {
            AdController.logger.log(new LogMessageSupplier2(LogMessageSupplier2.AD_ID_TEST_DEVICE, this));
            builder.addTestDevice(deviceIdProvider.testDeviceId(context));
        }
        return builder.build();
    }

    public static final class DeviceIdProvider {
        public String testDeviceId(Context context) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // String.valueOf turns a null ANDROID_ID into "null" before hashing. Locale.US keeps
            // the upper-casing free of locale rules such as the Turkish dotless i.
            return HttpBase.hash(String.valueOf(androidId)).toUpperCase(Locale.US);
        }
    }
}
