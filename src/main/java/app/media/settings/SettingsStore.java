/*
 * Builds the app's SharedPreferences file, its folder paths under the external files folder, and a
 * set of typed preference delegates, all from one context. Each getter passes its delegate a
 * reference from the static properties table, but the delegate reads only its own key. The install
 * id and the bundled config are made on first request under the object lock and then kept; the
 * config is kept in memory only. Every write uses apply, so it is visible at once and reaches disk
 * later.
 */
package app.media.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.file.downloader.free.idm.adm.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.media.util.Logger;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * The app's settings, kept in SharedPreferences so they survive a restart, and its folders. The
 * settings written through a delegate (download folder, hidden mode, rated, multiple downloads, VR
 * mode) are read back through their getters. The remote-config JSON is the one the app ships in
 * res/raw/app_config.json, or empty when it cannot be read.
 */
public final class SettingsStore {
    public static final String PREFS_NAME = "app_settings";

    /**
     * The delegated properties by their index, as the callers name them. The empty slots belong to
     * settings this app does not keep.
     */
    public static final KProperty[] properties = new KProperty[14];

    static {
        // The indices match the getters below: 0 is the download folder, 1 VR mode, 6 hidden mode,
        // 9 rated, 10 multiple downloads and 13 the suffix. Slot 13 is a read-only reference; the
        // others are mutable.
        properties[0] = new MutablePropertyReference1Impl(SettingsStore.class, "downloadDirectory", "getDownloadDirectory()Ljava/lang/String;", 0);
        properties[1] = new MutablePropertyReference1Impl(SettingsStore.class, "vrMode", "isVrMode()Z", 0);
        properties[6] = new MutablePropertyReference1Impl(SettingsStore.class, "hiddenMode", "isHiddenMode()Z", 0);
        properties[9] = new MutablePropertyReference1Impl(SettingsStore.class, "rated", "isRated()Z", 0);
        properties[10] = new MutablePropertyReference1Impl(SettingsStore.class, "multipleDownloads", "getMultipleDownloads()Z", 0);
        properties[13] = new PropertyReference1Impl(SettingsStore.class, "blockKeySuffix", "getBlockKeySuffix()Ljava/lang/String;", 0);
    }

    public final Logger logger = new Logger("settings");
    public final SharedPreferences prefs;
    private final Context context;

    /** The app's own folder, without a trailing separator. */
    public final String rootPath;
    /** The app's own folder with a trailing separator. */
    public final String rootDirectory;
    /** Where files moved to the public folder go. */
    public final String publicDir;
    /** The folder the app's downloads are listed from; local video folders equal to it are skipped. */
    public final String localPath;
    /** Folders left out of the local video folders: they have sections of their own. */
    public final List<String> excludedPaths;
    /** When this store was made, i.e. when the app started. */
    public final long startTime = System.currentTimeMillis();
    /** The browser's user agent as first seen. */
    public String initialUA;

    public final PrefDelegate<String> downloadDirectoryDelegate;
    public final PrefDelegate<Boolean> vrModeDelegate;
    public final PrefDelegate<Boolean> hiddenModeDelegate;
    public final PrefDelegate<Boolean> ratedDelegate;
    public final PrefDelegate<Boolean> multipleDownloadsDelegate;
    public final Lazy<String> blockKeySuffix;

    private JSONObject config;

    public SettingsStore(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // getExternalFilesDir returns null when shared storage is not available, so the internal
        // files folder is used instead.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        // For example, a base of <base> gives the root <base>/Downloader, and rootDirectory is
        // that root plus a final separator.
        rootPath = new File(base, "Downloader").getAbsolutePath();
        rootDirectory = rootPath + File.separator;
        // publicDir and localPath both equal rootPath, so files moved to the public folder end up
        // in the same folder the downloads are listed from.
        publicDir = rootPath;
        localPath = rootPath;
        // This runs before the delegates are assigned, which works only because getHiddenDirectory
        // and getMusicDir depend on rootPath alone. Arrays.asList gives a fixed-size list, so
        // adding to it throws.
        excludedPaths = Arrays.asList(rootPath, getHiddenDirectory(), getMusicDir());
        // The runtime type of the default decides how PrefDelegate reads: a String default uses
        // getString and a Boolean default uses getBoolean.
        downloadDirectoryDelegate = new PrefDelegate<>(prefs, "download_directory", rootPath);
        vrModeDelegate = new PrefDelegate<>(prefs, "vr_mode", Boolean.FALSE);
        hiddenModeDelegate = new PrefDelegate<>(prefs, "hidden_mode", Boolean.FALSE);
        ratedDelegate = new PrefDelegate<>(prefs, "rated", Boolean.FALSE);
        multipleDownloadsDelegate = new PrefDelegate<>(prefs, "multiple_downloads", Boolean.FALSE);
        // Read from prefs on first access and then kept. A later change to block_key_suffix in
        // prefs is not seen until a new store is made.
        blockKeySuffix = LazyKt.lazy(() -> prefs.getString("block_key_suffix", ""));
    }

    public final String getDownloadDirectory() {
        return downloadDirectoryDelegate.getValue(this, properties[0]);
    }

    public final boolean isVrMode() {
        return vrModeDelegate.getValue(this, properties[1]);
    }

    public final void setVrMode(boolean vrMode) {
        vrModeDelegate.setValue(this, properties[1], vrMode);
    }

    public final boolean isHiddenMode() {
        return hiddenModeDelegate.getValue(this, properties[6]);
    }

    public final boolean isRated() {
        return ratedDelegate.getValue(this, properties[9]);
    }

    public final boolean getMultipleDownloads() {
        return multipleDownloadsDelegate.getValue(this, properties[10]);
    }

    public final String getRootPath() {
        return rootPath;
    }

    /** The hidden folder; its name starts with a dot so galleries skip it. */
    public final String getHiddenDirectory() {
        return rootPath + File.separator + ".vdVideo";
    }

    /** Where converted music is written and listed from. */
    public final String getMusicDir() {
        return rootPath + File.separator + "Music";
    }

    /** An id for this install, made once and kept. */
    public final synchronized String getId() {
        // The method is synchronized, so two first calls cannot each create and store a different
        // id. apply updates the in-memory prefs at once, so the next call finds the id even before
        // it is on disk.
        String id = prefs.getString("install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("install_id", id).apply();
        }
        return id;
    }

    /** Keeps a remote-config value under its key. */
    public final void putValue(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public final synchronized JSONObject getConfig() {
        // Only the first call reads the resource. Later calls return the same object, so a change
        // one caller makes to it is seen by all callers.
        if (config == null) {
            config = readConfig();
        }
        return config;
    }

    private JSONObject readConfig() {
        // try-with-resources closes the stream on every path, including a failure that goes to the
        // catch.
        try (InputStream in = context.getResources().openRawResource(R.raw.app_config)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // read returns -1 at end of stream. Because it is given a non-empty buffer, it never
            // returns 0 before the end.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            // The whole buffer is decoded as UTF-8 before parsing. Content that is not a JSON
            // object throws JSONException.
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException | RuntimeException e) {
            // Any read or parse failure, or a runtime failure such as a missing resource, is
            // logged lazily and gives an empty object. That empty object is cached by getConfig,
            // so the file is not read again in this store.
            logger.error(() -> "config not read: " + e);
            return new JSONObject();
        }
    }

    /**
     * A setting kept in SharedPreferences under one key, with a default.
     */
    public static final class PrefDelegate<T> implements ReadWriteProperty<Object, T> {
        private final SharedPreferences prefs;
        public final String key;
        public final T defaultValue;

        public PrefDelegate(SharedPreferences prefs, String key, T defaultValue) {
            this.prefs = prefs;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T getValue(Object thisRef, KProperty<?> property) {
            // The branch follows the type of the default, not T. A delegate therefore needs a
            // non-null default of the type it stores; a null default falls through to getString.
            if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(prefs.getBoolean(key, (Boolean) defaultValue));
            }
            // If the key holds a value of another type, SharedPreferences.getString throws
            // ClassCastException.
            return (T) prefs.getString(key, (String) defaultValue);
        }

        @Override
        public void setValue(Object thisRef, KProperty<?> property, T value) {
            SharedPreferences.Editor editor = prefs.edit();
            // Here the branch follows the type of the written value. Anything that is not a
            // Boolean takes the String cast, and null goes through putString, which removes the
            // key.
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else {
                editor.putString(key, (String) value);
            }
            editor.apply();
        }
    }
}
