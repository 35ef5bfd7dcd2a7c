package web.browser.app.settings.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import web.browser.app.BrowserServices;
import web.browser.app.log.Logger;

/**
 * Stand-in for the built-in browser's bookmark settings page (the outside browser is not part of
 * this project): what the export and import callbacks read from it.
 */
public class BookmarkSettingsFragment extends Fragment {
    private Context appContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appContext = context.getApplicationContext();
    }

    public Logger getLogger() {
        return BrowserServices.get(appContext).logger;
    }

    /**
     * The application context, still there after the page is detached.
     */
    public Context getAppContext() {
        return appContext;
    }
}
