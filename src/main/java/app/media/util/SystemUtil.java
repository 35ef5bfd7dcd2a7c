/*
 * Android helpers for finding the app that would handle an intent, copying text to the clipboard,
 * and opening a directory picker. getAppNameAndIcon asks the package manager of the shared
 * AppSettingsHolder context for matching activities and takes the first match's application.
 * pickDirectory hands a StorageChooserLauncher to the UI thread, which shows the chooser and later
 * passes the picked path to onPick through ForwardingPickListener.
 */
package app.media.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.List;

import app.media.settings.AppSettingsHolder;
import com.codekidlabs.storagechooser.utils.MemoryUtil;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.LogMessageSupplier2;

public final class SystemUtil {
    public static final SystemUtil instance = new SystemUtil();
    public static MemoryUtil chooser = new MemoryUtil();

    public final Pair<String, Drawable> getAppNameAndIcon(Intent intent) {
        if (intent == null) {
            Intrinsics.throwJavaNpe("intent");
            throw null;
        } else {
            PackageManager packageManager = AppSettingsHolder.getContext().getPackageManager();
            // MATCH_DEFAULT_ONLY keeps only activities with CATEGORY_DEFAULT, the ones an implicit
            // startActivity can reach.
            List infoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            AppLog.logger.log(new LogMessageSupplier2(LogMessageSupplier2.APP_LABEL_SIZE, infoList));
            if (infoList != null && !infoList.isEmpty()) {
                ApplicationInfo appInfo = null;
                try {
                    AppLog.logger.log(new LogMessageSupplier2(LogMessageSupplier2.APP_LABEL_NAME, infoList));
                    // The first match decides; with several handlers, their order is the package
                    // manager's.
                    appInfo = packageManager.getApplicationInfo(((ResolveInfo) CollectionsKt.first(infoList)).activityInfo.packageName, 0);
                } catch (PackageManager.NameNotFoundException exp) {
                    AppLog.logger.log(new LogMessageSupplier2(LogMessageSupplier2.APP_LABEL_NAME_NOT_FOUND, exp));
                }

                // A package that can't be found gives the pair ("unknown", null).
                CharSequence name = appInfo != null ? packageManager.getApplicationLabel(appInfo) : "unknown";
                Drawable icon = appInfo != null ? packageManager.getApplicationIcon(appInfo) : null;

                return new Pair<>(name.toString(), icon);
            } else {
                // null when nothing handles the intent, so callers must check the result.
                return null;
            }
        }
    }

    public final void copyToClipboard(Context context, String value) {
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        } else if (value == null) {
            Intrinsics.throwJavaNpe("value");
            throw null;
        } else {
            // A null clipboard service leaves the clipboard unchanged, without an error.
            Object systemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipboardManager clipboard = (ClipboardManager) systemService;
            android.content.ClipData clipData = ClipData.newPlainText("Label", value);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clipData);
            }

        }
    }

    public final MemoryUtil getChooser() {
        return chooser;
    }

    public final void pickDirectory(Activity activity, Function1<? super String, Unit> onPick) {
        if (activity == null) {
            Intrinsics.throwJavaNpe("activity");
            throw null;
        } else if (onPick == null) {
            Intrinsics.throwJavaNpe("onPick");
            throw null;
        } else {
            // runOnUiThread runs the launcher at once when already on the UI thread, otherwise
            // posts it to that thread.
            activity.runOnUiThread(new StorageChooserLauncher(activity, onPick));
        }
    }
}
