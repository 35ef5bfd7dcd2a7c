/*
 * AppSettingsHolder.init runs before every other call in onCreate, so the initializers after it
 * can reach the context through the holder; DataSource.init runs last.
 */
package com.file.downloader.free.idm.adm;

import android.app.Application;

import app.download.DataSource;
import app.media.settings.AppSettingsHolder;
import app.media.util.AnalyticsTracker;
import unnamed.UiActionLambda;

/**
 * The application: gives the app context to the settings holder first, then starts analytics,
 * the ad SDK (off the main thread) and the download engine with its stored records.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppSettingsHolder.init(this);
        AnalyticsTracker.instance.init(this);
        new UiActionLambda(9, this).invoke();
        DataSource.INSTANCE.init();
    }
}
