package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static app.video.VideoPageTest.tap;
import static app.video.VideoPageTest.waitFor;

import android.content.Intent;
import android.database.Cursor;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import acr.browser.lightning.preference.UserPreferences;
import acr.browser.lightning.settings.fragment.DisplaySettingsFragment;
import acr.browser.lightning.settings.fragment.GeneralSettingsFragment;
import app.downloads.DownloadsFragment;
import app.home.FileListFragment;
import browser.app.core.BrowserHost;
import com.file.downloader.free.idm.adm.MainActivity;
import com.file.downloader.free.idm.adm.R;
import web.browser.app.BrowserServices;

/** Job 15: the browser opened from home, its history and its settings switches. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /** The stored visits in order, each marked by whether it was made after the given time. */
    private static String history(BrowserHost host, long since) {
        StringBuilder rows = new StringBuilder();
        try (Cursor c = BrowserServices.get(host).historyDatabase.getReadableDatabase()
                .rawQuery("SELECT url, time FROM history ORDER BY id", null)) {
            while (c.moveToNext()) rows.append(c.getString(0)).append(c.getLong(1) > since ? " new;" : " old;");
        }
        return rows.toString();
    }

    /** The WebView loads the pages one after another and reports each one finished. */
    private static void visit(WebView web, String... pages) {
        for (String page : pages) {
            web.loadUrl(page);
            shadowOf(web).getWebViewClient().onPageFinished(web, page);
        }
    }

    @Test
    public void homeButtonOpensBrowserOnItsHomePageAndVisitsGoToHistory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FileListFragment home = (FileListFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        TextView button = home.getView().findViewById(R.id.btn_browser);
        button.performClick();
        assertEquals("Continue to the website ...", button.getText().toString());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserHost.class.getName(), intent.getComponent().getClassName());

        // The browser cell of the grid opens it too.
        tap(home, ((DownloadsFragment) home).browserButtonConfig, 0);
        assertEquals(BrowserHost.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        BrowserHost host = Robolectric.buildActivity(BrowserHost.class, intent).setup().get();
        WebView web = (WebView) ((FrameLayout) host.findViewById(R.id.browser_tabs)).getChildAt(0);
        // The generated start page is swapped for the search engine's.
        assertEquals("http://www.google.com/", shadowOf(web).getLastLoadedUrl());

        // A visit is stored once: a later visit to the page updates its row. "Clear history" empties the store.
        String a = "http://127.0.0.1:9/a", b = "http://127.0.0.1:9/b";
        visit(web, a);
        waitFor(() -> history(host, 0).equals(a + " new;"));
        long first = System.currentTimeMillis();
        Thread.sleep(5);
        visit(web, b, a);
        waitFor(() -> history(host, first).equals(a + " new;" + b + " new;"));
        shadowOf(host).clickMenuItem(3);
        waitFor(() -> "History cleared".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", history(host, 0));
    }

    @Test
    public void settingSwitchesAreKept() throws Exception {
        BrowserHost host = Robolectric.buildActivity(BrowserHost.class).setup().get();
        DisplaySettingsFragment display = new DisplaySettingsFragment();
        GeneralSettingsFragment general = new GeneralSettingsFragment();
        host.getSupportFragmentManager().beginTransaction().add(display, "d").add(general, "g").commitNow();
        new DisplaySettingToggle(1, display).invoke(true);
        new GeneralSettingToggle(3, general).invoke(true);
        UserPreferences stored = BrowserServices.get(host).userPreferences;
        assertTrue(stored.h.getValue(stored, UserPreferences.P[7]));
        assertTrue(stored.z.getValue(stored, UserPreferences.P[27]));
        assertFalse(stored.g.getValue(stored, UserPreferences.P[6]));
    }
}
